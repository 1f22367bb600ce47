/*
 * Captures every argument of a ComposeHelpers.textField call so the same call can be rerun later
 * as a (composer, changed) function with whatever composer it is given.
 */
package app.ui

import app.runtime.ComposableAction
import app.runtime.RecomposeFlags
import app.ui.content.ComposableContent
import app.drawing.ShadowBrush
import app.flow4.EventBus
import filter.combinators.Modifier2

class ContentLambda(
    val onClick: () -> Unit,
    val modifier: Modifier2,
    val scope: EventBus,
    val drawing: ShadowBrush,
    val startPadding: Long,
    val endPadding: Long,
    val edges: Edges,
    val block: ComposableContent,
    val flags: Int,
    val repeatCount: Int
) : Function2<ComposableAction, Int, Unit> {
    override fun invoke(
        composer: ComposableAction,
        changed: Int
    ) {
        // The changed argument is ignored; flags, with its lowest bit set, goes through
        // RecomposeFlags.updateChangedFlags, while repeatCount passes unchanged.
        ComposeHelpers.textField(
            this.onClick,
            this.modifier,
            this.scope,
            this.drawing,
            this.startPadding,
            this.endPadding,
            this.edges,
            this.block,
            composer,
            RecomposeFlags.updateChangedFlags(this.flags or 1),
            this.repeatCount
        )
    }
}
