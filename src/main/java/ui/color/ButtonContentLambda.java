/*
 * Captures the arguments of a button composable call as a two-argument function so the call can be
 * replayed with a composer. invoke ignores its Integer argument and forwards the captured values,
 * in constructor order, together with the composer to h5_2.l, then returns Unit.
 */
package ui.color;

import app.callbacks.ComposeUtils;
import app.callbacks.GroupComposer;

import button.ButtonSize;

import com.google.android.gms.internal.measurement.h5_2;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2<GroupComposer, Integer, Unit> {

    public final Modifier2 modifier;

    public final ButtonSize textStyle;

    public final ColorResolver colors;

    public final ColorState state;

    public final String text;

    public final int maxLines;
    /**
     * Flag words passed through on each replay; defaultFlags goes out unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContentLambda(final Modifier2 modifier,
                               final ButtonSize textStyle,
                               final ColorResolver colors,
                               final ColorState state,
                               final String text,
                               final int maxLines,
                               final int changedFlags,
                               final int defaultFlags) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.colors = colors;
        this.state = state;
        this.text = text;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(
            final GroupComposer composer,
            final Integer any) {
        // Bit 0 is forced on before ComposeUtils.updateChangedFlags; for example stored flags 6
        // become 7, while 7 stays 7.
        final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        h5_2.l(
                this.modifier,
                this.textStyle,
                this.colors,
                this.state,
                this.text,
                this.maxLines,
                composer,
                changed,
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
