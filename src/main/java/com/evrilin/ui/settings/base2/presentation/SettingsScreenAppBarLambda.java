/*
 * Renders the settings screen's app bar as a composable lambda that holds the screen callbacks. It
 * calls AppBar with a back-icon slot built from SettingsScreenBackIconLambda and a title slot
 * taken from a shared singleton lambda. Trace events wrap the call only while tracing is active.
 */
package com.evrilin.ui.settings.base2.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.evrilin.design.compose.component.appbar.AppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class SettingsScreenAppBarLambda implements Function2<Composer, Integer, Unit> {
    final SettingsCallbacks callbacks;

    public final void invoke(Composer composer, int changed) {
        // The whole body is skipped only when the flag bits equal 2 and the composer allows
        // skipping; any other combination recomposes the app bar.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1053301188, changed, -1, "com.evrilin.ui.settings.base2.presentation.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:56)");
            }
            // rememberComposableLambda keeps one back-icon lambda across recompositions while
            // refreshing the callbacks it captures.
            AppBarKt.AppBar(null, true, (Function3) ComposableLambdaKt.rememberComposableLambda(-232737242, true, new SettingsScreenBackIconLambda(this.callbacks), composer, 54), ComposableSingletons$SettingsScreenKt.INSTANCE.getLambda$415490215$com_evrilin_v6_4_0_release(), null, composer, 28080, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    SettingsScreenAppBarLambda(SettingsCallbacks settingsCallbacks) {
        this.callbacks = settingsCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
