/*
 * Runs one of three behaviours, chosen by mode, on an untyped argument. Mode 0 stores range
 * semantics with scale clamped into a FloatRange. Mode 1 draws the content and then a bottom line
 * whose thickness is scale times density, using a DividerStyle brush. Any other mode advances an
 * AnimationHolder from a frame time, with scale dividing the elapsed time. The secondary
 * constructor fixes mode 2.
 */
package app.coroutine

import animation.AnimationHolder
import drawscope.DrawHelpers
import geometry.SizeUtils
import kotlin.math.roundToLong
import node.NodeDrawScope
import ranges.FloatRange
import semantics.RangeInfo
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import units.DpValues

class MultiModeLambda(
    private val scale: Float,
    private val target: Any,
    private val mode: Int,
) : Function1<Any, Unit> {
    override fun invoke(p0: Any): Unit {
        val mode: Int = mode
        val property: Float = this.scale
        val spec = this.target
        when (mode) {
            0 -> {
                val graphicsLayerScope = p0 as SemanticsReceiver
                val range = spec as FloatRange
                var value: Float = property
                val endInclusive = range.endInclusive
                val start = range.start
                // An empty range throws before any comparison is made.
                if (range.isEmpty()) {
                    throw IllegalArgumentException("Cannot coerce value to an empty range: ".plus(range).plus("."))
                }
                // Clamping uses the range's own comparison. With the range 0..10, -3 becomes 0, 12
                // becomes 10, and 5 is unchanged.
                if (range.lessThanOrEquals(value, start) && !range.lessThanOrEquals(start, value)) {
                    value = start
                } else if (range.lessThanOrEquals(endInclusive, value) && !range.lessThanOrEquals(value, endInclusive)) {
                    value = endInclusive
                }
                val rangeInfo = RangeInfo(value, range)
                SemanticsKeys.rangeInfo.setValue(graphicsLayerScope, rangeInfo)
                return
            }

            1 -> {
                val drawScope = p0 as NodeDrawScope
                drawScope.drawContent()
                val drawContext = drawScope.canvasScope
                // A zero thickness leaves only the content drawn.
                if (!DpValues.areEqual(property, 0.0f)) {
                    val width = drawContext.density * property
                    // Line centred on the bottom edge.
                    val centerY = SizeUtils.height(drawContext.size) - width / 2
                    val start = com.bumptech.glide.f_2.e(0.0f, centerY)
                    val end = com.bumptech.glide.f_2.e(SizeUtils.width(drawContext.size), centerY)
                    val color = (spec as DividerStyle).brush
                    DrawHelpers.drawLine(drawScope, color, start, end, width, 0.0f, 496)
                    return
                } else {
                    return
                }
            }

            else -> {
                // In this mode the argument is a frame time in a numeric form.
                val longValue = (p0 as Number).toLong()
                val holder = spec as AnimationHolder
                if (holder.isPaused()) return
                // Long.MIN_VALUE marks an animation that has not started. The first frame records
                // the start time and marks it running, so its play time is 0.
                if (holder.startTime.longValue == Long.MIN_VALUE) {
                    holder.startTime.longValue = longValue
                    holder.runState.isRunning.setValue(true)
                }
                var playTime = longValue - holder.startTime.longValue
                if (property != 0.0f) {
                    // The elapsed time is divided by scale and rounded. For example, 1000 elapsed
                    // with scale 2 gives 500. A scale of 0 skips the division and passes true to
                    // updatePlayTime.
                    playTime = (playTime.toDouble() / property).roundToLong()
                }
                // Only a holder without a parent stores the play time itself.
                if (holder.parent == null) {
                    holder.playTime.longValue = playTime
                }
                holder.updatePlayTime(playTime, property == 0.0f)
                return
            }
        }
    }

    constructor(target: AnimationHolder, scale: Float) : this(scale, target, 2)
}
