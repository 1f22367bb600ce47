/*
 * Draws the node's own content first, then a round-rect overlay with shape in one of three ways.
 * With fillBounds set, the overlay is drawn over the whole area. Otherwise, the horizontal value
 * packed into color is compared with limit. Below limit, the overlay is clipped to the area inset
 * by padding on every side. At or above limit, color is shrunk by limit and drawn with the
 * gradient values and blendPaint.
 */
package app.coroutine

import compose.ComposeHelpers
import context.CanvasContext
import corners.CornerUtils
import drawscope.ContentScope
import drawscope.DrawHelpers
import drawscope.StyleSpec
import graphics.BrushBase
import graphics.SolidBrush
import node.NodeDrawScope
import transform.CanvasTransform

class ConditionalDrawAction(
    private val fillBounds: Boolean,
    shape: SolidBrush,
    private val color: Long,
    private val limit: Float,
    private val padding: Float,
    private val gradientStart: Long,
    private val gradientEnd: Long,
    private val blendPaint: StyleSpec,
) : Function1<ContentScope, Unit> {
    private val shape: BrushBase = shape

    override fun invoke(drawScope: ContentScope) {
        val nodeScope = drawScope as NodeDrawScope
        // Content is drawn first so that the overlay lands on top of it.
        nodeScope.drawContent()
        val drawContext = nodeScope.canvasScope
        if (fillBounds) {
            DrawHelpers.drawRoundRect(nodeScope, shape, 0L, 0L, color, null, 246)
        } else {
            val currentAlpha = color
            // Horizontal value packed in the upper 32 bits.
            val f = java.lang.Float.intBitsToFloat((currentAlpha shr 32).toInt())
            val pad3 = limit
            // For example, a horizontal value of 2 with limit 4 takes the clipped branch, and a
            // value of 4 or more takes the shrink branch.
            if (f < pad3) {
                val borderWidth = padding
                // The clip's right and bottom edges are the size minus padding. For a 100x50 area
                // with padding 4, the clip runs from (4,4) to (96,46).
                val boxWidth = java.lang.Float.intBitsToFloat((drawContext.size shr 32).toInt()) - borderWidth
                val boxHeight = java.lang.Float.intBitsToFloat((drawContext.size and 0xffffffffL).toInt()) - borderWidth
                val brushToDraw = shape
                val alphaToDraw = color
                val canvasContext = drawContext.drawContext
                val originalTransform = canvasContext.size
                // The canvas is saved before the clip and restored in finally, so the clip does
                // not reach later drawing even if drawRoundRect throws.
                canvasContext.canvas.save()
                try {
                    ((canvasContext.transform as CanvasTransform).context as CanvasContext).canvas
                        .clipRect(borderWidth, borderWidth, boxWidth, boxHeight, 0)
                    DrawHelpers.drawRoundRect(nodeScope, brushToDraw, 0L, 0L, alphaToDraw, null, 246)
                } finally {
                    ComposeHelpers.restoreCanvas(canvasContext, originalTransform)
                }
            } else {
                // The remaining value is the packed color value shrunk by limit through
                // CornerUtils.
                val remainingAlpha = CornerUtils.shrink(pad3, currentAlpha)
                val strokeColor = blendPaint
                DrawHelpers.drawRoundRect(nodeScope, shape, gradientStart, gradientEnd, remainingAlpha, strokeColor, 208)
            }
        }
    }
}
