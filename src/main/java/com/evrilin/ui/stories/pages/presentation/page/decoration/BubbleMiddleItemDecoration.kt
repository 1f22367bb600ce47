/*
 * Gives list items that carry a BubbleMiddleDecoration extra top space and fills their area with
 * the design system's neutral color. It uses the same lookup as the top and bottom bubble
 * decorations: the ItemVs comes from the view's payload tag, and the decoration is used directly
 * or taken from a ComplexDecoration. getItemOffsets and onDraw each repeat that check, so only
 * matching items get both the space and the fill.
 */
package com.evrilin.ui.stories.pages.presentation.page.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.adapter.R
import com.evrilin.android.ex.dip2px
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration

internal class BubbleMiddleItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Scratch Rect that each child's bounds are written into during onDraw.
     */
    private val childBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first BubbleMiddleDecoration inside a ComplexDecoration counts; anything else gives
        // null and leaves the offsets unchanged.
        val decoration = when (val decoration = (view.getTag(R.id.view_payload_tag) as? ItemVs)?.decoration) {
            is BubbleMiddleDecoration -> decoration
            is ComplexDecoration -> decoration.decorations.find { it is BubbleMiddleDecoration } as? BubbleMiddleDecoration
            else -> null
        }

        if (decoration != null) {
            // Only the top edge grows, and it adds to any space from other decorations.
            outRect.top += view.context.dip2px(OFFSET_TOP_DP)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { position ->
            val child = parent.getChildAt(position)

            val decoration = when (val decoration = (child.getTag(R.id.view_payload_tag) as? ItemVs)?.decoration) {
                is BubbleMiddleDecoration -> decoration
                is ComplexDecoration -> decoration.decorations.find { it is BubbleMiddleDecoration } as? BubbleMiddleDecoration
                else -> null
            }

            // The fill color is read from the parent's context, so it follows that context's
            // resources.
            val paint = Paint().apply {
                style = Paint.Style.FILL
                color = ContextCompat.getColor(
                    parent.context,
                    com.evrilin.design.R.color.neutral
                )
            }

            // The bounds include decoration insets and margins, so the fill also covers the added
            // top space.
            parent.getDecoratedBoundsWithMargins(child, childBounds)
            if (decoration != null) {
                // Because onDraw runs before the children are drawn, this rectangle sits behind
                // the item content.
                canvas.drawRect(
                    childBounds.left.toFloat(),
                    childBounds.top.toFloat(),
                    childBounds.right.toFloat(),
                    childBounds.bottom.toFloat(),
                    paint
                )
            }
        }
    }

    companion object {
        private const val OFFSET_TOP_DP = 8
    }
}
