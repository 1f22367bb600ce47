/*
 * Renders an automation block button as a composable. The incoming modifier goes through helper
 * calls with an 8-unit shape and a fraction of 1.0. It then gets a width-1 border in the theme's
 * outline color and a click handler. A surface in the theme's surface color draws content built
 * from the button's view state. The method follows the restart-group protocol: start a group,
 * compute dirty flags, run or skip the body, end the group, and register a recompose block that
 * replays the same arguments.
 */
package app.automation.button;

import app.callbacks.RecomposeScope;
import app.callbacks.CompositionLocal;
import app.callbacks.Composer;

import app.chat.compose.SwitchLambda;

import androidx.compose.foundation.layout.d_2;

import com.google.android.gms.internal.measurement.h5_2;

import app.flow4.EventBus;

import app.automations.list.ComposeLambdaDispatcher;

import kotlin.jvm.functions.Function0;

import app.ui.theme2.ThemeSwitcher;

import app.ui.theme3.AppColors;

import filter.combinators.Modifier2;

import shapes.ArrangementSpacing;

import app.ui.lambdas.BorderStroke;

import app.connection.ComposeSupport;

import interaction.AuthHeaders;

import app.ui.attachments.BorderUtils;

import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;

public abstract class AutomationBlockButtonComposables {

    public static final void Render(AutomationBlockButtonVs button, Modifier2 modifier, Function0 onClick, Composer composer, int i) {
        // Calling getClass on each argument throws NullPointerException at once if any of the
        // three is null.
        button.getClass();
        modifier.getClass();
        onClick.getClass();
        composer.startRestartGroup(1371074691);
        // Each parameter adds a two-bit pair to the caller's flags: 4 or 2 for button, 32 or 16
        // for modifier, 256 or 128 for onClick, using the higher value when it changed. With i = 0
        // and nothing changed, dirty is 2 | 16 | 128 = 146.
        int dirty = i | (composer.changed(button) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Skips the body when no parameter changed since the last composition.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            float f = 8;
            Modifier2 sized = d_2.c(h5_2.r(modifier, ArrangementSpacing.shape(f)), 1.0f);
            CompositionLocal localShapes = ThemeSwitcher.defaultShapes;
            Modifier2 bordered = BorderUtils.withBorder(sized, 1, ((AppColors) composer.consume(localShapes)).outline(), ArrangementSpacing.shape(f));
            Object current = composer.rememberedValue();
            // The value stored in the current slot is reused as the interaction source. Only when
            // the slot is empty is a new one taken from AuthHeaders.remember, and either one is
            // cast to EventBus.
            Object interactionSource = current == androidx.compose.runtime.Composer.Companion.getEmpty() ? AuthHeaders.remember(composer) : current;
            Modifier2 clicked = androidx.compose.foundation.d_2.b(bordered, (EventBus) interactionSource, BorderStroke.create(0.0f, 6, 0L, true), false, null, onClick, 28);
            long color = ((AppColors) composer.consume(localShapes)).surface();
            ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(-1948239161, new ComposeLambdaDispatcher(button, 13), composer);
            ComposeSupport.DrawSurfaceBackground(clicked, null, color, 0L, null, 0.0f, content, composer, 1572864, 58);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The recompose block holds the original flags and all three arguments, so a later
            // recomposition re-runs Render with the same inputs.
            scope.block = new SwitchLambda(i, 27, button, modifier, onClick);
        }
    }
}
