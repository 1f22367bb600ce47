/*
 * Base header delegate that reserves space above an item for the measured header view, plus a 16dp
 * gap above every header except the one at position 0.
 */
package com.evrilin.widget.adapter.header

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evrilin.android.ex.dip2px

abstract class AbstractHeaderDecorationDelegate<T, VH : HeaderVh> : HeaderDecorationDelegate<T, VH> {
    override fun getItemOffsets(outRect: Rect, view: View, position: Int, parent: RecyclerView) {
        outRect.top += view.measuredHeight + if (position > 0) parent.dip2px(16) else 0
    }
}
