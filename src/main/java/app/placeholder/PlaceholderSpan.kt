/*
 * Reserves space in laid-out text without drawing anything, while stretching the line's font
 * metrics to fit its own height. getSize must run before height is read: it copies the paint's
 * metrics, sets width and height to zero and marks the span laid out.
 */
package app.placeholder

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import app.util.checks.Checks
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    /**
     * Replaced on every getSize call, so it only exists after the first measurement.
     */
    lateinit var fontMetrics: FontMetricsInt
        private set
    private var width = 0
    private var heightPx = 0
    private var laidOut = false

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        // Set first because height is read further down in this method, and its getter checks this
        // flag.
        laidOut = true

        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        if (fontMetrics.descent <= fontMetrics.ascent) {
            Checks.checkArgument("Invalid fontMetrics: line height can not be negative.")
        }

        // Math.ceil(0.0) is 0, so both width and height always end up as 0.
        width = Math.ceil(0f.toDouble()).toInt()
        heightPx = Math.ceil(0f.toDouble()).toInt()

        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // Ascent is negative above the baseline; with ascent -20 and height 0, -20 > 0 is
            // false and ascent stays -20.
            if (fm.ascent > -height) {
                fm.ascent = -height
            }
            // Top and bottom are widened so they still cover the possibly raised ascent and the
            // copied descent.
            fm.top = min(fontMetrics.top, fm.ascent)

            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }



        if (!laidOut) {
            Checks.checkState("PlaceholderSpan is not laid out yet.")
        }

        return width
    }

    /**
     * Intentionally draws nothing; the span only affects measurement.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        //no text
        return
    }

    val height: Int
        get() {
            if (!laidOut) {
                Checks.checkState("PlaceholderSpan is not laid out yet.")
            }
            return heightPx
        }
}
