/*
 * A CharacterStyle span that switches the TextPaint to fill or stroke at each draw-state update,
 * according to style, and copies stroke width, miter, join and cap from an i_2 style.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import w1.f_2
import w1.h_2
import w1.i_2

/**
 * Применяет стиль отрисовки (заливка или обводка) к [TextPaint].
 */
class PaintStyleSpan(
    val style: f_2,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left unchanged, and so is the paint when style is neither h_2 nor an
        // i_2.
        paint?.let {
            when (style) {
                h_2 -> it.style = Paint.Style.FILL
                is i_2 -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = style.a
                    it.strokeMiter = style.b
                    // Join and cap codes outside 0 to 2 fall back to MITER and BUTT; a join code
                    // of 5 gives MITER.
                    it.strokeJoin = when (style.d) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    it.strokeCap = when (style.c) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Any path effect left on the paint from earlier styling is cleared for
                    // stroked text.
                    it.pathEffect = null
                }
            }
        }
    }
}
