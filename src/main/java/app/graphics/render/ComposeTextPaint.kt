package app.graphics.render

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.drawing.f0_2
import app.drawing.h0_2
import app.drawing.i0_2
import app.drawing.l0_2
import app.drawing.p_2

/**
 * Remembers the last applied values so repeated apply calls with equal arguments leave the native
 * paint alone.
 */
class ComposeTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Built on first read and then kept, so the getter never returns null and the !! uses below
     * cannot throw.
     */
    var nativePaint: qf.l? = null
        get() = field ?: qf.l(this).also { field = it }

    @JvmField
    var alpha: Int = 0

    // The shader is cached together with the brush and size it was created from,
    // so it is only recreated when one of them changes.
    @JvmField
    var shaderState: a1.m0_2? = null
    @JvmField
    var brush: u1.l? = null
    @JvmField
    var size: t1.e_2? = null

    @JvmField
    var shadow: i0_2? = null

    @JvmField
    var textDecoration: h3.l? = null

    @JvmField
    var color: p_2? = null
    @JvmField
    var drawStyle: w1.f_2? = null

    // region apply
    fun applyColor(color: Long) {
        val currentColor = this.color
        if (currentColor == null || !p_2.c(currentColor.a, color)) {
            // Unspecified keeps the current color and shader; any other color drops the cached
            // shader so a later brush call rebuilds it.
            if (color != 16L /* androidx.compose.ui.graphics.Color.Unspecified */) {
                this.color = p_2(color)
                setColor(f0_2.w(color))
                shaderState = null
                brush = null
                size = null
                setShader(null)
            }
        }
    }

    fun applyBrush(brush: u1.l?, size: Long, alpha: Float) {
        if (brush == null) {
            // Clearing the brush too makes sure that setting the same brush instance again
            // later refreshes the shader
            this.shaderState = null
            this.brush = null
            this.size = null
            setShader(null)
            return
        }
        // Brush kinds other than l0_2 and h0_2 leave the paint unchanged.
        if (brush is l0_2) {
            applyColor(ha0.a_2.R(alpha, brush.a))
        } else if (brush is h0_2) {
            // Only require a new shader if the brush or the size changed
            val currentSize = this.size
            val unchanged = this.brush == brush &&
                    currentSize != null && t1.e_2.a(currentSize.a, size)

            // 9205357640488583168L is the unspecified size
            if (!unchanged && size != 9205357640488583168L) {
                this.brush = brush
                this.size = t1.e_2(size)
                // The shader comes from TaskLambda kind 0, which calls brush.b(size).
                this.shaderState = androidx.compose.runtime.d_2.e(
                    TaskLambda(brush, size, 0)
                )
            }
            val state = this.shaderState
            this.nativePaint!!.i(if (state != null) state.value as Shader? else null)
            // Cleared so the next applyColor sets the color even when it equals the earlier one.
            this.color = null

            // Alpha is applied again even when the brush stays the same.
            e3.l.a(this, alpha)
        }
    }

    fun applyDrawStyle(drawStyle: w1.f_2?) {
        if (drawStyle == null || this.drawStyle == drawStyle) return
        this.drawStyle = drawStyle
        if (drawStyle == w1.h_2.a) {
            setStyle(Paint.Style.FILL)
        } else if (drawStyle is w1.i_2) {
            nativePaint!!.m(Paint.Style.STROKE.ordinal)
            nativePaint!!.l(drawStyle.a)
            (nativePaint!!.b as Paint).setStrokeMiter(drawStyle.b)
            nativePaint!!.k(drawStyle.d)
            nativePaint!!.j(drawStyle.c)
            (nativePaint!!.b as Paint).setPathEffect(null)
        }
    }

    fun applyAlpha(alpha: Int) {
        if (alpha != this.alpha) {
            this.nativePaint!!.e(alpha)
            this.alpha = alpha
        }
    }

    fun applyShadow(shadow: i0_2?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        // A zero radius is swapped for Float.MIN_VALUE because Android removes the shadow layer at
        // radius 0.
        if (shadow == i0_2.d) {
            clearShadowLayer()
        } else {
            // The offset packs x in the high and y in the low 32 bits.
            setShadowLayer(
                if (shadow.c == 0.0f) Float.MIN_VALUE else shadow.c,
                Float.fromBits((shadow.b shr 32).toInt()),
                Float.fromBits((shadow.b and 0xffffffffL).toInt()),
                f0_2.w(shadow.a)
            )
        }
    }

    fun applyTextDecoration(textDecoration: h3.l?) {
        if (textDecoration == null || this.textDecoration == textDecoration) return

        this.textDecoration = textDecoration
        val mask = textDecoration.a
        // Bit 1 is underline, bit 2 is line-through.
        isUnderlineText = (mask or 1) == mask
        isStrikeThruText = (mask or 2) == mask
    }

    // endregion
}
