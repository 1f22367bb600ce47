package com.evrilin.android.ex

import android.graphics.PointF
import android.view.MotionEvent
import com.evrilin.ex.point

/** The view-relative position of the first pointer, a new PointF each call (as com.evrilin.ex.point). */
fun MotionEvent.getPoint(): PointF = point
