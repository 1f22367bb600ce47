/*
 * Holds the arguments of a ChipSection call and, when invoked with a Composer and an Integer,
 * calls ComposeComponentsKt.ChipSection with them. The captured changed mask is passed through
 * ComposeUtils.updateChangedFlags with bit 0 set. The Integer argument is only cast-checked, and
 * its value plays no part in the call.
 */
package app.compose5;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.ComposableLambdaImpl;

public final class ComposableInvoker implements Function2 {
    public final Modifier2 modifier;
    public final float value;
    public final boolean flag;
    public final ComposableLambdaImpl content;
    public final int changed;

    public ComposableInvoker(Modifier2 modifier, float value, boolean flag, ComposableLambdaImpl content, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposeComponentsKt.ChipSection(this.modifier, this.value, this.flag, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
