/*
 * Supplies the settings fragment's composable content in two nested levels that share the same
 * fragment. id 0 wraps everything in ThemeSwitcher.theme and hands it a remembered SettingsContent
 * with id 1. That inner level reads the fragment's view model, turns its state flow into a
 * composable value and draws SettingsScreen.screen. Both levels skip to the group end when their
 * $changed bits say nothing needs redrawing.
 */
package app.settings;

import androidx.lifecycle.g1_2;

import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaKt;
import app.ui.theme2.ThemeSwitcher;

import com.evrilin.ui.settings.base2.presentation.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsContent(SettingsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        SettingsFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // rememberLambda under key -441412282 keeps the inner id-1 callback across
                    // recompositions instead of rebuilding the themed content lambda each time.
                    ThemeSwitcher.theme(false, ComposableLambdaKt.rememberLambda(-441412282, new SettingsContent(fragment, 1), $composer), $composer, 48, 1);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every id other than 0 takes this branch, not only 1.
            default: {
                g1_2 viewModel = fragment.viewModel;
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // The view model is passed twice: its state value is the screen state, and the
                    // view model itself acts as SettingsActions. The state value is cast straight
                    // to SettingsViewState.
                    SettingsScreen.screen((SettingsViewState) androidx.compose.runtime.d_2.a(((SettingsViewModel) viewModel.getValue()).state, $composer).getValue(),
                            (SettingsViewModel) viewModel.getValue(), $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
