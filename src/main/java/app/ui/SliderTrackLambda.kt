/*
 * Replays a SliderComposables.sliderTrack call with arguments captured at construction, exposing
 * it as a (composer, changed) function.
 */
package app.ui

import app.runtime.ComposableAction
import app.runtime.RecomposeFlags
import app.ui.content.ComposableContent
import app.drawing.ShadowBrush
import filter.combinators.Modifier2

class SliderTrackLambda(
    val modifier: Modifier2,
    val range: FontFamilyProvider,
    val anchors: Function2<ComposableAction, Int, Unit>,
    val onStart: Function2<ComposableAction, Int, Unit>,
    val onEnd: ComposableContent,
    val block: ComposableContent,
    val track: ShadowBrush,
    val strokeWidth: Float,
    val startOffset: Long,
    val endOffset: Long,
    val gap: Long,
    val thumbOffset: Long,
    val thumbSize: Long,
    val tickColor: ComposableContent,
    val flags: Int,
    val repeatCount: Int
) : Function2<ComposableAction, Int, Unit> {
    override fun invoke(
        composer: ComposableAction,
        changed: Int
    ) {
        // The two flag words passed last are derived from flags (lowest bit set) and repeatCount
        // via RecomposeFlags.updateChangedFlags, never from the changed parameter. Five Long
        // fields sit side by side, so their order must match sliderTrack's parameters exactly.
        SliderComposables.sliderTrack(
            this.modifier,
            this.range,
            this.anchors,
            this.onStart,
            this.onEnd,
            this.block,
            this.track,
            this.strokeWidth,
            this.startOffset,
            this.endOffset,
            this.gap,
            this.thumbOffset,
            this.thumbSize,
            this.tickColor,
            composer,
            RecomposeFlags.updateChangedFlags(this.flags or 1),
            RecomposeFlags.updateChangedFlags(this.repeatCount)
        )
    }
}
