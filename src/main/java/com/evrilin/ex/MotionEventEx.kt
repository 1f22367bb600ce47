/*
 * Exposes a MotionEvent's x and y as a new PointF.
 */
package com.evrilin.ex

import android.graphics.PointF
import android.view.MotionEvent

val MotionEvent.point: PointF get() = PointF(x, y)
