/*
 * Single-argument lambda whose caseIndex picks one of two bodies: case 0 draws the content and
 * then a rectangle, and any other index places a Placeable with a layer at a summed position. Both
 * bodies return Unit.
 */
package app.coroutine

import app.compose.layout.Placeable
import app.compose.layout.ChartUpdateScope
import app.database.DensityScope
import app.drawing.Brush
import app.drawing.scope.DrawStyle
import app.drawing.scope.RectDrawer
import app.foundation.LayerBlock
import kotlin.jvm.internal.Lambda

class DrawLambda2(
        private val target: Any?,
        private val offset: Long,
        private val delta: Long,
        private val params: Any?,
    private val caseIndex: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(c: Any?): Any {
        val receiver = Unit
            when (caseIndex) {
                0 -> {
                val c = c as DensityScope
                c.drawContent()
                // drawRect runs after drawContent, so the rectangle is issued on top of the
                // content.
                RectDrawer.drawRect(c, target as Brush, offset, delta, 0.0f, params as DrawStyle, 104)
                return receiver
                }
                else -> {
                // Example: an offset of x 10, y 20 and a delta of x 3, y 4 place the child at x
                // 13, y 24.
                val c = c as ChartUpdateScope
                // Both longs pack x in the high 32 bits and y in the low 32 bits
                c.placeWithLayer(target as Placeable, (offset shr 32).toInt() + (delta shr 32).toInt(), (offset and 0xffffffffL).toInt() + (delta and 0xffffffffL).toInt(), 0.0f, params as LayerBlock)
                return receiver
                }
            }
    }
}
