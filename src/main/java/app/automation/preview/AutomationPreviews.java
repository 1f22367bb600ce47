/*
 * Draws a static preview card. The given modifier gets a width-1 border in the theme's
 * outline-variant color with an 8-unit shape, then goes to a layout helper together with the two
 * prebuilt icon and label lambdas. It uses the restart-group protocol and registers a
 * DispatchLambda2 that replays the same modifier and flags on recomposition.
 */
package app.automation.preview;

import app.callbacks.RecomposeScope;
import app.callbacks.Composer;

import filter.combinators.Modifier2;

import shapes.ArrangementSpacing;

import app.chat.compose.AutomationScreenLambda;

import app.chat.compose.DispatchLambda2;

import app.compose.lambda.ComposableLambdaImpl;

import app.ui.theme2.ThemeSwitcher;

import app.ui.theme3.AppColors;

import app.ui.attachments.BorderUtils;

public abstract class AutomationPreviews {

    /**
     * Built once at class load with fixed keys and shared by every call to Preview.
     */
    public static final ComposableLambdaImpl PreviewIcon =
            new ComposableLambdaImpl(new AutomationScreenLambda(24), -2061854911, false);
    public static final ComposableLambdaImpl PreviewLabel =
            new ComposableLambdaImpl(new AutomationScreenLambda(25), -1563298109, false);

    public static final void Preview(Modifier2 modifier, Composer composer, int i) {
        modifier.getClass();
        composer.startRestartGroup(-104059719);
        int changed = i;
        // The modifier is compared only when the caller left bits 2 and 4 clear; otherwise the
        // caller's bits are kept.
        if ((i & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // With i = 0 and an unchanged modifier, changed is 2, so changed & 3 equals 2 and the body
        // may be skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier2 bordered = BorderUtils.withBorder(modifier, 1, ((AppColors) composer.consume(ThemeSwitcher.defaultShapes)).outlineVariant(), ArrangementSpacing.shape(8));
            android.support.v4.media.session.c_2.b(bordered, PreviewIcon, null, PreviewLabel, null, null, composer, 3120, 52);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda2(modifier, i, 7, (byte) 0);
        }
    }
}
