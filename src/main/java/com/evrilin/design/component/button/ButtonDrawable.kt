/*
 * Draws a button background as a filled rounded rectangle with a rounded stroke, taking both
 * colors from ColorStateLists for the current drawable state. updatePaints rebuilds the cached
 * paints when the state, alpha or color filter changes, and draw uses whichever paints exist. A
 * fully transparent color yields no paint, so that layer is skipped. Paints start as null, so
 * nothing is drawn until invalidate or onStateChanged has run. After colors or strokeWidth change,
 * invalidate must be called, because draw reads only the cached paints.
 */
package com.evrilin.design.component.button

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class ButtonDrawable(
    var bgColor: ColorStateList,
    var strokeColor: ColorStateList,
    var cornerRadius: Float,
    var strokeWidth: Float,
) : Drawable() {

    private var bgPaint: Paint? = null
    private var cornerPaint: Paint? = null
    private var _alpha: Int = 255
    private var _colorFilter: ColorFilter? = null

    override fun draw(canvas: Canvas) {
        val cornerRadius = cornerRadius
        // Half the stroke width, or zero when there is no stroke paint.
        val cornerHalf = cornerPaint?.strokeWidth?.div(2) ?: 0f
        val cornerDiameter = 2 * cornerHalf

        // The fill is inset by the full stroke width on each side, and its radius shrinks by the
        // same amount. For example, strokeWidth 2 and cornerRadius 8 give a fill from 2 to width
        // minus 2 with radius 6.
        bgPaint?.let { canvas.drawRoundRect(cornerDiameter, cornerDiameter, bounds.width() - cornerDiameter, bounds.height() - cornerDiameter, cornerRadius - cornerDiameter, cornerRadius - cornerDiameter, it) }
        // A stroke is centered on its path, so insetting by half its width keeps it inside the
        // bounds; with width 2 the path lies at 1.
        cornerPaint?.let { canvas.drawRoundRect(cornerHalf, cornerHalf, bounds.width() - cornerHalf, bounds.height() - cornerHalf, cornerRadius, cornerRadius, it) }
    }

    fun onStateChanged(state: IntArray) {
        invalidate(state)
    }

    /**
     * Defaults to the drawable's current state, so alpha and color filter changes repaint for that
     * state.
     */
    fun invalidate(state: IntArray = this.state) {
        updatePaints(state)
        invalidateSelf()
    }

    private fun updatePaints(state: IntArray) {
        // Color.BLACK is the fallback when the list has no entry for this state.
        bgPaint = nonTransparentOrNull(bgColor.getColorForState(state, Color.BLACK))?.let {
            Paint().apply {
                color = it
                style = Paint.Style.FILL
                isAntiAlias = true
                alpha = _alpha
                colorFilter = _colorFilter
            }
        }

        cornerPaint = nonTransparentOrNull(strokeColor.getColorForState(state, Color.BLACK))?.let {
            Paint().apply {
                color = it
                style = Paint.Style.STROKE
                strokeWidth = this@ButtonDrawable.strokeWidth
                isAntiAlias = true
                alpha = _alpha
                colorFilter = _colorFilter
            }
        }
    }

    /**
     * Returns null for a fully transparent color, so the matching layer is not drawn.
     */
    private fun nonTransparentOrNull(color: Int) = if (Color.alpha(color) == 0) null else color

    override fun getAlpha(): Int = _alpha

    override fun setAlpha(alpha: Int) {
        _alpha = alpha
        invalidate()
    }

    override fun getColorFilter(): ColorFilter? = _colorFilter

    override fun setColorFilter(colorFilter: ColorFilter?) {
        _colorFilter = colorFilter
        invalidate()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    // stateful, so the parent view passes its state on to this drawable
    override fun isStateful(): Boolean = true
}
