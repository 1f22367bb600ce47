/*
 * A Brush holding a value and alpha, whose id is always Color2.Transparent.
 */
package graphics.brush

import app.drawing.BrushValue
import app.drawing.Color2

data class BrushStyle(
    override val value: BrushValue,
    override val alpha: Float
) : Brush {
    override val id: Long
        get() = Color2.Transparent
}
