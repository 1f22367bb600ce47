/*
 * Lays out a message text and its time label inside one ViewGroup. onFinishInflate binds both
 * children by id, so they must exist in the inflated layout before any measure pass. onMeasure
 * measures the children first and then calls compactMode, which reads the text's fresh layout. In
 * compact mode the time shares the last text line; otherwise it goes below the text after an 8dp
 * gap. onLayout then puts the text at the top of the start side and the time at the bottom of the
 * end side.
 */
package com.evrilin.ui.conversation.base.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.linkify
import java.util.Locale

@SuppressLint("WrongConstant")
class InMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val dp4 = dip2px(4)
    /**
     * Gap kept between the text and the time, both across and down.
     */
    private val dp8 = dp4 * 2

    /**
     * Direction comes from the default locale once, at construction.
     */
    private val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL

    lateinit var textTv: TextView
    lateinit var timeTv: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        textTv = findViewById<TextView>(R.id.tv_text).also { textView ->
            textView.textAlignment = TEXT_ALIGNMENT_VIEW_START
            // Forwards each touch to this group's own touch handling, then returns false so the
            // TextView still handles it too.
            textView.setOnTouchListener { _, event -> super.onTouchEvent(event); false }
        }
        timeTv = findViewById(R.id.tv_time)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 1. measure children
        val (textMeasuredWidth, textMeasuredHeight) = textTv.measureChildIfVisible(widthMeasureSpec, heightMeasureSpec)
        val (timeMeasuredWidth, timeMeasuredHeight) = timeTv.measureChildIfVisible(widthMeasureSpec, heightMeasureSpec)

        // 2. decide compact mode
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val constraintWidth = widthSize - paddingStart - paddingEnd
        val compactMode = compactMode(constraintWidth)

        val measuredWidth: Int
        var measuredHeight = textMeasuredHeight
        if (compactMode) {
            // A single line grows sideways, e.g. text 200 + gap 8 + time 60 gives 268.
            measuredWidth = if (textTv.lineCount == 1) {
                textMeasuredWidth + dp8 + timeMeasuredWidth
            } else {
                val lastLineWidth = textTv.layout.getLineWidth(textTv.lineCount - 1)
                (lastLineWidth.toInt() + dp8 + timeMeasuredWidth).coerceAtLeast(textMeasuredWidth)
            }
        } else {
            measuredWidth = textMeasuredWidth.coerceAtLeast(timeMeasuredWidth)
            // Stacked mode adds the gap and the time's height below the text.
            measuredHeight += dp8 + timeMeasuredHeight
        }

        // Padding is added back on both axes, because the sizes above exclude it.
        setMeasuredDimension(measuredWidth + paddingStart + paddingEnd, measuredHeight + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        val right = r - l - paddingEnd
        val top = paddingTop
        val bottom = b - t - paddingBottom
        // text
        textTv.apply {
            val textTvLeft = if (isRtl.not()) left else right - textTv.measuredWidth
            layout(textTvLeft, top, textTvLeft + measuredWidth, top + measuredHeight)
        }
        // time
        if (timeTv.visibility == VISIBLE) {
            // In LTR the time moves to the right edge; in RTL left stays at paddingLeft, so the
            // time sits at the left edge.
            if (isRtl.not()) left = right - timeTv.measuredWidth
            timeTv.layout(left, bottom - timeTv.measuredHeight, left + timeTv.measuredWidth, bottom)
        }
    }

    fun linkify(movementMethod: LinkMovementMethod) {
        textTv.linkify(movementMethod)
    }

    private fun compactMode(availableWidth: Int): Boolean {
        val lineCount = textTv.layout.lineCount
        val silentWidth = textTv.measuredWidth + dp8 + timeTv.measuredWidth
        return when {
            silentWidth <= availableWidth -> true
            else -> {
                val lastLineWidth = textTv.layout.getLineWidth(lineCount - 1)
                (lastLineWidth + dp8 + timeTv.measuredWidth) <= availableWidth
            }
        }
    }

    /**
     * Hidden or gone children count as 0 by 0, so they take no space.
     */
    private fun View.measureChildIfVisible(widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> {
        return when (visibility) {
            VISIBLE -> {
                measureChild(this, widthMeasureSpec, heightMeasureSpec)
                measuredWidth to measuredHeight
            }
            else -> 0 to 0
        }
    }

}
