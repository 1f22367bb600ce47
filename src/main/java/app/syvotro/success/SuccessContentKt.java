/*
 * Composable entry for the success screen. It draws a themed surface whose content is a
 * SyvoTroSuccessLambda (variant 0) over the given rate state and actions. When composer.s()
 * returns a scope, it also stores a variant-1 SyvoTroSuccessLambda that calls SuccessContent again
 * with the same arguments.
 */
package app.syvotro.success;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import app.profile.ui.ComposeContentLambda;

import app.ui.theme2.ThemeSwitcher;

public abstract class SuccessContentKt {
    public static final i1.b_2 successSurfaceStyle = new i1.b_2(new ComposeContentLambda(29), -1296811505, false);

    public static final void SuccessContent(final RateState rateState, final SyvoTroSuccessActions syvoTroSuccessActions, s_2 composer, final int changed) {
        composer.Y(-1348822247);
        // Example: with changed 0 and both g calls false, i2 is 2|16 = 18, so i2 & 19 equals 18
        // and N receives false as its second argument.
        int i2 = (composer.g(rateState) ? 4 : 2) | changed | (composer.g(syvoTroSuccessActions) ? 32 : 16);
        if (composer.N(i2 & 1, (i2 & 19) != 18)) {
            ThemeSwitcher.themedSurface(false, i1.c_2.e(1937535743, new SyvoTroSuccessLambda(syvoTroSuccessActions, rateState), composer), composer, 48, 1);
        } else {
            composer.Q();
        }
        b2_2 recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new SyvoTroSuccessLambda(rateState, syvoTroSuccessActions, changed);
        }
    }
}
