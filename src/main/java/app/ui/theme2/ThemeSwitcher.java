/*
 * Supplies the app's AppColors through a Compose CompositionLocal and wraps content in a theme
 * chosen by a dark flag. themedSurface resolves dark, falling back to the system setting, and
 * remembers DarkPalette or LightPalette for that flag. It provides that palette as localAppColors
 * and composes the content through ThemedContentLambda, which builds the Material theme for the
 * same flag. At the end it registers a ThemedSwitchLambda so the call can be repeated.
 */
package app.ui.theme2;

import app.callbacks.b2_2;
import app.callbacks.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.callbacks.s_2;


import app.ui.theme3.AppColors;
import app.ui.theme3.DarkPalette;
import app.ui.theme3.LightPalette;

public abstract class ThemeSwitcher {
    /**
     * Static local, so a reader outside any provider gets DarkPalette.INSTANCE from the factory.
     */
    public static final ProvidableCompositionLocal localAppColors;

    static {
        kotlin.jvm.functions.Function0<AppColors> factory = () -> DarkPalette.INSTANCE; // DefaultsFactory(21)
        localAppColors = CompositionLocalKt.staticCompositionLocalOf(factory);
    }

    /** The same AppColors local under the names the decompiled callers use. */
    public static final ProvidableCompositionLocal defaultShapes = localAppColors;
    public static final ProvidableCompositionLocal localColors = localAppColors;
    public static final ProvidableCompositionLocal LOCAL = localAppColors;
    public static final ProvidableCompositionLocal LocalAppColors = localAppColors;
    public static final ProvidableCompositionLocal LOCAL_COLORS = localAppColors;

    public static final void themedSurface(boolean dark, i1.b_2 content, s_2 composer, int changed, int defaults) {
        composer.Y(1834236744);
        int dirty;
        // dark owns the 6/4/2 slot and content the 48/32/16 slot; dark is compared only when it
        // was passed, that is, when defaults bit 1 is clear.
        if ((changed & 6) == 0) {
            dirty = ((defaults & 1) == 0 && composer.h(dark) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        // 0x13 reads bit 0 and the low bit of both slots, so the body runs unless bit 0 is clear
        // and both slots hold 2 or 6.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            } else if ((defaults & 1) != 0) {
                // Follows the system theme when no value was passed.
                dark = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, 0);
            }
            composer.r();
            // The palette is remembered with dark as its key, so it is chosen again whenever
            // dark changes.
            boolean darkChanged = composer.h(dark);
            Object rememberedValue = composer.K();
            if (darkChanged || rememberedValue == Composer.Companion.getEmpty()) {
                if (dark) {
                    rememberedValue = DarkPalette.INSTANCE;
                } else {
                    rememberedValue = LightPalette.INSTANCE;
                }
                composer.h0(rememberedValue);
            }
            AppColors colors = (AppColors) rememberedValue;
            // Content reads colors through localAppColors, while ThemedContentLambda picks its own
            // palette again from the same dark value.
            c_2.a(localAppColors.provides(colors),
                    i1.c_2.e(1294777992, new ThemedContentLambda(content, dark), composer), composer, 56);
        } else {
            composer.Q();
        }
        b2_2 endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // Stores the resolved dark together with the original masks; ThemedSwitchLambda adds
            // bit 0 when it replays.
            endRestartGroup.d = new ThemedSwitchLambda(dark, content, changed, defaults);
        }
    }
}
