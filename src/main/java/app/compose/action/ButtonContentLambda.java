/*
 * Captures a modifier, a color, a click callback and a content lambda. On invoke it forwards them,
 * with the supplied composer, to ComposeHelpers.DebouncedSwitch.
 */
package app.compose.action;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

import app.compose.util.ComposeHelpers;

import app.compose.lambda.ComposableLambdaImpl;

public final class ButtonContentLambda implements Function2 {

    public final Modifier2 modifier;
    public final long color;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;

    public ButtonContentLambda(Modifier2 modifier, long color, Function0 onClick,
                               ComposableLambdaImpl content, int i) {
        this.modifier = modifier;
        this.color = color;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The caller's flags are ignored, and a fixed 3073 (3072 plus the low bit 1) goes through
        // updateChangedFlags instead.
        int changed = ComposeUtils.updateChangedFlags(3073);
        ComposeHelpers.DebouncedSwitch(modifier, color, onClick, content, composer, changed);
        return Unit.INSTANCE;
    }
}
