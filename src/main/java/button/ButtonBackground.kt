/*
 * Wraps one ButtonDrawable that starts transparent with zero radius and stroke, so nothing is
 * visible until ButtonView sets the properties. Each property reads and writes straight through to
 * it, and the Drawable callbacks forward bounds, state, alpha and colour filter to it. A state
 * change takes the path onStateChange, updateState, ButtonDrawable.onStateChanged, then
 * invalidateSelf.
 */
package button

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.evrilin.design.component.button.ButtonDrawable

/**
 * ButtonView's background: a rounded fill with a border, coloured for the view's state. Drawing is
 * the design system's [ButtonDrawable]; this holds it under the names ButtonView sets.
 */
class ButtonBackground : Drawable() {
    /**
     * Private and never replaced, so every setter below changes this one instance.
     */
    private val drawable = ButtonDrawable(
        bgColor = ColorStateList.valueOf(Color.TRANSPARENT),
        strokeColor = ColorStateList.valueOf(Color.TRANSPARENT),
        cornerRadius = 0f,
        strokeWidth = 0f,
    )

    var bgColor: ColorStateList
        get() = drawable.bgColor
        set(value) { drawable.bgColor = value }
    var borderColor: ColorStateList
        get() = drawable.strokeColor
        set(value) { drawable.strokeColor = value }
    var borderRadius: Float
        get() = drawable.cornerRadius
        set(value) { drawable.cornerRadius = value }
    var borderWidth: Float
        get() = drawable.strokeWidth
        set(value) { drawable.strokeWidth = value }
    /**
     * Writes the same alpha as setAlpha, so whichever is called last wins.
     */
    var fillAlpha: Int
        get() = drawable.alpha
        set(value) { drawable.alpha = value }

    /** Re-colours for the given state (e.g. the view's drawableState) and redraws. */
    fun updateState(state: IntArray) {
        drawable.onStateChanged(state)
        // No callback is set on the inner drawable here, so this redraw request is what makes the
        // host view show the new colours.
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        // Without copying the bounds, the inner drawable would not draw in the rectangle the view
        // gave this wrapper.
        drawable.bounds = bounds
    }

    override fun onStateChange(state: IntArray): Boolean {
        updateState(state)
        // Always reports a change, even when the colours come out the same.
        return true
    }

    /**
     * Declaring the drawable stateful is what makes the framework call onStateChange at all.
     */
    override fun isStateful(): Boolean = true

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    /**
     * Translucent whatever the colours are, since the fill and border may be partly or fully
     * transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
