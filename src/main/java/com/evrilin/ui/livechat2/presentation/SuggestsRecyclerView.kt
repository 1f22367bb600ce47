/*
 * A RecyclerView that asks its ancestors not to intercept move events, so that a drag starting on
 * the list stays with the list.
 */
package com.evrilin.ui.livechat2.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SuggestsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Keep the parent from intercepting move gestures while scrolling this list
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            // Each move renews the request up the ancestor chain, and ViewGroup clears it when the
            // next gesture begins.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
