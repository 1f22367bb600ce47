/*
 * Records the draw block that drawWith wraps in a tag-7 TaggedValue, and reports density and font
 * scale from its delegate, which DrawNode sets to itself.
 */
package app.drawmodifier

import app.database.DensityScope
import app.dispatch5.TaggedValue
import app.unit.Density

internal class DrawDensity : Density {
    var drawResponseObject: TaggedValue? = null
    var delegate: DrawContext = DefaultDrawContext

    fun drawWith(onDraw: DensityScope.() -> Unit): TaggedValue =
        TaggedValue(7, false).also {
            it.value = onDraw
            drawResponseObject = it
        }

    override val density: Float get() = delegate.density.density

    override val fontScale: Float get() = delegate.density.fontScale
}
