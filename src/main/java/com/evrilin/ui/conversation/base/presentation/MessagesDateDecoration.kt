/*
 * Draws a centered date header above each list item where the adapter reports that the date
 * changed, and reserves room for it. getItemOffsets adds the header height plus twice the padding
 * to that item's top offset, and onDrawOver later paints the header inside that gap for each
 * visible child that has a date. Both paths share posToDateLayoutMap, a per-position cache of
 * StaticLayouts that is reused only while its text still matches the freshly formatted date. Text
 * style, color and padding are read once from a style resource in init.
 */
package com.evrilin.ui.conversation.base.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.graphics.withTranslation
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.domain.toDateTime
import java.util.Locale

/**
 * The decoration which adds a date headers to the message list. It also adds a padding to show headers
 */
internal class MessagesDateDecoration(
        private val context: Context,
        private val adapter: DateAdapter,
        private val stickyTopMargin: Int = context.dip2px(4)
) : RecyclerView.ItemDecoration() {

    /**
     * One Rect reused by every drawDate call, so drawing does not allocate per frame.
     */
    private val bounds: Rect = Rect()
    /**
     * Keyed by adapter position, and an entry is overwritten when the date text at that position
     * changes, so a reused position never shows a stale date.
     */
    private val posToDateLayoutMap: MutableMap<Int, StaticLayout> = mutableMapOf()

    private val params: DateLayoutParams
    private val paint: TextPaint
    private val padding: Int

    init {
        val typedArray = context.obtainStyledAttributes(
                R.style.Widget_MessageList_DateHeaders,
                R.styleable.MessageListDateHeader
        )
        // index 0: header text style
        params = DateLayoutParams(
                context,
                typedArray.getResourceId(
                        0,
                        0
                )
        )
        // index 1: header text color
        paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = typedArray.getColor(
                    1,
                    Color.TRANSPARENT
            )
            textSize = params.textSize
            typeface = params.typeface
        }
        // index 2: header padding
        padding = typedArray.getDimensionPixelSize(
                2,
                0
        )

        // Must come after every read, because a recycled TypedArray can no longer be queried.
        typedArray.recycle()
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state:
            RecyclerView.State
    ) {
        // The default implementation zeroes outRect, so the += below starts from 0.
        super.getItemOffsets(outRect, view, parent, state)

        // This can be NO_POSITION (-1) for a view that is being removed; it is passed to the
        // adapter unchanged.
        val position = parent.getChildAdapterPosition(view)
        // skip processing views without a date
        if (!adapter.hasDate(position)) return

        // Only the first item of a new date gets the gap: for example, a layout height of 40px and
        // padding of 8px give a 56px top offset.
        if (adapter.dateChanged(position)) {
            val dateLayout = getOrCreateDateHeaderLayout(position)
            // we add a recyclerView padding
            outRect.top += dateLayout.height + (padding * 2)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val dataSize = parent.adapter?.itemCount ?: 0

        // No work is done while the list is empty or has no adapter.
        if (childCount > 0 && dataSize > 0) {
            for (i in 0 until childCount) {
                val child = parent[i]
                val pos = parent.getChildAdapterPosition(child)

                if (adapter.hasDate(pos)) {
                    drawDate(pos, parent, child, canvas)
                }
            }
        }
    }

    private fun drawDate(pos: Int, parent: RecyclerView, child: View, canvas: Canvas) {
        if (adapter.dateChanged(pos)) {
            // These bounds include the decoration offset, so bounds.top is the top of the reserved
            // gap, above child.top.
            parent.getDecoratedBoundsWithMargins(child, bounds)

            val dateLayout = getOrCreateDateHeaderLayout(pos)

            var top = bounds.top
            // The header is skipped once the child's top edge reaches or passes the parent's top,
            // or when the gap starts below the parent.
            val canContinue = child.top > 0 && top < parent.height
            if (canContinue) {
                // This centers the header horizontally: a parent width of 1080 and a layout width
                // of 200 give a left edge of 440.
                val childLeft = (parent.width / 2f - dateLayout.width / 2f)
                // Drawing padding below the gap top leaves the other padding below the text,
                // filling the height+2*padding gap.
                val childTop = top + padding.toFloat()

                // withTranslation restores the canvas afterwards, so the offset does not affect
                // later draws.
                canvas.withTranslation(childLeft, childTop) { dateLayout.draw(this) }
            }
        }
    }

    private fun getOrCreateDateHeaderLayout(position: Int): StaticLayout {
        // The date is formatted on every call so that the cache check below compares against
        // current data.
        val dataStamp = adapter.getItemDateTimestamp(position)
        val dateText = dataStamp.toDateTime().format(DATE_PATTERN, Locale.US)
        val cached = posToDateLayoutMap[position]
        if (cached != null && cached.text.toString() == dateText) return cached

        return createDateHeader(dataStamp).also { posToDateLayoutMap[position] = it }
    }

    private fun createDateHeader(timestamp: Long): StaticLayout {
        val date = timestamp.toDateTime()
        val dateText = date.format(DATE_PATTERN, Locale.US)

        // The layout width equals the measured text width, so the layout is exactly as wide as the
        // text used in the centering math.
        val width = paint.measureText(dateText, 0, dateText.length).toInt()

        val spannable = SpannableStringBuilder(dateText)

        // The spacing multiplier comes from the style, the extra spacing is 1, and includePad is
        // off.
        return StaticLayout(
                spannable,
                paint,
                width,
                Layout.Alignment.ALIGN_CENTER,
                params.lineMultiplier,
                1F,
                false
        )
    }

    companion object {
        private const val DATE_PATTERN = "D MMM YYYY"
    }

}
