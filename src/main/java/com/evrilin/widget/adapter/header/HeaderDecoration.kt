/*
 * Draws a header view above each list item that the adapter marks as starting a header, picking a
 * delegate by the header item's class. getItemOffsets reserves the space and onDrawOver paints the
 * header into it. Both go through getViewHolder, which reuses one holder per position and
 * delegate, then rebinds and remeasures it. Holders painted in a pass are remembered so
 * findViewHolderUnder can hit-test touches against where they were drawn.
 */
package com.evrilin.widget.adapter.header

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.core.graphics.withSave
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

/**
 * Delegates are looked up by the header item's exact runtime class, so a subclass with no entry of
 * its own gets no header.
 */
open class HeaderDecoration<T>(
    private val delegates: Map<Class<*>, *>,
    private val adapter: HeaderAdapter<T>
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()
    /**
     * Header holders keyed by adapter position; entries for positions no longer shown are dropped
     * on each draw.
     */
    private val cache = mutableMapOf<Int, HeaderVh>()
    /** Delegate that created each cached holder. */
    private val cacheOwners = mutableMapOf<Int, Any>()
    /** Holders drawn in the latest pass. */
    private val drawn = mutableListOf<HeaderVh>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view without an adapter position gives NO_POSITION (-1), and the adapter is asked
        // about it like any other position.
        val position = parent.getChildAdapterPosition(view)
        val hasHeader = adapter.hasHeader(position)
        if (hasHeader is HasHeader.Yes) {
            val item = hasHeader.item
            @Suppress("UNCHECKED_CAST")
            val delegate = item?.let { delegates[it.javaClass] } as? HeaderDecorationDelegate<T, HeaderVh>
            if (delegate != null) {
                // The holder is measured before this call, so the delegate can read the header's
                // height from its itemView.
                val vh = getViewHolder(delegate, parent, position, item)
                delegate.getItemOffsets(outRect, vh.itemView, position, parent)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val children = parent.childCount
        val count = parent.adapter?.itemCount ?: 0

        drawn.clear()
        // Holders are kept only for positions of children on screen now. A scrolled-off position
        // gets a fresh holder when it returns.
        val shown = (0 until children).map { parent.getChildAdapterPosition(parent[it]) }
        cache.keys.retainAll(shown)
        cacheOwners.keys.retainAll(shown)

        // Pruning runs before this return, so an empty list also empties the cache.
        if (children <= 0 || count <= 0) return

        (0 until children).forEach { i ->
            val view = parent[i]
            val position = parent.getChildAdapterPosition(view)
            val hasHeader = adapter.hasHeader(position)
            if (hasHeader is HasHeader.Yes) {
                val item = hasHeader.item
                @Suppress("UNCHECKED_CAST")
                val delegate = item?.let { delegates[it.javaClass] } as? HeaderDecorationDelegate<T, HeaderVh>
                if (delegate != null) {
                    val vh = getViewHolder(delegate, parent, position, item)
                    drawHeader(vh, parent, view, canvas)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T, VH : HeaderVh> getViewHolder(
        delegate: HeaderDecorationDelegate<T, VH>,
        parent: RecyclerView,
        position: Int,
        item: T
    ): VH {
        // Created once per position and delegate; bound and measured on every call so it follows
        // data and width changes.
        val vh = (if (cacheOwners[position] === delegate) cache[position] as VH? else null)
            ?: delegate.createVh(parent).also {
                cache[position] = it
                cacheOwners[position] = delegate
            }
        delegate.bindVh(vh, position, item)

        val (wSpec, hSpec) = headerMeasureSpec(vh, parent.measuredWidth, parent.measuredHeight)
        vh.itemView.measure(wSpec, hSpec)

        return vh
    }

    private fun <VH : HeaderVh> drawHeader(vh: VH, parent: RecyclerView, child: View, canvas: Canvas) {
        parent.getDecoratedBoundsWithMargins(child, bounds)
        val top = bounds.top

        // Skips the header when the child's top is at or above the list's top edge, so a partly
        // scrolled-off item loses its header. It also skips items that start at or below the
        // list's bottom.
        if (child.top <= 0 || top >= parent.height) return

        val translateX = bounds.left.toFloat()
        // The header ends exactly at the child's top: a child top of 200px and a header height of
        // 48px give 152.
        val translateY = child.top.toFloat() - vh.itemView.measuredHeight

        canvas.withSave {
            translate(translateX, translateY)

            vh.itemView.apply {
                // These values are kept only for hit-testing by findViewHolderUnder and doOnEvent.
                // View.draw does not apply a view's own translation, so painting relies on the
                // canvas translate.
                this.translationX = translateX
                this.translationY = translateY
                layout(0, 0, measuredWidth, measuredHeight)
                draw(canvas)
                drawn.add(vh)
            }
        }
    }

    /**
     * First holder drawn in the latest pass whose drawn bounds contain the point.
     */
    fun findViewHolderUnder(x: Float, y: Float): HeaderVh? =
        drawn.find { vh ->
            vh.itemView.run {
                x >= left + translationX &&
                        x <= right + translationX &&
                        y >= top + translationY &&
                        y <= bottom + translationY
            }
        }
}
