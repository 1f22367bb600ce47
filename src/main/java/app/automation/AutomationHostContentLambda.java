/*
 * Composable content bodies for the automation host, chosen by kind. Kinds 0 and 2 draw
 * HostActionsKt.ActionBar with the provider held in the fragment's tertiaryLazy. Kinds 1 and 3
 * wrap a new instance of kind 0 or kind 2 in ComposeSupport.DrawSurfaceBackground and pass the
 * same host and flag along. Any other kind reads host as a ScrollAnimationState and draws one
 * PointerMath.Item for each entry of PointerMath.values. Every branch returns Unit and calls
 * composer.Q instead of drawing when composer.N returns false.
 */
package app.automation;

import app.compose.lambda.ComposableLambdaKt;
import material.PointerMath;
import app.ui.lambdas.ScrollAnimationState;
import filter.combinators.ModifierCompanion;
import app.pagination.WorkSpecFunction;
import app.callbacks.Composer;
import semantics.SemanticsModifiers;
import app.connection.ComposeSupport;

import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutomationHostContentLambda implements Function2 {

    public final int kind;
    /**
     * Must be an AutomationHostFragment for kinds 0 to 3 and a ScrollAnimationState for any other
     * kind; a mismatch fails the cast with ClassCastException.
     */
    public final Object host;
    public final boolean flag;

    public AutomationHostContentLambda(Object host, boolean flag, int kind) {
        this.kind = kind;
        this.host = host;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                // The second argument to N is false only when the low two bits of the changed
                // value equal 2: changed 2 gives false, and changed 0, 1 or 3 give true. Every
                // branch opens with the same test.
                if (composer.N(i & 1, (i & 3) != 2)) {
                    // With defaultsMask 2, ActionBar swaps the false passed for forbidden for its
                    // default, which is also false, so only flag, as isUnsaved, varies.
                    HostActionsKt.ActionBar((Function0) ((Lazy) ((AutomationHostFragment) this.host).tertiaryLazy).getValue(), false, this.flag, composer, 0, 2);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) composerArg;
                int i1 = ((Number) changedArg).intValue();
                if (composer1.N(i1 & 1, (i1 & 3) != 2)) {
                    // Nests kind 0 with the same fragment and flag, so kind 1 is the kind 0 bar
                    // drawn on a surface background.
                    ComposeSupport.DrawSurfaceBackground(null, null, 0L, 0L, null, 0.0f, ComposableLambdaKt.e(1051778744, new AutomationHostContentLambda((AutomationHostFragment) this.host, this.flag, 0), composer1), composer1, 1572864, 63);
                } else {
                    composer1.Q();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) composerArg;
                int i2 = ((Number) changedArg).intValue();
                if (composer2.N(i2 & 1, (i2 & 3) != 2)) {
                    // Mask 4 makes ActionBar ignore the false passed for isUnsaved and use true,
                    // while flag becomes forbidden.
                    HostActionsKt.ActionBar((Function0) ((Lazy) ((AutomationHostFragment) this.host).tertiaryLazy).getValue(), this.flag, false, composer2, 0, 4);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) composerArg;
                int i3 = ((Number) changedArg).intValue();
                if (composer3.N(i3 & 1, (i3 & 3) != 2)) {
                    ComposeSupport.DrawSurfaceBackground(null, null, 0L, 0L, null, 0.0f, ComposableLambdaKt.e(-970319257, new AutomationHostContentLambda((AutomationHostFragment) this.host, this.flag, 2), composer3), composer3, 1572864, 63);
                } else {
                    composer3.Q();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                int i4 = ((Number) changedArg).intValue();
                if (composer4.N(i4 & 1, (i4 & 3) != 2)) {
                    // Bounds the loop: indices run from 0 to count minus 1, so a count of zero
                    // draws no items.
                    int count = PointerMath.values.b;
                    ScrollAnimationState state = (ScrollAnimationState) this.host;
                    int i5 = 0;
                    while (true) {
                        if (i5 >= count) {
                            break;
                        } else {
                            int itemValue = PointerMath.values.a(i5);
                            boolean is_changed = composer4.e(i5);
                            Object value = composer4.K();

                            // Remember the semantics block per index
                            if (is_changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                value = new WorkSpecFunction(i5, 5);
                                composer4.h0(value);
                            }
                            // Each item gets the shared ScrollAnimationState, its own value from
                            // PointerMath.values and the flag.
                            PointerMath.Item(SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, false, (Function1) value), state, itemValue, this.flag, composer4, 0);
                            i5++;
                        }
                    }
                } else {
                    composer4.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
