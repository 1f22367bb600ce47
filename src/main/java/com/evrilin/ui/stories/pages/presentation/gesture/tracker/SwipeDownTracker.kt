/*
 * Recognizes a downward swipe in stages. A down event starts the gesture. Moves that stay more
 * vertical than horizontal and point downward trigger it once past triggerThresholdPx. Later moves
 * report progress toward completeThresholdPx and complete the gesture on reaching it. Releasing or
 * cancelling always resets through cancelGesture, so completion can only happen during a move.
 */
package com.evrilin.ui.stories.pages.presentation.gesture.tracker

import android.content.Context
import android.view.MotionEvent
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import com.evrilin.android.ex.dip2px
import com.evrilin.ui.stories.pages.presentation.gesture.Gesture
import kotlin.math.abs
import kotlin.math.min

class SwipeDownTracker(
    context: Context,
    private val triggerThresholdPx: Float = context.dip2px(30).toFloat(),
    private val completeThresholdPx: Float = context.dip2px(100).toFloat()
) : TouchTracker() {

    override fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startGesture(event)
            }
            MotionEvent.ACTION_MOVE -> {
                when (val currentGesture = gesture) {
                    // Moves that arrive after a cancel or a completion are ignored until the next
                    // down event.
                    Gesture.Idle -> Unit
                    is Gesture.Started -> {
                        trackStartedGesture(currentGesture, event)
                    }
                    is Gesture.Triggered -> {
                        trackTriggeredGesture(currentGesture, event)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                cancelGesture()
            }
        }
    }

    private fun trackStartedGesture(gesture: Gesture.Started, event: MotionEvent) {
        val (dx, dy) = gesture.getMoveDelta(event)
        // While the gesture is Started, positive dy is the only accepted direction. A delta that
        // is not strictly more vertical, including a zero delta, cancels at once. A vertical delta
        // below the trigger threshold just waits.
        val isDirectionValid = dy > 0
        val isVerticalSwipe = abs(dx) < abs(dy) && isDirectionValid
        when {
            isVerticalSwipe -> {
                when {
                    abs(dy) > triggerThresholdPx -> {
                        // The trigger keeps the original start point and records this event's
                        // point as the trigger point.
                        triggerGesture(gesture.startPoint, event)
                    }
                }
            }
            else -> {
                cancelGesture()
            }
        }
    }

    private fun trackTriggeredGesture(gesture: Gesture.Triggered, event: MotionEvent) {
        val (dx, dy) = gesture.getMoveDelta(event)
        // After the trigger, direction is not checked again: abs(dy) counts whether the finger
        // moves up or down, and only a turn toward horizontal cancels.
        val isVerticalSwipe = abs(dx) < abs(dy)
        // The value is clamped to 0..1: with completeThresholdPx at 100, dy 40 gives 0.4 and dy
        // 150 gives 1.
        val progress = min(completeThresholdPx, abs(dy)) / completeThresholdPx
        when {
            !isVerticalSwipe -> {
                cancelGesture()
            }
            // Exact equality works because the clamp returns completeThresholdPx itself, and
            // dividing it by itself gives exactly 1.
            progress == 1f -> {
                completeGesture(event)
            }
            else -> {
                processCallback?.invoke(progress)
            }
        }
    }
}
