/*
 * Function2 that calls CaptionComposables.coloredCaption with the stored config, modifier, text
 * style and color, passing the caller's Composer. The Integer second argument is only
 * null-checked.
 */
package app.ui.loading;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.caption.CaptionComposables;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressContent implements Function2 {

    public final EmptyResult config;

    public final UiModifier modifier;

    public final long textStyle;

    public final long color;

    /**
     * Changed mask stored for the single call made in invoke.
     */
    public final int changed;

    public LinearProgressContent(EmptyResult config, UiModifier modifier, long textStyle, long color, int changed) {
        this.config = config;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object nextState) {
        Composer $composer = (Composer) value;
        ((Integer) nextState).getClass();
        // With no defaults mask here, only changed is forwarded, after bit 0 is set, so 8 becomes
        // 9.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        CaptionComposables.coloredCaption(this.config, this.modifier, this.textStyle, this.color, $composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
