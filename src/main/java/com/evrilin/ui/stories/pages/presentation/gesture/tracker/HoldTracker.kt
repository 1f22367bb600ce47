/*
 * Reports a press-and-hold. A touch-down goes straight to the Triggered state, fires the
 * hold-started callback and stamps the time. A release or cancel more than 500 ms later completes
 * the hold. An earlier release, or a drag past gestureCancelThresholdPx, cancels it. The tracker
 * reuses TouchTracker's gesture state and base callbacks, and its own hold callbacks fire after
 * the base ones.
 */
package com.evrilin.ui.stories.pages.presentation.gesture.tracker

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.getPoint
import com.evrilin.ui.stories.pages.presentation.gesture.Gesture
import kotlin.math.abs

class HoldTracker(context: Context, private val gestureCancelThresholdPx: Int = context.dip2px(80)) : TouchTracker() {
    private var clickStartTs = 0L
    private var holdCanceledCallback: (() -> Unit)? = null
    private var holdCompletedCallback: (() -> Unit)? = null
    private var holdStartedCallback: (() -> Unit)? = null

    companion object {
        /**
         * A hold must last strictly longer than this: a release at 600 ms completes, while a
         * release at exactly 500 ms cancels.
         */
        private const val MIN_CLICK_DURATION_MS = 500L
    }

    fun onHoldStarted(reaction: () -> Unit) = apply {
        this.holdStartedCallback = reaction
    }

    fun onHoldCompleted(reaction: () -> Unit) = apply {
        this.holdCompletedCallback = reaction
    }

    fun onHoldCanceled(reaction: () -> Unit) = apply {
        this.holdCanceledCallback = reaction
    }

    override fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                triggerGesture(event.getPoint(), event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentGesture = gesture
                // A gesture that is no longer Triggered, for example one reset to Idle by an
                // earlier drag, goes to cancelGesture instead of completion.
                if (currentGesture !is Gesture.Triggered || System.currentTimeMillis() - clickStartTs <= MIN_CLICK_DURATION_MS)
                    cancelGesture()
                else
                    completeGesture(event)
            }
            else -> {
                // Every other action, moves included, checks the drift in the delta from
                // getMoveDelta; more than the threshold on either axis alone cancels the hold.
                val currentGesture = gesture
                if (currentGesture is Gesture.Triggered) {
                    val (dx, dy) = currentGesture.getMoveDelta(event)
                    if (abs(dx) > gestureCancelThresholdPx || abs(dy) > gestureCancelThresholdPx) {
                        cancelGesture()
                    }
                }
            }
        }
    }

    override fun triggerGesture(startPoint: PointF, event: MotionEvent) {
        super.triggerGesture(startPoint, event)
        // The started callback runs before the timestamp is taken, so time spent inside it is not
        // counted toward the hold duration.
        holdStartedCallback?.invoke()
        clickStartTs = System.currentTimeMillis()
    }

    override fun completeGesture(event: MotionEvent) {
        // Base completion invokes the onGestureCompleted callback and resets to Idle, and only
        // then does the hold-completed callback run.
        super.completeGesture(event)
        holdCompletedCallback?.invoke()
    }

    override fun cancelGesture() {
        // The base cancel resets to Idle and fires the onGestureCanceled callback before the
        // hold-canceled callback.
        super.cancelGesture()
        holdCanceledCallback?.invoke()
    }
}
