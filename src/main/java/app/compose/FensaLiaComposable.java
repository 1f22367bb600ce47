/*
 * A composable lambda with two roles, chosen by kind. Kind 0 renders the other-options section for
 * the stored listener; any other kind renders a toolbar back button whose handler calls the
 * listener's onClose. Both roles read the change mask, run their content only when shouldExecute
 * allows it, and otherwise skip the current group.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import app.callbacks.UiComposer;

import filter.combinators.Modifier2;

import app.layout.SpacerValue;

import app.ui.compose3.ToolbarComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FensaLiaComposable implements Function3 {
    public final int kind;
    public final FensaLiaListener listener;

    public FensaLiaComposable(FensaLiaListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    public final Object invoke(Object p1, Object p2, Object p3) {
        if (kind == 0) {
            SpacerValue spacer = (SpacerValue) p1;
            UiComposer composer = (UiComposer) p2;
            int mask = (Integer) p3;

            // Here the deciding bits are 0 and 4: the second argument is false only when mask & 17
            // equals 16, for example when mask is 16.
            if (composer.shouldExecute(mask & 1, (mask & 17) != 16)) {
                FensaLiaScreensKt.OtherOptionsSection(listener, composer, 0);
            } else {
                composer.skipCurrentGroup();
            }
            return Unit.INSTANCE;
        }

        Modifier2 modifier = (Modifier2) p1;
        UiComposer composer = (UiComposer) p2;
        int mask = (Integer) p3;
        modifier.getClass();

        // If the caller has not reported whether modifier changed (bits 1 and 2 both clear), the
        // composer is asked: 4 marks changed and 2 marks unchanged. For example, mask 0 with a
        // changed modifier becomes 4.
        if ((mask & 6) == 0) {
            mask |= (composer.changed(modifier) ? 4 : 2);
        }

        // With the modifier bits filled in, the second argument is false only when mask & 19
        // equals 18, meaning the modifier is unchanged, bit 4 is set and bit 0 is clear.
        if (composer.shouldExecute(mask & 1, (mask & 19) != 18)) {
            ToolbarComposables instance = ToolbarComposables.altInstance;
            FensaLiaListener listener = this.listener;

            // The handler is rebuilt only when the listener instance changed or nothing is
            // remembered yet, so recompositions reuse one FensaLiaHandler.
            boolean changed = composer.changedInstance(listener);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FensaLiaHandler(listener, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 handler = (Function0) rememberedValue;

            // Only bits 1 to 3 (mask & 14) are forwarded to backButton; the other bits of mask are
            // dropped.
            instance.backButton(modifier, handler, composer, (mask & 14));
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
