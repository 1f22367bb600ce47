/*
 * Draws the automation host's action bar. It resolves the forbidden and isUnsaved defaults, builds
 * the changed bits and draws SaveAndExitLambda kind 0 inside ThemeSwitcher.themedSurface. Before
 * returning, it stores on the scope from composer.s() an ActionBarLambda that calls ActionBar
 * again.
 */
package app.automation;

import app.compose.lambda.ComposableLambdaKt;
import app.callbacks.Composer;
import runtime.RecomposeScopeImpl;
import app.ui.theme2.ThemeSwitcher;

import kotlin.jvm.functions.Function0;

public abstract class HostActionsKt {

    public static final void ActionBar(final Function0 actionsParamsProvider, boolean forbidden, boolean isUnsaved, Composer composer, final int resetSheet, final int defaultsMask) {
        int i;
        int i6;
        composer.Y(1647854517);
        int i2 = resetSheet | (composer.i(actionsParamsProvider) ? 4 : 2);
        // The value 2 in defaultsMask marks forbidden as defaulted to false, and the value 4 marks
        // isUnsaved as defaulted to true.
        if ((defaultsMask & 2) != 0) {
            i = i2 | 48;
        } else {
            i = i2 | (composer.h(forbidden) ? 32 : 16);
        }
        int i5 = defaultsMask & 4;
        if (i5 != 0) {
            i |= 384;
        } else {
            if (composer.h(isUnsaved)) {
                i6 = 256;
            } else {
                i6 = 128;
            }
            i |= i6;
        }
        // 147 keeps only bits 1, 2, 16 and 128. For example, resetSheet 0 with composer.i false
        // gives 2; mask 6 adds 48 and 384, so i is 434, i & 147 is 146, and N gets false.
        if (composer.N(i & 1, (i & 147) != 146)) {
            if ((defaultsMask & 2) != 0) {
                forbidden = false;
            }
            if (i5 != 0) {
                isUnsaved = true;
            }
            ThemeSwitcher.themedSurface(false, ComposableLambdaKt.e(255639311, new SaveAndExitLambda(forbidden, isUnsaved, actionsParamsProvider, 0), composer), composer, 48, 1);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl x = composer.s();
        if (x != null) {
            // Captures the flags after default substitution, with the mask unchanged, so the
            // replay resolves them the same way.
            x.d = new ActionBarLambda(actionsParamsProvider, forbidden, isUnsaved, resetSheet, defaultsMask);
        }
    }
}
