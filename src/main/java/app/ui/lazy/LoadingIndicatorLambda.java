/*
 * Restart lambda for LazyListComponents.LoadingIndicator; it calls that composable again with the
 * captured modifier, color and float sizes.
 */
package app.ui.lazy;

import app.callbacks.UiComposer;
import app.callbacks.ComposeUtils;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorLambda implements Function2 {
    public final UiModifier modifier;
    public final long color;
    public final float barWidth;
    public final float barHeight;
    public final float endPadding;
    public final float cornerRadius;

    /**
     * changed is accepted here but not stored.
     */
    public LoadingIndicatorLambda(UiModifier modifier, long color, float barWidth, float barHeight, float endPadding, float cornerRadius, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.barWidth = barWidth;
        this.barHeight = barHeight;
        this.endPadding = endPadding;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // The flags are always updateChangedFlags(1), whatever flags the first call used.
        int updatedFlags = ComposeUtils.updateChangedFlags(1);
        // The captured floats are passed back, but LoadingIndicator replaces them with Dimens
        // values whenever its body runs.
        LazyListComponents.LoadingIndicator(this.modifier, this.color, this.barWidth, this.barHeight, this.endPadding, this.cornerRadius, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
