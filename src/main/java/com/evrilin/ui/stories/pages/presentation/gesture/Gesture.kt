/*
 * Models a touch gesture as idle, as started at a point, or as triggered at a later point. Each
 * active state measures a move event's offset from its own reference point.
 */
package com.evrilin.ui.stories.pages.presentation.gesture

import android.graphics.PointF
import android.view.MotionEvent

sealed class Gesture {

    object Idle : Gesture()

    data class Started(val startPoint: PointF) : Gesture() {
        fun getMoveDelta(event: MotionEvent) =
            PointF(
                event.x - startPoint.x,
                event.y - startPoint.y
            )
    }

    /**
     * Deltas count from triggerPoint rather than startPoint, so movement is measured from the
     * moment of triggering.
     */
    data class Triggered(val startPoint: PointF, val triggerPoint: PointF) : Gesture() {
        fun getMoveDelta(event: MotionEvent) =
            PointF(
                event.x - triggerPoint.x,
                event.y - triggerPoint.y
            )
    }
}
