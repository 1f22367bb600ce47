/*
 * Base for the gesture trackers. It holds the shared gesture state, which moves from Idle to
 * Started to Triggered and back to Idle, along with the chainable callback setters. onTouchEvent
 * passes each event through the optional filter before handing it to the subclass's handleTouch.
 * The subclass's branches then move the state through the protected start, trigger, complete and
 * cancel steps.
 */
package com.evrilin.ui.stories.pages.presentation.gesture.tracker

import android.graphics.PointF
import android.view.MotionEvent
import com.evrilin.android.ex.getPoint
import com.evrilin.ui.stories.pages.presentation.gesture.Gesture

abstract class TouchTracker {
    private var canceledCallback: (() -> Unit)? = null
    private var completedCallback: (() -> Unit)? = null
    private var eventFilter: (() -> Boolean)? = null
    protected var processCallback: ((progress: Float) -> Unit)? = null
    protected var gesture: Gesture = Gesture.Idle

    abstract fun handleTouch(event: MotionEvent)

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a filter, every event is handled; with a filter, an event is handled only when
        // the filter returns true at that moment.
        if (eventFilter == null || eventFilter?.invoke() == true) {
            handleTouch(event)
        }
        // Returns false whatever handleTouch did.
        return false
    }

    @Suppress("UNUSED")
    fun filter(condition: () -> Boolean) = apply {
        this.eventFilter = condition
    }

    fun onGestureProgress(reaction: (progress: Float) -> Unit) = apply {
        this.processCallback = reaction
    }

    fun onGestureCanceled(reaction: () -> Unit) = apply {
        this.canceledCallback = reaction
    }

    fun onGestureCompleted(reaction: () -> Unit) = apply {
        this.completedCallback = reaction
    }

    protected open fun startGesture(event: MotionEvent) {
        this.gesture = Gesture.Started(
            startPoint = event.getPoint()
        )
    }

    /**
     * The start point is passed in rather than read from the event, so subclasses keep the point
     * where the gesture began.
     */
    protected open fun triggerGesture(startPoint: PointF, event: MotionEvent) {
        this.gesture = Gesture.Triggered(
            startPoint = startPoint,
            triggerPoint = event.getPoint()
        )
    }

    protected open fun completeGesture(event: MotionEvent) {
        // The completed callback runs before the reset to Idle.
        completedCallback?.invoke()
        this.gesture = Gesture.Idle
    }

    protected open fun cancelGesture() {
        // Cancel resets to Idle first and only then invokes the canceled callback.
        this.gesture = Gesture.Idle
        canceledCallback?.invoke()
    }
}
