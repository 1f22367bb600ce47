/*
 * Composable lambda for the app bar's back icon. It takes the start modifier and draws
 * AppBarDefaults.ContentStart.BackIcon, whose click forwards to onBackClick on the screen
 * callbacks. The click handler is stored in the composition and rebuilt only when needed, so
 * repeated recompositions hand BackIcon the same function object.
 */
package com.evrilin.ui.settings.base2.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.evrilin.design.compose.component.appbar.AppBarDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class SettingsScreenBackIconLambda implements Function3<Modifier, Composer, Integer, Unit> {
    final SettingsCallbacks callbacks;

    public final void invoke(Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "startModifier");
        // When the caller has left the modifier's flag bits unset, they are filled in from
        // composer.changed: 4 marks a changed modifier and 2 marks an unchanged one.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // A changed modifier sets 4 rather than 2, so it can never pass this test and always
        // redraws the icon.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-232737242, changed, -1, "com.evrilin.ui.settings.base2.presentation.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:58)");
        }
        AppBarDefaults.ContentStart contentStart = AppBarDefaults.ContentStart.INSTANCE;
        composer.startReplaceGroup(5004770);
        boolean callbacksChanged = composer.changedInstance(this.callbacks);
        // Reuse the remembered back click handler unless the callbacks instance changed
        Object onBackClick = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks a slot with nothing remembered, which is the case on
        // the first composition.
        if (callbacksChanged || onBackClick == Composer.Companion.getEmpty()) {
            onBackClick = (Function0<Unit>) () -> {
                this.callbacks.onBackClick();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onBackClick);
        }
        Function0 onBackClickFunction = (Function0) onBackClick;
        composer.endReplaceGroup();
        // Masking with 14 forwards only the modifier's flag bits to BackIcon.
        contentStart.BackIcon(modifier, onBackClickFunction, composer, changed & 14 | AppBarDefaults.ContentStart.$stable << 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    SettingsScreenBackIconLambda(SettingsCallbacks settingsCallbacks) {
        this.callbacks = settingsCallbacks;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(Modifier modifier, Composer composer, Integer num) {
        invoke(modifier, composer, num.intValue());
        return Unit.INSTANCE;
    }
}
