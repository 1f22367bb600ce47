/*
 * Caches a draw block. The first draw after an invalidation runs onDraw inside
 * NodeCoordinator.invalidateWith. That callback must record a result through DrawDensity.drawWith,
 * and later draws replay the stored block. Detach, reset, cancel and remove all clear the cache
 * and invalidate the node. The constructor makes the shared DrawDensity delegate to this node, so
 * density and font scale come from the layout node.
 */
package app.drawmodifier

import app.database.DensityScope
import app.database.DrawNodeLifecycle
import app.database.NodeCoordinator
import app.database.NodeObserver
import app.database.NodeUtils
import app.dispatch5.TaggedValue
import app.errors.Errors
import app.unit.Density
import app.unit.LayoutDirection
import app.util6.AppHelpers
import filter.combinators.NodeLink

internal class DrawNode(
    private val drawDensity: DrawDensity,
    private var onDraw: DrawDensity.() -> TaggedValue
) : NodeLink(), NodeObserver, DrawContext, DrawNodeLifecycle {

    init {
        drawDensity.delegate = this
    }

    /**
     * False until a draw pass has produced a result; invalidateDrawing sets it back.
     */
    private var drawn: Boolean = false

    override fun onObservationReset() = Unit

    override fun onDetachNode() {
        invalidateDrawing()
    }

    fun invalidateDrawing() {
        drawn = false
        drawDensity.drawResponseObject = null
        NodeCoordinator.invalidate(this)
    }

    override fun onResetNode() {
        invalidateDrawing()
    }

    override fun onCancelNode() {
        invalidateDrawing()
    }

    override fun onRemoveNode() {
        invalidateDrawing()
    }

    override fun draw(scope: DensityScope) {
        if (!drawn) {
            // Cleared first, so a result left over from an earlier pass cannot satisfy the check
            // below.
            drawDensity.drawResponseObject = null
            NodeCoordinator.invalidateWith(this) { drawDensity.onDraw() }
            if (drawDensity.drawResponseObject == null) {
                throw Errors.illegalState("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        (drawDensity.drawResponseObject!!.value as (DensityScope) -> Unit).invoke(scope)
    }

    /**
     * The coordinator's measured size with its two float halves swapped by AppHelpers.
     */
    override val size: Long get() = AppHelpers.swapFloatHalves(NodeUtils.requireCoordinator(this, 128).measuredSize)

    override val density: Density get() = NodeUtils.requireLayoutNode(this).density

    override val layoutDirection: LayoutDirection get() = NodeUtils.requireLayoutNode(this).layoutDirection
}
