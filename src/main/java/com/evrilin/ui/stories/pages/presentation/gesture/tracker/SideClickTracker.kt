/*
 * Turns a quick tap into a left-side or right-side click. A touch-down starts the gesture and
 * stamps the time. A release within 300 ms reports which half of the display width it landed on. A
 * slower release, a drag past the threshold or any other action cancels. Completion is overridden
 * without calling the base, so this tracker never invokes the onGestureCompleted callback.
 */
package com.evrilin.ui.stories.pages.presentation.gesture.tracker

import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import com.evrilin.android.ex.dip2px
import com.evrilin.ui.stories.pages.presentation.gesture.Gesture
import kotlin.math.abs

class SideClickTracker(
    context: Context,
    private val displayMetrics: DisplayMetrics,
    private val gestureCancelThresholdPx: Int = context.dip2px(80)
) : TouchTracker() {
    private var clickStartTs = 0L
    private var leftSideClickCallback: (() -> Unit)? = null
    private var rightSideClickCallback: (() -> Unit)? = null

    companion object {
        /**
         * A tap must end strictly before this: a release at 299 ms clicks, while one at 300 ms
         * cancels.
         */
        private const val MAX_CLICK_DURATION_MS = 300L
    }

    override fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startGesture(event)
                clickStartTs = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - clickStartTs < MAX_CLICK_DURATION_MS) {
                    completeGesture(event)
                } else {
                    cancelGesture()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val currentGesture = gesture
                // Only a Started gesture is checked. Once a drag cancels it to Idle, a later quick
                // release still reaches completeGesture, which then reports no side.
                if (currentGesture is Gesture.Started) {
                    val (dx, dy) = currentGesture.getMoveDelta(event)
                    if (abs(dx) > gestureCancelThresholdPx || abs(dy) > gestureCancelThresholdPx) {
                        cancelGesture()
                    }
                }
            }
            else -> {
                // Actions other than down, up and move, ACTION_CANCEL included, abandon the tap.
                cancelGesture()
            }
        }
    }

    fun onLeftSideClick(reaction: () -> Unit) = apply {
        this.leftSideClickCallback = reaction
    }

    fun onRightSideClick(reaction: () -> Unit) = apply {
        this.rightSideClickCallback = reaction
    }

    override fun completeGesture(event: MotionEvent) {
        // An Idle gesture here means a drag already cancelled the tap, so no side is reported.
        if (gesture != Gesture.Idle) {
            // This is integer division: widthPixels 1080 gives 540, so x 540.0 counts as left and
            // x 540.5 counts as right.
            val halfOfScreenWidthPx = displayMetrics.widthPixels / 2
            if (event.x > halfOfScreenWidthPx) {
                rightSideClickCallback?.invoke()
            } else {
                leftSideClickCallback?.invoke()
            }
        }
        gesture = Gesture.Idle
    }
}
