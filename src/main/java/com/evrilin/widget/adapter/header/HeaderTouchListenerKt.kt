@file:JvmName("HeaderTouchListenerKt")

package com.evrilin.widget.adapter.header

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.forEach

/**
 * Visits children before the view itself, calling block for each view passing predicate with
 * whether the touch lies in its drawn bounds.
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
        // The event is in the list's coordinates. The header is drawn detached, at its root's
        // translation, so the view's bounds are moved there through every ancestor's offset.
        rect.set(0, 0, width, height)
        var v: View? = this
        while (v != null) {
            rect.offset(v.left + v.translationX.toInt(), v.top + v.translationY.toInt())
            v = v.parent as? View
        }
        val contains = rect.contains(e.x.toInt(), e.y.toInt())
        block(this, contains)
    }
}
