/*
 * Stores the arguments of one IconWithClick call and repeats that call when invoked with a
 * composer, so the clickable icon can recompose by itself.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.draw.Painter;
import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableLambda implements Function2 {
    public final Modifier2 leadingIcon;
    public final Painter contentDescription;
    public final boolean modifier;
    public final long enabled;
    public final Function0 action;

    /**
     * The final int parameter is accepted but not stored, so it has no effect on invoke.
     */
    public ClickableLambda(Modifier2 leadingIcon, Painter contentDescription, boolean modifier, long enabled, Function0 action, int unused) {
        this.leadingIcon = leadingIcon;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag word is always built from the constant 7, whatever the caller passed in
        // changedArg.
        int changedFlags = ComposeUtils.updateChangedFlags(7);
        ComposeComponentsKt.IconWithClick(this.leadingIcon, this.contentDescription, this.modifier, this.enabled, this.action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
