/*
 * Draws a down-arrow drawable, centered horizontally, at the bottom edge of each RecyclerView item
 * whose view tag holds an ItemVs whose decoration is an ArrowDecoration, directly or inside a
 * ComplexDecoration. getItemOffsets reserves the drawable's intrinsic height below those items,
 * and onDraw paints the arrow into that space. One drawable and one Rect are reused for every
 * child.
 */
package com.evrilin.design.base.decoration.arrow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.android.ex.drawable
import com.evrilin.design.R
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration

class ArrowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The !! throws at construction if the drawable cannot be resolved.
     */
    private val arrowDrawable: Drawable = context.drawable(R.drawable.ic_automation_arrow_down)!!

    private val decorBounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        // Integer math: for width 1080 and minimumWidth 48, left is 516 and right is 564.
        val center = parent.width / 2
        val left = center - arrowDrawable.minimumWidth / 2
        val right = center + arrowDrawable.minimumWidth / 2

        (parent as ViewGroup).forEach { child ->
            (child.getTag(com.evrilin.adapter.R.id.view_payload_tag) as? ItemVs)
                ?.decoration
                ?.let {
                    // Only the first ArrowDecoration in a ComplexDecoration counts; any other
                    // decoration yields null and the child is skipped.
                    when (it) {
                        is ComplexDecoration -> it.decorations.firstOrNull { decor -> decor is ArrowDecoration }
                        is ArrowDecoration -> it
                        else -> null
                    }
                }
                ?.also {
                    // Arrow is drawn at the bottom edge of the item, centered horizontally
                    parent.getDecoratedBoundsWithMargins(child, decorBounds)
                    // Adding translationY makes the arrow move with a translated item.
                    val bottom = (decorBounds.bottom + child.translationY).toInt()
                    // Uses the same intrinsicHeight reserved in getItemOffsets, so the arrow fills
                    // exactly that gap.
                    val top = bottom - arrowDrawable.intrinsicHeight
                    arrowDrawable.setBounds(left, top, right, bottom)
                    arrowDrawable.draw(canvas)
                }
        }

        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.getTag(com.evrilin.adapter.R.id.view_payload_tag) as? ItemVs)
            ?.decoration
            ?.let {
                when (it) {
                    is ComplexDecoration -> it.decorations.firstOrNull { decor -> decor is ArrowDecoration }
                    is ArrowDecoration -> it
                    else -> null
                }
            }
            ?.also {
                // Adds to the bottom offset already in outRect rather than replacing it.
                outRect.bottom += arrowDrawable.intrinsicHeight
            }
    }
}
