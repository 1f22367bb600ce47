/*
 * Draws a horizontal line under each visible RecyclerView child whose payload tag holds a
 * LineDecoration, given directly or inside a ComplexDecoration. The inherited divider drawing and
 * item offsets are turned off, so only these lines appear and they overlap item content. For each
 * child, onDrawOver reads the tag, writes the child's decorated bounds into one shared Rect and
 * sets colour and width on one shared Paint before drawing.
 */
package com.evrilin.design.base.decoration.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.adapter.R
import com.evrilin.android.ex.dip2px
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration

/**
 * The orientation only reaches the superclass; onDrawOver always draws horizontal lines.
 */
class LineItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    private val linePaint = Paint()
        .apply { style = Paint.Style.FILL }

    private val childBounds = Rect()

    // Default divider drawing is suppressed; lines are drawn in onDrawOver.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }

    // No space is reserved, since lines are drawn over the items.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        (parent as ViewGroup).forEach { child ->
            val lineDecoration = (child.getTag(R.id.view_payload_tag) as? ItemVs)
                ?.decoration
                ?.let { decoration ->
                    when (decoration) {
                        is ComplexDecoration -> decoration.decorations.find { it is LineDecoration }
                        is LineDecoration -> decoration
                        else -> null
                    }
                } as? LineDecoration

            // These bounds include margins and other decorations' offsets, and they overwrite the
            // previous child's values in the reused Rect.
            parent.getDecoratedBoundsWithMargins(child, childBounds)


            lineDecoration?.let { decoration ->
                val startMargin = parent.context.dip2px(decoration.startMarginDp)
                val endMargin = parent.context.dip2px(decoration.endMarginDp)
                val width = parent.context.dip2px(decoration.widthDp)
                // The stroke is centred on the bottom edge, so half of it falls below the bounds.
                linePaint.strokeWidth = width.toFloat()
                // lineColor is used as a colour resource id, not as a colour value.
                linePaint.color = ContextCompat.getColor(parent.context, decoration.lineColor)

                // For example, a left edge at 0 with a 16 px start margin starts the line at x =
                // 16.
                val startX = (childBounds.left + startMargin).toFloat()
                val endX = (childBounds.right - endMargin).toFloat()
                val startY = childBounds.bottom.toFloat()
                c.drawLine(startX, startY, endX, startY, linePaint)
            }

        }
    }
}
