/*
 * Serves two frame callbacks, chosen by the constructor used. Kind 0 advances a
 * ScrollAnimationState toward ScrollAnimationState.ZERO by one frame and hands the change in value
 * to onDelta. Kind 1 draws the node's content and then a shape, translated by amount and rotated
 * 45 degrees.
 */
package app.flow2

import app.animation.FloatVector
import app.graphics.ShapePath
import app.graphics.ShapeStyle
import app.graphics.transform.DrawTransformer
import app.graphics.util.DrawContexts
import app.ui.node.NodeDrawScope
import kotlin.math.roundToLong

class FrameAnimationLambda : (Any?) -> Any? {
    /**
     * 0 for the scroll animation and 1 for the shape drawing, fixed by the constructor used.
     */
    val kind: Int
    val amount: Float
    val target: Any?
    val action: Any?

    constructor(amount: Float, path: ShapePath, style: ShapeStyle) {
        kind = 1
        this.amount = amount
        target = path
        action = style
    }

    constructor(animation: ScrollAnimationState, amount: Float, onDelta: (Float) -> Any?) {
        kind = 0
        target = animation
        this.amount = amount
        action = onDelta
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val frameTimeNanos = (p1 as Number).toLong()
                val animation = target as ScrollAnimationState
                // The first frame only records its time, so its elapsed time is zero.
                if (animation.lastFrameTime == Long.MIN_VALUE) {
                    animation.lastFrameTime = frameTimeNanos
                }
                val current = animation.value
                val currentVector = FloatVector(current)
                val zero = ScrollAnimationState.ZERO
                // a zero scale jumps straight to the end of the animation
                val playTime = if (amount == 0.0f) {
                    animation.spec.durationNanos(FloatVector(current), zero, animation.velocity)
                } else {
                    ((frameTimeNanos - animation.lastFrameTime) / amount).roundToLong()
                }
                // Each frame restarts the spec from the current value. Last frame 1_000_000, this
                // frame 17_000_000 and amount 2 give a play time of 8_000_000 nanoseconds.
                val newValue = (animation.spec.valueAt(playTime, currentVector, zero, animation.velocity) as FloatVector).value
                animation.velocity = animation.spec.velocityAt(playTime, currentVector, zero, animation.velocity) as FloatVector
                animation.lastFrameTime = frameTimeNanos
                // Old value minus new value: a step from 10 to 6 passes 4 to onDelta.
                val delta = animation.value - newValue
                animation.value = newValue
                @Suppress("UNCHECKED_CAST")
                (action as (Float) -> Any?).invoke(delta)
                return Unit
            }
            else -> {
                val drawScope = p1 as NodeDrawScope
                drawScope.drawContent()
                val path = target as ShapePath
                val style = action as ShapeStyle
                val canvasScope = drawScope.canvasScope
                val drawContext = canvasScope.drawContext
                val previousSize = drawContext.size
                // The canvas is saved before the transform and restored in finally, so the
                // translation and rotation do not carry into later drawing even if drawShape
                // throws.
                drawContext.canvas.save()
                try {
                    val transform = drawContext.transform as DrawTransformer
                    transform.translate(amount, 0.0f)
                    transform.rotate(45.0f, 0L)
                    canvasScope.drawShape(path, style)
                } finally {
                    DrawContexts.restore(drawContext, previousSize)
                }
                return Unit
            }
        }
    }
}
