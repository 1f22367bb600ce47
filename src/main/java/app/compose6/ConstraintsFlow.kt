/*
 * Passes layout through unchanged while recording each incoming constraints value in a replayed
 * shared flow. size() suspends until a constraints value with non-zero area is available, then
 * maps its maximum width and height to an image size. Unbounded axes are left undefined.
 */
package app.compose6

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import app.size.SizeResolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal class ConstraintsFlow : SizeResolver, LayoutModifier {
    /**
     * The latest constraints are replayed, so size() also sees a measure that ran before it. Overflow
     * drops the oldest value, so tryEmit never fails during measure.
     */
    private val constraintsFlow = MutableSharedFlow<Constraints>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Emitted before the child is measured, so a waiting size() resumes with the constraints
        // exactly as passed in.
        constraintsFlow.tryEmit(constraints)
        val placeable: Placeable = measurable.measure(constraints)

        return layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = { placeable.place(0, 0) }
        )
    }

    override suspend fun size(): Size {
        // Skips zero-area passes. If nothing is replayed yet, it suspends until measure emits a
        // value.
        val c: Constraints = constraintsFlow.first { !it.isZero }
        val maxWidth: Int = c.maxWidth
        val maxHeight: Int = c.maxHeight
        return Size(
            width = if (maxWidth != Constraints.Infinity) {
                Dimension.Pixels(maxWidth)
            } else {
                Dimension.Undefined
            },
            height = if (maxHeight != Constraints.Infinity) {
                Dimension.Pixels(maxHeight)
            } else {
                Dimension.Undefined
            }
        )
    }
}
