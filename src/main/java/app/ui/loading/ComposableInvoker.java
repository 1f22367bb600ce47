/*
 * Stored-argument Function2 that replays AppHelpers.KeywordChip with the modifier, style, sizes,
 * content and masks captured at construction, taking only the Composer from its caller. The
 * Integer second argument is merely null-checked.
 */
package app.ui.loading;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.core2.FeedbackHelpers;
import app.helpers.AppHelpers;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final UiModifier modifier;

    public final FeedbackHelpers style;

    public final long chipSize;

    public final long chipRadius;

    public final long textStyle;

    public final long textWidth;

    public final Function0 content;

    /**
     * Bit mask handed to KeywordChip after the bit-0 adjustment in invoke.
     */
    public final int changed;

    public final int defaults;

    public ComposableInvoker(UiModifier modifier, FeedbackHelpers style, long chipSize, long chipRadius, long textStyle, long textWidth, Function0 content, int changed, int defaults) {
        this.modifier = modifier;
        this.style = style;
        this.chipSize = chipSize;
        this.chipRadius = chipRadius;
        this.textStyle = textStyle;
        this.textWidth = textWidth;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object nextState) {
        Composer $composer = (Composer) value;
        ((Integer) nextState).getClass();
        // Sets the lowest bit before updateChangedFlags, so a stored changed of 6 is passed in as
        // 7; defaults goes through unchanged.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        AppHelpers.KeywordChip(this.modifier, this.style, this.chipSize, this.chipRadius, this.textStyle, this.textWidth, this.content, $composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
