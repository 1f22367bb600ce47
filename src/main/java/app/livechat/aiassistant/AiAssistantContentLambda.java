/*
 * Restartable body that calls AiAssistantComposables.ActionButton again with the modifier, sizes,
 * colors, click handler and masks captured at construction. This lets the composer rerun the
 * button without its caller.
 */
package app.livechat.aiassistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import filter.combinators.Modifier2;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

public final class AiAssistantContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final int rows;
    public final int columns;
    public final long color;
    public final long contentColor;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    public AiAssistantContentLambda(Modifier2 modifier, int rows, int columns, long color, long contentColor, Function0 onClick, int i, int flags) {
        this.modifier = modifier;
        this.rows = rows;
        this.columns = columns;
        this.color = color;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changed = i;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The integer argument is only checked for null. The changed mask passed on is the
        // captured one with its lowest bit set, run through updateChangedFlags, and flags goes
        // through unchanged.
        AiAssistantComposables.ActionButton(modifier, rows, columns, color, contentColor, onClick, $composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
        return Unit.INSTANCE;
    }
}
