/*
 * Adds spacing around RecyclerView items: the provider maps each child's adapter position to a
 * Decoration, and the SpaceDecoration found there, either directly or as the first match inside a
 * ComplexDecoration, has its dp values scaled by screen density and added to the item's offsets.
 */
package com.evrilin.widget.adapter.decoration.space

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evrilin.widget.adapter.decoration.ComplexDecoration
import com.evrilin.widget.adapter.decoration.Decoration

class SpaceItemDecoration(
    private val itemDecorationProvider: (position: Int) -> Decoration?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Uses the first space decoration of a complex decoration
        val (topDp, bottomDp, leftDp, rightDp) = itemDecorationProvider.invoke(position).run {
            when (this) {
                is ComplexDecoration -> decorations.find { it is SpaceDecoration } as? SpaceDecoration
                is SpaceDecoration -> this
                else -> null
            }
        } ?: return

        // Offsets are added rather than assigned, so values already in outRect are kept; toInt
        // truncates, so 3dp at density 2.75 gives 8.25 and then 8px.
        outRect.top += (topDp * view.context.resources.displayMetrics.density).toInt()
        outRect.bottom += (bottomDp * view.context.resources.displayMetrics.density).toInt()
        outRect.left += (leftDp * view.context.resources.displayMetrics.density).toInt()
        outRect.right += (rightDp * view.context.resources.displayMetrics.density).toInt()
    }
}
