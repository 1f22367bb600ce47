package com.evrilin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.evrilin.android.ex.dip2px
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A FloatingActionButton that can mark itself with a dot in its top end corner (e.g. the scroll
 * down button when new messages came in below).
 */
class IndicatorFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = MaterialColors.getColor(this@IndicatorFloatingActionButton, com.google.android.material.R.attr.colorError)
    }
    private val indicatorRadius = dip2px(4).toFloat()

    var hasIndicator: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!hasIndicator) return
        // Drawn over the button, inside its bounds, so it scales and hides together with it.
        val cx = if (layoutDirection == LAYOUT_DIRECTION_RTL) indicatorRadius * 2 else width - indicatorRadius * 2
        canvas.drawCircle(cx, indicatorRadius * 2, indicatorRadius, indicatorPaint)
    }
}
