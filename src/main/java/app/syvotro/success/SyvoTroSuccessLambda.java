/*
 * Two-argument function whose behaviour is chosen by the constructor used. Variant 0 builds the
 * success screen body from the listener and state. Variant 1 calls SuccessContent again with the
 * captured state and listener. Both variants return Unit. The two constructors differ only in
 * argument order and in the variant they set.
 */
package app.syvotro.success;

import androidx.compose.runtime.Composer;
import app.callbacks.s_2;

import app.avatars.ComposeLambda;

import app.chat.ui.SwitchedComposable;

import app.compose5.ComposeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyvoTroSuccessLambda implements Function2 {
    // 0: screen content, 1: restart of SuccessContent.
    public final int variant;
    public final SyvoTroSuccessActions $listener;
    public final RateState $state;

    public SyvoTroSuccessLambda(SyvoTroSuccessActions syvoTroSuccessActions, RateState rateState) {
        this.variant = 0;
        this.$listener = syvoTroSuccessActions;
        this.$state = rateState;
    }

    /**
     * The changed argument is not stored. A call through this variant passes a1.c_2.l(1) to
     * SuccessContent in its place.
     */
    public SyvoTroSuccessLambda(RateState rateState, SyvoTroSuccessActions syvoTroSuccessActions, int changed) {
        this.variant = 1;
        this.$state = rateState;
        this.$listener = syvoTroSuccessActions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return invoke((s_2) obj, ((Integer) obj2).intValue());
            default:
                SuccessContentKt.SuccessContent(this.$state, this.$listener, (s_2) obj, a1.c_2.l(1));
                return Unit.INSTANCE;
        }
    }

    private final Object invoke(s_2 composer, int changed) {
        // Example: changed 2 gives 2 & 3 = 2, so false is passed; changed 0 or 3 gives true.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            Object rememberedValue = composer.K();
            // Built once and remembered across recompositions.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // The remembered value is a one-entry array of fixed values; 1.0F / 2000 evaluates
                // to 0.0005.
                gf0.b_2[] entries = new gf0.b_2[1];
                hf0.b_2 config = new hf0.b_2();
                config.a = 150L;
                config.b = 1.0F / 2000;
                gf0.f_2 spec = new gf0.f_2(0.4);
                entries[0] = new gf0.b_2(spec, config);
                rememberedValue = fu.g_2.s(entries);
                composer.h0(rememberedValue);
            }
            er.a_2 items = (er.a_2) rememberedValue;
            // Fills two slots of the themed surface. One is built from ComposeLambda with the
            // listener; the other is built from SwitchedComposable with the remembered items, the
            // listener and the state.
            ComposeComponentsKt.ThemedSurface(null, null, i1.c_2.e(-1601833948, new ComposeLambda(this.$listener, 19), composer), null, i1.c_2.e(1092089371, new SwitchedComposable(items, this.$listener, this.$state, 14), composer), composer, 384, 32763);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
