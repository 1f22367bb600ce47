/*
 * Sizes and places the parts of an outgoing chat message bubble: an optional full-width image on
 * top, a title, the message text, up to three full-width buttons, and a time label with a status
 * indicator in the bottom end corner. Measuring and layout each branch on whether any button is
 * visible, and measuring also branches on whether the height spec is exactly 0. The same
 * visibility state must therefore hold between a measure pass and the layout that follows it.
 * Children are found by id once inflation finishes, every later step reads their measured sizes,
 * and right-to-left mirroring follows the default locale.
 */
package com.evrilin.ui.conversation.base.presentation.widget

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.evrilin.R
import com.evrilin.android.ex.dimenPx
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.ifVisible
import com.evrilin.android.ex.linkify
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Child views are not created here; the layout inflated into this group must contain each id
 * looked up in onFinishInflate.
 */
class OutMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Upper bound for the content width whenever buttons are shown or a fixed height is given, and
     * the exact width used for the image and for image messages.
     */
    private val maxButtonWidth = dimenPx(R.dimen.message_button_max_width)
    /**
     * Gaps in pixels: dp4 separates the time from the indicator, and dp8 separates rows and the
     * text from the time.
     */
    private val dp4 = dip2px(4)
    private val dp8 = dp4 * 2
    /**
     * Read once at construction from the default locale, not from the view's resolved layout
     * direction, so every start/end choice below mirrors by locale alone.
     */
    private val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    lateinit var imageIv: ImageView
    lateinit var titleTv: TextView
    lateinit var textTv: TextView
    lateinit var btn1: TextView
    lateinit var btn2: TextView
    lateinit var btn3: TextView
    lateinit var indicatorIv: ImageView

    lateinit var timeTv: TextView

    /**
     * Runs after inflation; every measure and layout method reads these lateinit fields, so none
     * of them may run before this.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imageIv = findViewById(R.id.iv_image)
        titleTv = findViewById<TextView>(R.id.tv_title).apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        textTv = findViewById<TextView>(R.id.tv_text).apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // The container sees the touch too; the text view still handles it itself.
            setOnTouchListener { _, event ->
                super.onTouchEvent(event)
                false
            }
        }
        btn1 = findViewById(R.id.tv_btn1)
        btn2 = findViewById(R.id.tv_btn2)
        btn3 = findViewById(R.id.tv_btn3)
        timeTv = findViewById(R.id.tv_time)
        indicatorIv = findViewById(R.id.iv_indicator)
    }

    /**
     * hasButton is checked again on each pass, so toggling a button's visibility switches both
     * measuring and layout to the button variant.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (hasButton()) onMeasureWithButtons(widthMeasureSpec, heightMeasureSpec)
        else onMeasureWithoutButtons(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (hasButton()) onLayoutWithButtons(left, top, right, bottom)
        else onLayoutWithoutButtons(left, top, right, bottom)
    }

    /**
     * Hands link handling for the message text to the linkify extension, using the given movement
     * method.
     */
    fun linkify(movementMethod: LinkMovementMethod) {
        textTv.linkify(movementMethod)
    }

    /**
     * Places image, title and text top-down, and the time row bottom-up. Coordinates are relative
     * to this view, so right - left is the width and bottom - top - paddingBottom is the bottom
     * content edge.
     */
    private fun onLayoutWithoutButtons(left: Int, top: Int, right: Int, bottom: Int) {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom

        val measuredWidth = right - left

        val startX = paddingLeft
        val endX = measuredWidth - paddingRight
        val startY = paddingTop
        val endY = bottom - top - paddingBottom

        // Clipping to the outline trims children to the background's shape, and turning off
        // padding clipping lets the image, laid out from 0,0, draw over the padding.
        setClipToOutline(true)
        setClipToPadding(false)

        if (imageIv.isVisible) imageIv.layout(0, 0, measuredWidth, imageIv.measuredHeight)

        if (titleTv.isVisible) {
            // In right-to-left the title is aligned against the end padding; otherwise it starts
            // at the left padding.
            val left = if (!isRtl) startX else endX - titleTv.measuredWidth
            val top = if (imageIv.isVisible) imageIv.bottom + dp8 else startY
            titleTv.layout(
                left,
                top,
                left + titleTv.measuredWidth,
                top + titleTv.measuredHeight
            )
        }

        if (textTv.isVisible) {
            val left = if (!isRtl) startX else endX - textTv.measuredWidth
            // The text follows the lowest visible one of title and image with a dp8 gap, or starts
            // at the top padding when neither is shown.
            val top = if (titleTv.isVisible) titleTv.bottom + dp8 else if (imageIv.isVisible) imageIv.bottom + dp8 else startY
            textTv.layout(left, top, left + textTv.measuredWidth, top + textTv.measuredHeight)
        }

        if (indicatorIv.isVisible) {
            val left = if (!isRtl) endX - indicatorIv.measuredWidth else startX
            indicatorIv.layout(
                left,
                endY - indicatorIv.measuredHeight,
                left + indicatorIv.measuredWidth,
                endY
            )
        }

        if (timeTv.isVisible) {
            val left = when {
                // The time sits beside the indicator with a dp4 gap: to its left in left-to-right,
                // to its right in right-to-left. For example, with endX 300, a time 60 wide, an
                // indicator 20 wide and dp4 of 4 px, the time spans 216 to 276 and the indicator
                // spans 280 to 300.
                !isRtl -> endX - timeTv.measuredWidth - indicatorIv.ifVisible { it.measuredWidth + dp4 }
                else -> startX + indicatorIv.ifVisible { it.measuredWidth + dp4 }
            }
            timeTv.layout(
                left,
                endY - timeTv.measuredHeight,
                left + timeTv.measuredWidth,
                endY
            )
        }
    }

    /**
     * Uses the same top section as onLayoutWithoutButtons; buttons span the full content width,
     * and the time row keeps the bottom edge.
     */
    private fun onLayoutWithButtons(left: Int, top: Int, right: Int, bottom: Int) {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        val measuredWidth = right - left

        val startX = paddingLeft
        val endX = measuredWidth - paddingRight
        val startY = paddingTop
        val endY = bottom - top - paddingBottom

        setClipToOutline(true)
        setClipToPadding(false)

        if (imageIv.isVisible) imageIv.layout(0, 0, measuredWidth, imageIv.measuredHeight)

        if (titleTv.isVisible) {
            val left = if (!isRtl) startX else endX - titleTv.measuredWidth
            val top = if (imageIv.isVisible) imageIv.bottom + dp8 else startY
            titleTv.layout(
                left,
                top,
                left + titleTv.measuredWidth,
                top + titleTv.measuredHeight
            )
        }

        if (textTv.isVisible) {
            val left = if (!isRtl) startX else endX - textTv.measuredWidth
            val top = if (titleTv.isVisible) titleTv.bottom + dp8 else if (imageIv.isVisible) imageIv.bottom + dp8 else startY
            textTv.layout(left, top, left + textTv.measuredWidth, top + textTv.measuredHeight)
        }

        // Buttons are stacked upwards from above the time row.
        if (btn3.isVisible) {
            // btn3 is the lowest button; its bottom edge sits dp8 above the top of the time row.
            val bottomEdge = endY - timeTv.ifVisible { it.measuredHeight } - dp8
            btn3.layout(startX, bottomEdge - btn3.measuredHeight, endX, bottomEdge)
        }

        if (btn2.isVisible) {
            // btn2 sits dp8 above btn3, or takes btn3's slot above the time row when btn3 is
            // hidden, so a hidden lower button leaves no gap.
            val bottomEdge = (if (btn3.isVisible) btn3.top else endY - timeTv.ifVisible { it.measuredHeight }) - dp8
            btn2.layout(startX, bottomEdge - btn2.measuredHeight, endX, bottomEdge)
        }

        if (btn1.isVisible) {
            val bottomEdge = (if (btn2.isVisible) btn2.top else endY - timeTv.ifVisible { it.measuredHeight }) - dp8
            btn1.layout(startX, bottomEdge - btn1.measuredHeight, endX, bottomEdge)
        }

        if (indicatorIv.isVisible) {
            // In right-to-left the indicator follows the time, starting dp4 past the time's width
            // from the start padding; in left-to-right it sits against the end padding.
            val left = if (!isRtl) endX - indicatorIv.measuredWidth else startX + timeTv.ifVisible { it.measuredWidth + dp4 }
            indicatorIv.layout(
                left,
                endY - indicatorIv.measuredHeight,
                left + indicatorIv.measuredWidth,
                endY
            )
        }

        if (timeTv.isVisible) {
            // In right-to-left the time starts at the start padding; in left-to-right it sits left
            // of the indicator with a dp4 gap.
            val left = if (!isRtl) endX - timeTv.measuredWidth - indicatorIv.ifVisible { it.measuredWidth + dp4 } else startX
            timeTv.layout(
                left,
                endY - timeTv.measuredHeight,
                left + timeTv.measuredWidth,
                endY
            )
        }
    }

    /**
     * Any one visible button selects the button variants of measuring and layout.
     */
    private fun hasButton(): Boolean = btn1.isVisible || btn2.isVisible || btn3.isVisible

    /**
     * A height spec equal to 0 is UNSPECIFIED mode with size 0 and is treated as wrap content; any
     * other spec, whatever its mode, goes to onMeasureFixedHeight.
     */
    private fun onMeasureWithoutButtons(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        when (heightMeasureSpec) {
            0 -> onMeasureWrapContentWithoutBtns(widthMeasureSpec, heightMeasureSpec)
            else -> onMeasureFixedHeight(widthMeasureSpec, heightMeasureSpec)
        }

    /**
     * Measures each visible child with the parent's spec and padding, then sizes the bubble around
     * the content. Measuring must come before compactMode, because compactMode reads the text and
     * title layouts and their measured widths.
     */
    private fun onMeasureWrapContentWithoutBtns(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val (_, imageMeasuredHeight) = measureChildIfVisible(imageIv, widthMeasureSpec, heightMeasureSpec)
        val (titleMeasuredWidth, titleMeasuredHeight) = measureChildIfVisible(titleTv, widthMeasureSpec, heightMeasureSpec)
        val (textMeasuredWidth, textMeasuredHeight) = measureChildIfVisible(textTv, widthMeasureSpec, heightMeasureSpec)
        val (timeMeasuredWidth, timeMeasuredHeight) = measureChildIfVisible(timeTv, widthMeasureSpec, heightMeasureSpec)
        val (indicatorMeasuredWidth, _) = measureChildIfVisible(indicatorIv, widthMeasureSpec, heightMeasureSpec)

        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        val compactMode = compactMode(availableWidth)
        // Room reserved for the indicator beside the time: its width plus the dp4 gap, or 0 when
        // it measured 0 wide.
        val paddingIndicator = if (indicatorMeasuredWidth != 0) (indicatorMeasuredWidth + dp4) else 0

        when {
            // An image message is fixed at maxButtonWidth; its height stacks image and title and,
            // when there is text, adds the text, the time and dp8.
            imageIv.isVisible -> {
                val width = maxButtonWidth
                val height = imageMeasuredHeight +
                        titleMeasuredHeight +
                        if (textMeasuredHeight != 0) textMeasuredHeight + timeMeasuredHeight + dp8 else 0
                setMeasuredDimension(width + paddingStart + paddingEnd, height + paddingTop + paddingBottom)
            }
            // In compact mode the time shares the text's last line, so only the text height counts
            // and the time adds width instead.
            compactMode -> {
                val width: Int
                val height: Int
                when (val lineCount = textTv.ifVisible { it.lineCount }) {
                    1 -> {
                        // A single line grows by the time block. For a text 200 wide, a time 60
                        // wide, an indicator 20 wide and dp4 of 4 px, the width is 200 + 8 + 60 +
                        // 24 = 292.
                        width = textMeasuredWidth + dp8 + timeMeasuredWidth + paddingIndicator
                        height = if (textMeasuredHeight != 0) textMeasuredHeight else 0
                    }
                    else -> {
                        // With several lines the width is the wider of the full text and the last
                        // line plus the time block, so a short last line keeps the text width.
                        val lastLineWidth = textTv.ifVisible { it.layout.getLineWidth(lineCount - 1).toInt() }
                        width = max(lastLineWidth + dp8 + timeMeasuredWidth + paddingIndicator, textMeasuredWidth)
                        height = if (textMeasuredHeight != 0) textMeasuredHeight else 0
                    }
                }

                // The title plus the time block may be wider than the text row, and the wider one
                // wins; a visible title adds its height and a dp8 gap.
                val titleWidth = max(width, titleMeasuredWidth + timeMeasuredWidth + dp8 + paddingIndicator)
                val titleHeight = if (titleMeasuredHeight != 0) titleMeasuredHeight + dp8 else 0

                setMeasuredDimension(titleWidth + paddingStart + paddingEnd, titleHeight + height + paddingTop + paddingBottom)
            }
            else -> {
                // Otherwise the time row goes under the text: the width covers the wider of the
                // text and the time block, and the heights add up.
                val width = max(textMeasuredWidth, timeMeasuredWidth + paddingIndicator)
                val height = textMeasuredHeight + timeMeasuredHeight

                val titleWidth = max(width, titleMeasuredWidth + timeMeasuredWidth + dp8 + paddingIndicator)
                val titleHeight = if (titleMeasuredHeight != 0) titleMeasuredHeight + dp8 else 0

                setMeasuredDimension(titleWidth + paddingStart + paddingEnd, titleHeight + height + paddingTop + paddingBottom)
            }
        }
    }

    /**
     * Uses the same 0-spec test as onMeasureWithoutButtons.
     */
    private fun onMeasureWithButtons(widthMeasureSpec: Int, heightMeasureSpec: Int) = when (heightMeasureSpec) {
        0 -> onMeasureWrapContentWithBtns(widthMeasureSpec, heightMeasureSpec)
        else -> onMeasureFixedHeight(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sums heights from top to bottom, and each button and the time add dp8. The width is always
     * the bound, so messages with buttons take the bounded width whatever their text length.
     */
    private fun onMeasureWrapContentWithBtns(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        // For example, a spec width of 360 px with 16 px padding on each side and a maxButtonWidth
        // of 280 gives min(328, 280) = 280.
        val maxMessageBoundWidth = min(availableWidth, maxButtonWidth)

        var height = 0

        if (imageIv.isVisible) {
            // The image is measured exactly at maxButtonWidth rather than at the bound, and every
            // child here gets the incoming 0 height spec, so each sizes to its content.
            imageIv.measure(
                MeasureSpec.makeMeasureSpec(maxButtonWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            height += imageIv.measuredHeight
        }

        if (titleTv.isVisible) {
            titleTv.measure(
                MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            height += titleTv.measuredHeight + dp8
        }

        // Text and time may come out narrower than the bound (AT_MOST), while the title and
        // buttons fill it (EXACTLY). The dp8 after the text is added only when a title is shown.
        if (textTv.isVisible) {
            textTv.measure(
                MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
            height += textTv.measuredHeight
            if (titleTv.isVisible) height += dp8
        }

        if (btn1.isVisible) {
            btn1.measure(
                MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            height += btn1.measuredHeight + dp8
        }

        if (btn2.isVisible) {
            btn2.measure(
                MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            height += btn2.measuredHeight + dp8
        }

        if (btn3.isVisible) {
            btn3.measure(
                MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            height += btn3.measuredHeight + dp8
        }

        if (timeTv.isVisible) {
            timeTv.measure(
                MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
            height += timeTv.measuredHeight + dp8
        }

        // The indicator is measured for layout but adds no height, because it shares the time row.
        if (indicatorIv.isVisible) {
            indicatorIv.measure(
                MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
        }

        setMeasuredDimension(maxMessageBoundWidth + paddingStart + paddingEnd, height + paddingTop + paddingBottom)
    }

    /**
     * Uses the spec's size as the full measured height and the bounded width as the width,
     * regardless of content. Children get the same width bounds as in the wrap-content button
     * path.
     */
    private fun onMeasureFixedHeight(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        val maxMessageBoundWidth = min(availableWidth, maxButtonWidth)

        val width = maxMessageBoundWidth
        val height = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        if (imageIv.isVisible) imageIv.measure(
            MeasureSpec.makeMeasureSpec(maxButtonWidth, MeasureSpec.EXACTLY),
            height
        )
        if (titleTv.isVisible) titleTv.measure(
            MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
            height
        )
        if (textTv.isVisible) textTv.measure(
            MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.AT_MOST),
            height
        )
        if (btn1.isVisible) btn1.measure(
            MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
            height
        )
        if (btn2.isVisible) btn2.measure(
            MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
            height
        )
        if (btn3.isVisible) btn3.measure(
            MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.EXACTLY),
            height
        )
        if (timeTv.isVisible) timeTv.measure(
            MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.AT_MOST),
            height
        )
        if (indicatorIv.isVisible) indicatorIv.measure(
            MeasureSpec.makeMeasureSpec(maxMessageBoundWidth, MeasureSpec.AT_MOST),
            height
        )

        setMeasuredDimension(width + paddingStart + paddingEnd, height + paddingTop + paddingBottom)
    }

    /**
     * Measures through measureChild, which honours this group's padding and the child's layout
     * params. A hidden child reports 0 by 0, so callers can add sizes without checking visibility.
     */
    private fun measureChildIfVisible(
        view: View,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ): Pair<Int, Int> = when {
        view.isVisible -> {
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
            view.measuredWidth to view.measuredHeight
        }
        else -> 0 to 0
    }

    // True when time and indicator fit beside the text (or its last line).
    private fun compactMode(availableWidth: Int): Boolean {
        // Reads Layout line data, so textTv and titleTv must already have been measured in this
        // pass.
        val numLineText = textTv.ifVisible { it.layout.lineCount }
        val numLineTitle = titleTv.ifVisible { it.layout.lineCount }

        val titleWidth = titleTv.ifVisible { it.measuredWidth }
        val textWidth = textTv.ifVisible { it.measuredWidth }
        val timeWidth = timeTv.ifVisible { it.measuredWidth }
        val paddingIndicator = indicatorIv.ifVisible { it.measuredWidth + dp4 }

        // First check: the wider of text and title, in full, plus the time block. For example,
        // with 300 available, a text 250 wide, a time 60 wide, an indicator padding of 24 and dp8
        // of 8 px, the total is 342, which is too wide.
        val decorTotalWidth = max(textWidth, titleWidth) + dp8 + timeWidth + paddingIndicator
        if (decorTotalWidth <= availableWidth) return true

        val lastLineTextWidth = textTv.ifVisible { it.layout.getLineWidth(numLineText - 1).roundToInt() }
        val lastLineTitleWidth = titleTv.ifVisible { it.layout.getLineWidth(numLineTitle - 1).roundToInt() }

        val widthLastLine = max(lastLineTextWidth, lastLineTitleWidth) + dp8 + timeWidth + paddingIndicator

        return widthLastLine <= availableWidth
    }
}
