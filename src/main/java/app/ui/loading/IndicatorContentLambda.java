/*
 * Function2 that forwards the stored config, modifier, preferred width and height and minimum
 * height to ComposeHelpers.StyledText with the caller's Composer. The Integer second argument is
 * only null-checked.
 */
package app.ui.loading;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.util.ComposeHelpers;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorContentLambda implements Function2 {

    /**
     * EmptyResult passed first to StyledText; invoke does not inspect it.
     */
    public final EmptyResult config;

    public final UiModifier modifier;

    public final long preferredWidth;

    public final long preferredHeight;

    public final long minHeight;

    public final int changed;

    public final int defaults;

    public IndicatorContentLambda(EmptyResult config, UiModifier modifier, long preferredWidth, long preferredHeight, long minHeight, int changed, int defaults) {
        this.config = config;
        this.modifier = modifier;
        this.preferredWidth = preferredWidth;
        this.preferredHeight = preferredHeight;
        this.minHeight = minHeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object nextState) {
        Composer $composer = (Composer) value;
        ((Integer) nextState).getClass();
        // The changed mask gets bit 0 set before updateChangedFlags, so 2 becomes 3, and defaults
        // is passed unchanged.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposeHelpers.StyledText(this.config, this.modifier, this.preferredWidth, this.preferredHeight, this.minHeight, $composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
