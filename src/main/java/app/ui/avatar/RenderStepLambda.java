/*
 * Restart lambda for AvatarComposables.AvatarImage; when invoked, it runs that composable again
 * with the arguments it captured at construction.
 */
package app.ui.avatar;

import app.callbacks.ComposeUtils;
import app.callbacks.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.UiModifier;

public final class RenderStepLambda implements Function2 {
    public final UiModifier modifier;
    public final String text;
    public final float fontSize;
    public final long duration;
    public final int color;
    public final int flags;
    public final int padding;

    public RenderStepLambda(UiModifier modifier, String text, float fontSize, long duration, int color, int flags, int padding) {
        this.modifier = modifier;
        this.text = text;
        this.fontSize = fontSize;
        this.duration = duration;
        this.color = color;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags are OR-ed with 1 and passed through updateChangedFlags, and the changed
        // argument from the caller is not read.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        // padding is passed after the flags, as the last argument.
        AvatarComposables.AvatarImage(this.modifier, this.text, this.fontSize, this.duration, this.color, (UiComposer) composer, updatedFlags, this.padding);
        return Unit.INSTANCE;
    }
}
