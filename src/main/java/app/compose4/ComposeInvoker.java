/*
 * A Function2 that replays an AnnotatedTextContent call. It supplies the stored annotated text,
 * modifier, style, line limits and three callbacks, together with the Composer received on each
 * invoke. A single flags value is forwarded through ComposeUtils.updateFlags.
 */
package app.compose4;

import app.callbacks.Composer;

import app.callbacks.ComposeUtils;

import com.evrilin.design.compose.common.annotation.LinkifyTextKt;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textstyle.AnnotatedString;
import textstyle.TextStyle2;

public final class ComposeInvoker implements Function2 {
    public final AnnotatedString content;
    public final Modifier2 modifier;
    public final TextStyle2 style;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final Function1 onLinkClick;
    public final Function1 onLongClick;
    public final Function1 onTextClick;
    public final int changed;

    public ComposeInvoker(AnnotatedString content, Modifier2 modifier, TextStyle2 style, boolean enabled, int maxLines, int minLines, Function1 onLinkClick, Function1 onLongClick, Function1 onTextClick, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onLinkClick = onLinkClick;
        this.onLongClick = onLongClick;
        this.onTextClick = onTextClick;
        this.changed = changed;
    }

    /**
     * The second argument must be a Number, or the cast throws. Its value is ignored, and Unit is
     * returned after the call.
     */
    @Override
    public final Object invoke(Object v0, Object v1) {
        ((Number) v1).intValue();
        // The lowest bit of changed is set before it passes through updateFlags.
        LinkifyTextKt.AnnotatedTextContent(this.content, this.modifier, this.style, this.enabled, this.maxLines, this.minLines, this.onLinkClick, this.onLongClick, this.onTextClick, (Composer) v0, ComposeUtils.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
