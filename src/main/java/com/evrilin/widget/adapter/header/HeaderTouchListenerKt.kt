@file:JvmName("HeaderTouchListenerKt")

package com.evrilin.widget.adapter.header

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.forEach

/**
 * Visits children before the view itself, calling block for each view passing predicate with
 * whether the touch lies in its hit rect.
 */
internal fun View.doOnEvent(
    rect: Rect,
    e: MotionEvent,
    predicate: View.() -> Boolean,
    block: (View, Boolean) -> Unit
) {
    if (this is ViewGroup) {
        forEach { it.doOnEvent(rect, e, predicate, block) }
    }
    if (predicate()) {
        getHitRect(rect)
        val contains = rect.contains(e.x.toInt(), e.y.toInt())
        block(this, contains)
    }
}
