/*
 * Draws divider lines over a RecyclerView's children, styled per adapter position by the
 * provider's LineDecoration. For each visible child, onDrawOver asks the provider for a decoration
 * and takes a LineDecoration directly or as the first one inside a ComplexDecoration. It then
 * measures the child's decorated bounds and draws along their bottom edge. onDraw is empty and
 * getItemOffsets reserves no space, so the inherited divider is neither drawn nor given room.
 */
package com.evrilin.widget.adapter.decoration.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.widget.adapter.decoration.ComplexDecoration
import com.evrilin.widget.adapter.decoration.ItemDecorationProvider

class LineItemDecoration(
    context: Context,
    orientaion: Int,
    private val itemDecorationProvider: ItemDecorationProvider
) : DividerItemDecoration(context, orientaion) {

    /**
     * One Paint and one Rect are reused for every child and frame, and the stroke width and color
     * are reset before each line.
     */
    private val linePaint = Paint().apply { style = Paint.Style.FILL }
    private val childBounds = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.run {
            val childTotal = childCount

            for (i in 0 until childTotal) {
                val childView = getChildAt(i)
                // This can be RecyclerView.NO_POSITION (-1) for a child whose adapter position is
                // unknown, and the provider receives that value unchanged.
                val childPosition = parent.getChildAdapterPosition(childView)

                var decoration =
                    itemDecorationProvider.invoke(childPosition)
                        ?.run {
                            when (this) {
                                is ComplexDecoration -> decorations.find { it is LineDecoration }
                                is LineDecoration -> this
                                else -> null
                            } as? LineDecoration
                        }

                parent.getDecoratedBoundsWithMargins(childView, childBounds)

                decoration?.run {
                    // The insets and thickness are dp values scaled by display density and
                    // truncated. For example, widthDp 1 at density 2.75 gives a 2 px stroke.
                    val leftPadding = (leftMarginDp * parent.context.resources.displayMetrics.density).toInt()
                    val rightPadding = (rightMarginDp * parent.context.resources.displayMetrics.density).toInt()
                    val width =(widthDp * parent.context.resources.displayMetrics.density).toInt()
                    linePaint.strokeWidth = width.toFloat()
                    linePaint.color = ContextCompat.getColor(parent.context, lineColor)
                    c.drawLine(
                        (childBounds.left + leftPadding).toFloat(),
                        childBounds.bottom.toFloat(),
                        (childBounds.right - rightPadding).toFloat(),
                        childBounds.bottom.toFloat(),
                        linePaint
                    )
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }

    /**
     * No space is reserved, since lines are drawn over the items.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
    }
}
