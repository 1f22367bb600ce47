/*
 * Recognizes a rightward swipe. A down event starts the gesture. A move that is mostly horizontal
 * and rightward by more than triggerThresholdPx triggers it. Later moves report progress toward
 * completeThresholdPx until the gesture completes. The release or cancel event is tracked once
 * more before the reset, so a finger lifted past the full distance still completes.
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

class SwipeRightTracker(
    context: Context,
    private val triggerThresholdPx: Float = context.dip2px(16).toFloat(),
    private val completeThresholdPx: Float = context.dip2px(100).toFloat()
) : TouchTracker() {

    override fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startGesture(event)
            }
            MotionEvent.ACTION_MOVE -> {
                trackGesture(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // cancelGesture then runs in every case, so the canceled callback fires on every
                // release, even one that has just completed.
                trackGesture(event)
                cancelGesture()
            }
        }
    }

    private fun trackGesture(event: MotionEvent) {
        when (val currentGesture = gesture) {
            Gesture.Idle -> Unit
            is Gesture.Started -> {
                trackStartedGesture(currentGesture, event)
            }
            is Gesture.Triggered -> {
                trackTriggeredGesture(currentGesture, event)
            }
        }
    }

    private fun trackStartedGesture(gesture: Gesture.Started, event: MotionEvent) {
        val (dx, dy) = gesture.getMoveDelta(event)
        // Positive dx means rightward. A delta that is not strictly more horizontal than vertical,
        // or that points left, cancels at once. A short rightward delta waits for the threshold.
        val isDirectionValid = dx > 0
        val isHorizontalSwipe = abs(dx) > abs(dy) && isDirectionValid
        when {
            isHorizontalSwipe -> {
                when {
                    abs(dx) > triggerThresholdPx -> {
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
        // Once the gesture is triggered, movement in either horizontal direction adds to progress;
        // only a turn toward vertical cancels.
        val isHorizontalSwipe = abs(dx) > abs(dy)
        // The value is clamped to 0..1: with completeThresholdPx at 100, dx 50 gives 0.5, and dx
        // 130 gives 1, which completes the gesture.
        val progress = min(completeThresholdPx, abs(dx)) / completeThresholdPx
        when {
            !isHorizontalSwipe -> {
                cancelGesture()
            }
            progress == 1f -> {
                completeGesture(event)
            }
            else -> {
                processCallback?.invoke(progress)
            }
        }
    }
}
