/*
 * Works as a two-mode composable function for ComposeHolder. Mode 0 draws the preview card, padded
 * and shaped, with a click modifier that fires the holder's action. Mode 1 is the recompose block
 * that re-enters ComposeHolder.Content with the saved item and flags. The constructor chosen fixes
 * the mode, and invoke switches on it.
 */
package app.automation.preview;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import com.google.android.gms.internal.measurement.h5_2;

import app.flow4.EventBus;

import app.billing.plan.ActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import shapes.ArrangementSpacing;

import app.ui.lambdas.BorderStroke;

import interaction.AuthHeaders;

public final class PreviewLambda implements Function2 {

    public final int mode;
    public final ComposeHolder content;
    /**
     * Set only by the mode 1 constructor; it stays null in mode 0, which never reads it.
     */
    public PreviewBase item;
    public int flags;

    public PreviewLambda(ComposeHolder composeHolder, PreviewBase previewBase, int i) {
        mode = 1;
        content = composeHolder;
        item = previewBase;
        flags = i;
    }

    public PreviewLambda(ComposeHolder composeHolder) {
        mode = 0;
        content = composeHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;

        Composer composer = (Composer) object;
        Integer num = (Integer) object2;

        switch (mode) {
            case 0:
                int intValue = num.intValue();
                // The second argument carries the caller's changed flags; a low-bit value of 2
                // means unchanged, which lets the body skip.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier2 sized = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.s(ModifierCompanion.INSTANCE), 1.0f);
                    float f = 8;
                    Modifier2 padded = h5_2.r(androidx.compose.foundation.layout.a_2.n(sized, 16, f), ArrangementSpacing.shape(f));
                    ActionFunction action = content.content;
                    // The remembered slot value is reused as the interaction source, and an empty
                    // slot gets a new one from AuthHeaders.remember.
                    Object current = composer.rememberedValue();
                    Modifier2 clicked = androidx.compose.foundation.d_2.b(padded, (EventBus) (current == androidx.compose.runtime.Composer.Companion.getEmpty() ? AuthHeaders.remember(composer) : current), BorderStroke.create(0.0f, 6, 0L, true), false, null, action, 28);
                    AutomationPreviews.Preview(clicked, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;


            // Only the two constructors set the final mode field, to 0 or 1, so this branch
            // handles mode 1.
            default:
                // Only null-checks the incoming flags, because the flags saved at construction are
                // the ones passed on.
                num.getClass();
                // Bit 1 is forced on, so this call always runs.
                int changed = ComposeUtils.updateChangedFlags(flags | 1);
                content.Content(item, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
