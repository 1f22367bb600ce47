/*
 * Mutable holder for an optional bitmap, its canvas state, draw scope and border painter; every
 * field starts null.
 */
package app.coroutine

import app.drawing.DrawState
import app.drawing.ImageBitmap
import app.drawing.PainterHolder
import app.drawing.scope.DrawScope

data class BorderCache (
    var imageBitmap: ImageBitmap? = null,
    var canvas: DrawState? = null,
    var canvasDrawScope: DrawScope? = null,
    var borderPath: PainterHolder? = null,
)
