/*
 * Draws the node's content, then draws the image held in contentRef with its top-left corner at
 * the top-left of offset. The canvas is translated to that corner before drawImage and translated
 * back by the negated amounts afterwards.
 */
package app.coroutine

import drawscope.ContentScope
import drawscope.DrawHelpers
import geometry.Bounds
import graphics.BitmapImage
import graphics.ImageFilter
import kotlin.jvm.internal.Ref
import node.NodeDrawScope
import transform.CanvasTransform

class TranslatedDrawAction(
    private val offset: Bounds,
    private val contentRef: Ref.ObjectRef<BitmapImage>,
    private val color: Long,
    private val drawStyle: ImageFilter,
) : Function1<ContentScope, Unit> {
    override fun invoke(drawScope: ContentScope) {
        val nodeScope = drawScope as NodeDrawScope
        nodeScope.drawContent()
        val offset = offset
        val dpOffset = offset.left
        val topOffset = offset.top
        // contentRef.element is read at draw time, so each draw uses whatever image the reference
        // holds at that moment.
        val imageRef = contentRef
        val contentColor = color
        val borderStyle = drawStyle
        val drawContext = nodeScope.canvasScope
        val canvasContext = drawContext.drawContext
        // Move the canvas to the bounds' top-left corner while the image is drawn.
        (canvasContext.transform as CanvasTransform).translate(dpOffset, topOffset)

        // The reverse translation sits in finally so that later drawing is not left shifted even
        // if drawImage throws.
        try {
            DrawHelpers.drawImage(nodeScope, imageRef.element, contentColor, 0L, 0.0f, borderStyle, 0, 890)
        } finally {
            (canvasContext.transform as CanvasTransform).translate(-dpOffset, -topOffset)
        }
    }
}
