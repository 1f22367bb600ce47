/*
 * Gives list items that carry a BubbleBottomDecoration extra top and bottom space and paints the
 * bottom bubble drawable behind them. The item's ItemVs is read from the view's payload tag, and
 * its decoration is used either directly or found inside a ComplexDecoration. getItemOffsets and
 * onDraw run that same lookup on their own, so the space and the background stay on the same
 * items.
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

internal class BubbleBottomItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * May be null, and the safe calls below then skip painting while the offsets are still
     * applied.
     */
    private val bg = ContextCompat.getDrawable(context, R.drawable.bg_bubble_statistics_bottom)
    private val childBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With a ComplexDecoration, the first BubbleBottomDecoration in its list counts; a missing
        // tag, another ItemVs or no match yields null.
        val decoration = when (val itemDecoration = (view.getTag(com.evrilin.adapter.R.id.view_payload_tag) as? ItemVs)?.decoration) {
            is BubbleBottomDecoration -> itemDecoration
            is ComplexDecoration -> itemDecoration.decorations.find { it is BubbleBottomDecoration } as? BubbleBottomDecoration
            else -> null
        }

        if (decoration != null) {
            // The offsets are added with += so that space from other decorations on the same rect
            // is kept.
            with(outRect) {
                top += view.context.dip2px(OFFSET_TOP_DP)
                bottom += view.context.dip2px(OFFSET_BOTTOM_DP)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { position ->
            val child = parent.getChildAt(position)

            val decoration = when (val itemDecoration = (child.getTag(com.evrilin.adapter.R.id.view_payload_tag) as? ItemVs)?.decoration) {
                is BubbleBottomDecoration -> itemDecoration
                is ComplexDecoration -> itemDecoration.decorations.find { it is BubbleBottomDecoration } as? BubbleBottomDecoration
                else -> null
            }

            // These bounds take in every decoration inset and margin, so the drawable also fills
            // the top and bottom space added above; one Rect is reused for all children.
            parent.getDecoratedBoundsWithMargins(child, childBounds)
            if (decoration != null) {
                bg?.setBounds(childBounds.left, childBounds.top, childBounds.right, childBounds.bottom)
                bg?.draw(canvas)
            }
        }
    }


    companion object {
        /**
         * These dp values pass through dip2px; the extra bottom space is wider than the top.
         */
        private const val OFFSET_TOP_DP = 8
        private const val OFFSET_BOTTOM_DP = 12
    }
}
