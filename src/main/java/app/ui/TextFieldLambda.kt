/*
 * Keeps the arguments of a TextComposables.styledText call and reruns it with the composer passed
 * to invoke.
 */
package app.ui

import app.runtime.ComposableAction
import app.runtime.RecomposeFlags
import filter.combinators.Modifier2
import app.ui.text.TextStyle2
import app.ui.text.font.TextWeight
import app.ui.text.style.TextAlignment

class TextFieldLambda(
    val text: String,
    val modifier: Modifier2,
    val startColor: Long,
    val endColor: Long,
    val textStyle: TextWeight,
    val endOffset: Long,
    val fontFamily: TextAlignment,
    val gap: Long,
    val maxLines: Int,
    val singleLine: Boolean,
    val minLines: Int,
    val maxWidth: Int,
    val onTextChange: Function1<String, Unit>,
    val style: TextStyle2,
    val flags: Int,
    val repeatCount: Int,
    val extra: Int
) : Function2<ComposableAction, Int, Unit> {
    override fun invoke(
        composer: ComposableAction,
        changed: Int
    ) {
        // Three flag words follow the composer: flags with its lowest bit set and repeatCount both
        // go through RecomposeFlags.updateChangedFlags, while extra goes in untouched; changed is
        // unused. The Long and Int fields lie in same-typed runs, so their order must match
        // styledText's parameters.
        TextComposables.styledText(
            this.text,
            this.modifier,
            this.startColor,
            this.endColor,
            this.textStyle,
            this.endOffset,
            this.fontFamily,
            this.gap,
            this.maxLines,
            this.singleLine,
            this.minLines,
            this.maxWidth,
            this.onTextChange,
            this.style,
            composer,
            RecomposeFlags.updateChangedFlags(this.flags or 1),
            RecomposeFlags.updateChangedFlags(this.repeatCount),
            extra
        )
    }
}
