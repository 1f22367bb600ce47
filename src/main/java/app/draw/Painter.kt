package app.draw

import com.google.android.gms.internal.measurement.x3_2
import j3.LayoutDirection
import qf.AndroidPaint
import app.drawing.PaintColorFilter
import app.drawing.createPaint
import w1.DrawContext

/**
 * Draws content with alpha, a color filter and the layout direction applied.
 * When a subclass does not apply alpha or the color filter itself, the content
 * is drawn into a layer with a shared paint.
 */
public abstract class Painter 
{
    @JvmField
    var alpha: Float = 1.0f

    @JvmField
    var colorFilter: PaintColorFilter? = null

    @JvmField
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    @JvmField
    var paint: AndroidPaint? = null

    @JvmField
    var useLayer: Boolean = false

    /**
     * Size of the content, packed as two float bit patterns (width high, height low).
     */
    public abstract val intrinsicSize: Long

    /**
     * Returns true when the subclass applies [alpha] itself; otherwise the layer paint is used.
     */
    open fun applyAlpha(alpha: Float): Boolean {
        return false
    }

    /**
     * Returns true when the subclass applies [colorFilter] itself; otherwise the layer paint is used.
     */
    open fun applyColorFilter(colorFilter: PaintColorFilter?): Boolean {
        return false
    }

    /**
     * Draws the content into [drawContext] at [sizePx] with the given [alpha] and [colorFilter].
     * The drawing area is inset to [sizePx] while the content is drawn.
     */
    fun draw(drawContext: DrawContext, sizePx: Long, alpha: Float, colorFilter: PaintColorFilter?) 
    {
        val controller = this
        // Paint state changes only when alpha changes, so repeated draws with the same alpha skip
        // this work.
        if(controller.alpha != alpha) 
        {
            if(!applyAlpha(alpha)) 
            {
                var paint = controller.paint
                // Full opacity needs no layer; an existing paint is reset so a later layer does
                // not keep the old alpha.
                if(alpha == 1.0f) 
                {
                    paint?.setAlpha(alpha)
                    controller.useLayer = false
                } 
                else 
                {
                    // The paint is created lazily on first need and kept for later draws.
                    if(paint == null) 
                    {
                        paint = createPaint().also { controller.paint = it }
                    }
                    paint.setAlpha(alpha)
                    controller.useLayer = true
                }
            }
            controller.alpha = alpha
        }

        if(controller.colorFilter != colorFilter) 
        {
            // Same rule as alpha: a null filter turns the layer off, any other filter creates the
            // paint and turns it on.
            if(!applyColorFilter(colorFilter)) 
            {
                var paint2 = controller.paint
                if(colorFilter == null) 
                {
                    paint2?.setColorFilter(null)
                    controller.useLayer = false
                } 
                else 
                {
                    if(paint2 == null) 
                    {
                        paint2 = createPaint().also { controller.paint = it }
                    }
                    paint2.setColorFilter(colorFilter)
                    controller.useLayer = true
                }
            }
            controller.colorFilter = colorFilter
        }

        // onLayoutDirectionChanged runs once per change, before the stored direction is updated.
        val direction = drawContext.layoutDirection
        if(controller.layoutDirection != direction) 
        {
            onLayoutDirectionChanged(direction)
            controller.layoutDirection = direction
        }

        // Sizes hold width in the high 32 bits and height in the low 32. For example, a 100x50
        // area with 80x40 content insets right by 20 and bottom by 10.
        val width = Float.fromBits((drawContext.size shr 32).toInt()) - Float.fromBits((sizePx shr 32).toInt())
        val height = Float.fromBits((drawContext.size and 0xffffffffL).toInt()) - Float.fromBits((sizePx and 0xffffffffL).toInt())

        drawContext.drawTarget.transform.inset(0.0f, 0.0f, width, height)

        try 
        {
            // Nothing is drawn at zero alpha or zero size, but the finally block still undoes the
            // inset.
            if(alpha > 0.0f && Float.fromBits((sizePx shr 32).toInt()) > 0.0f && Float.fromBits((sizePx and 0xffffffffL).toInt()) > 0.0f) 
            {
                if(controller.useLayer) 
                {
                    // Packs width high and height low, the same layout as sizePx.
                    val layerSize = (Float.fromBits((sizePx shr 32).toInt()).toRawBits().toLong() shl 32) or
                        (Float.fromBits((sizePx and 0xffffffffL).toInt()).toRawBits().toLong() and 0xffffffffL)
                    val layerRect = x3_2.k(0L, layerSize)
                    val canvas = drawContext.drawTarget.canvas
                    val paint = controller.paint ?: run {
                        val value = createPaint()
                        controller.paint = value
                        value
                    }

                    // restore is in finally, so the layer is popped even when onDraw throws.
                    try {
                        canvas.saveLayer(layerRect, paint)
                        onDraw(drawContext)
                    } finally {
                        canvas.restore()
                    }
                } 
                else 
                {
                    onDraw(drawContext)
                }
            }
        } 
        finally 
        {
            // Reverses the inset by the same amounts, so the caller's transform is unchanged after
            // draw, also when drawing throws.
            drawContext.drawTarget.transform.inset(-0.0f, -0.0f, -width, -height)
        }
    }

    /**
     * Draws the content into [drawContext].
     */
    abstract fun onDraw(drawContext: DrawContext)

    /**
     * Called when the layout direction used for drawing changes.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}
}
