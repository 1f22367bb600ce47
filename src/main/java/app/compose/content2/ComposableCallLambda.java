/*
 * Stores one full set of arguments for Avatar.Render and, when invoked with a composer, calls
 * Render again with exactly those values.
 */
package app.compose.content2;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.Modifier2;

import app.util7.Avatar;

import app.compose.lambda.ComposableLambdaImpl;

public final class ComposableCallLambda implements Function2 {

    public final Modifier2 modifier;
    public final Item content;
    public final boolean enabled;
    public final float elevation;
    public final long color;
    public final ComposableLambdaImpl shape;
    /**
     * The caller's changed flags, plus a tag that Render receives as its last argument.
     */
    public final int flags;
    public final int tag;

    public ComposableCallLambda(Modifier2 modifier, Item content, boolean enabled,
                                float elevation, long color, ComposableLambdaImpl shape, int flags, int tag) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.elevation = elevation;
        this.color = color;
        this.shape = shape;
        this.flags = flags;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Forces bit 1 on before updating the flags; for example, stored flags of 6 become 7.
        int changed = ComposeUtils.updateChangedFlags(flags | 1);
        Avatar.Render(modifier, content, enabled, elevation, color, shape, composer, changed, tag);
        return Unit.INSTANCE;
    }
}
