package com.evrilin.widget.adapter.header

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacePx] pixels between neighbouring items of a horizontal list; none before the first. */
class HorizontalSpaceDecoration(
    private val spacePx: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) return
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.right = spacePx
        } else {
            outRect.left = spacePx
        }
    }
}
