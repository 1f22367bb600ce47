/*
 * Restart block that replays ClearButton with the modifier, colors, color, enabled flag, text and
 * click handler captured at construction; invoke takes the Composer and a boxed Integer and always
 * returns Unit.
 */
package app.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.draw.Painter;
import filter.combinators.Modifier2;

public final class ColorLambda implements Function2 {
    public final Modifier2 modifier;
    public final Painter colors;
    public final long color;
    public final boolean enabled;
    public final String text;
    public final Function0 onClick;

    /**
     * The trailing int is not stored, and it has no effect on the flags handed to ClearButton.
     */
    public ColorLambda(Modifier2 modifier, Painter colors, long color, boolean enabled, String text,
            Function0 onClick, int unused) {
        this.modifier = modifier;
        this.colors = colors;
        this.color = color;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The boxed flags are only null-checked by the getClass call above; the changed flags
        // passed on are always built from 1, not from them.
        int changed = ComposeUtils.updateChangedFlags(1);
        ComposeComponentsKt.ClearButton(
                this.modifier,
                this.colors,
                this.color,
                this.enabled,
                this.text,
                this.onClick,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
