/*
 * Holds every argument of a TextComposables.styledBox call so the call can be rerun later as a
 * (composer, changed) function, using the composer handed to invoke.
 */
package app.ui

import app.runtime.ComposableAction
import app.runtime.RecomposeFlags
import filter.combinators.Modifier2
import app.ui.text.RichText
import app.ui.text.TextStyle2

class ProgressLambda(
    val annotated: RichText,
    val modifier: Modifier2,
    val startColor: Long,
    val endColor: Long,
    val trackColor: Long,
    val strokeColor: Long,
    val maxLines: Int,
    val singleLine: Boolean,
    val flags: Int,
    val repeatCount: Int,
    val styles: Map<String, Any?>,
    val onClick: Function1<Int, Unit>,
    val style: TextStyle2,
    val extra: Int
) : Function2<ComposableAction, Int, Unit> {
    override fun invoke(
        composer: ComposableAction,
        changed: Int
    ) {
        // Unlike the sibling wrappers, flags and repeatCount pass through raw here; only extra
        // gets its lowest bit set and goes through RecomposeFlags.updateChangedFlags. The changed
        // argument is ignored.
        TextComposables.styledBox(
            this.annotated,
            this.modifier,
            this.startColor,
            this.endColor,
            this.trackColor,
            this.strokeColor,
            this.maxLines,
            this.singleLine,
            this.flags,
            this.repeatCount,
            this.styles,
            this.onClick,
            this.style,
            composer,
            RecomposeFlags.updateChangedFlags(this.extra or 1)
        )
    }
}
