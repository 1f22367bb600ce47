/*
 * Gives list items that carry a BubbleTopDecoration extra top space and paints the top bubble
 * drawable behind them. The item's ItemVs is read from the view's payload tag, and its decoration
 * is used directly or taken from a ComplexDecoration. The lookup is repeated in getItemOffsets and
 * onDraw, so the space and the background apply to the same items.
 */
package com.evrilin.ui.stories.pages.presentation.page.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration

internal class BubbleTopItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * If this drawable resolves to null, nothing is painted, but the top offset is still applied.
     */
    private val bg = ContextCompat.getDrawable(context, R.drawable.bg_bubble_statistics_top)
    private val childBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Inside a ComplexDecoration, the first BubbleTopDecoration found counts; any other case
        // yields null.
        val decoration = when (val itemDecoration = (view.getTag(com.evrilin.adapter.R.id.view_payload_tag) as? ItemVs)?.decoration) {
            is BubbleTopDecoration -> itemDecoration
            is ComplexDecoration -> itemDecoration.decorations.find { it is BubbleTopDecoration } as? BubbleTopDecoration
            else -> null
        }

        if (decoration != null) {
            // Only the top grows, added to what other decorations have already set.
            outRect.top += view.context.dip2px(OFFSET_TOP_DP)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { position ->
            val child = parent.getChildAt(position)

            val decoration = when (val itemDecoration = (child.getTag(com.evrilin.adapter.R.id.view_payload_tag) as? ItemVs)?.decoration) {
                is BubbleTopDecoration -> itemDecoration
                is ComplexDecoration -> itemDecoration.decorations.find { it is BubbleTopDecoration } as? BubbleTopDecoration
                else -> null
            }

            // These bounds include decoration insets and margins, so the drawable also spans the
            // added top space; one Rect is shared across all children.
            parent.getDecoratedBoundsWithMargins(child, childBounds)
            if (decoration != null) {
                bg?.setBounds(childBounds.left, childBounds.top, childBounds.right, childBounds.bottom)
                bg?.draw(canvas)
            }
        }
    }


    companion object {
        /**
         * The top space here is larger than the one used for middle bubble items.
         */
        private const val OFFSET_TOP_DP = 12
    }
}
