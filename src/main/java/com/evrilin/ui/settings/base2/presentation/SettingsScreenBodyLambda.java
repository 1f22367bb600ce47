/*
 * Composable body of the settings screen scaffold, holding the view state and the callbacks. Each
 * run draws exactly one of two things: Content with the state and callbacks when the state is
 * non-null, or Loader when the state is null. The padding parameter is only checked for null and
 * is not applied in either branch.
 */
package com.evrilin.ui.settings.base2.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class SettingsScreenBodyLambda implements Function3<PaddingValues, Composer, Integer, Unit> {
    final SettingsCallbacks callbacks;
    final SettingsVs state;

    public final void invoke(PaddingValues paddingValues, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // The body is skipped only when the flag bits equal 16 and the composer allows skipping,
        // so the previous output is reused.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1441562957, changed, -1, "com.evrilin.ui.settings.base2.presentation.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:71)");
        }
        SettingsVs settingsVs = this.state;
        // The replace group around the conditional Content call keeps the composition's group
        // structure aligned whether or not Content was emitted.
        composer.startReplaceGroup(1932435781);
        if (settingsVs != null) {
            SettingsScreenKt.Content(settingsVs, this.callbacks, composer, 0);
        }
        composer.endReplaceGroup();
        // Show the loader until the state is available
        if (settingsVs == null) {
            SettingsScreenKt.Loader(composer, 0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    SettingsScreenBodyLambda(SettingsVs settingsVs, SettingsCallbacks settingsCallbacks) {
        this.state = settingsVs;
        this.callbacks = settingsCallbacks;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(PaddingValues paddingValues, Composer composer, Integer num) {
        invoke(paddingValues, composer, num.intValue());
        return Unit.INSTANCE;
    }
}
