/*
 * Composables for the button settings screen. Content puts an EditorSectionLambda holding all
 * callbacks on a ThemeSwitcher.themedSurface. UrlField shows a URL text input with an error line
 * picked from the error set. BackButton hands a remembered click wrapper and the shared
 * ButtonSettingsDefaults content to z1_2.a. Each function builds a flag int with one bit pair per
 * parameter, runs its body only when composer.N returns true, and otherwise calls composer.Q. Each
 * ends by setting scope.d to an object that calls the same function again with the original
 * arguments and the caller's flags.
 */
package evrilin.automation.buttonsettings;

import app.callbacks.b2_2;
import app.callbacks.s_2;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import app.compose5.ComposeComponentsKt;
import app.dispatch4.SnippetScreenLambda;
import app.ui.html.FunctionWrapper;
import app.ui.screens.ContentLambda2;
import app.ui.screens.EditorSectionLambda;
import app.ui.theme2.ThemeSwitcher;

import app.caption.CaptionError;

import com.evrilin.R;

import filter.combinators.m_2;
import filter.combinators.p_2;

import app.state.w0_2;

import app.ui.z1_2;

import ui.content.OptionalTextContent;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ButtonSettingsScreenKt {
    public static final void UrlField(Function1 setUrl, Function0 openUrlInBrowser, OpenUrl openUrl, Set set, s_2 composer, int i) {
        composer.Y(-269451977);
        // Each parameter adds one of two values depending on the composer check: setUrl adds 4 or
        // 2, openUrlInBrowser 32 or 16, openUrl 256 or 128, and set 2048 or 1024. openUrl is
        // checked with composer.g, the others with composer.i.
        int i3 = i | (composer.i(setUrl) ? 4 : 2) | (composer.i(openUrlInBrowser) ? 32 : 16)
                | (composer.g(openUrl) ? 256 : 128) | (composer.i(set) ? 2048 : 1024);
        // Mask 1171 covers bit 0 plus the low bit of each pair. The test is false only when all
        // four low bits are set and bit 0 is clear; for example, i = 0 with every check false
        // gives 2|16|128|1024 = 1170.
        if (composer.N(i3 & 1, (i3 & 1171) != 1170)) {
            composer.W(50334924);
            String url = openUrl.url;
            p_2 modifier = androidx.compose.foundation.layout.a_2.n(m_2.b, 16, 8);
            String label = i8.g_2.D(R.string.automation_button_settings_button_action_open_website_url, composer);
            String str2;
            // EmptyUrl is tested first, so it wins when both errors are in the set; with neither,
            // the error text is null.
            if (set.contains(CaptionError.EmptyUrl)) {
                composer.W(-1245289121);
                str2 = i8.g_2.D(R.string.automation_button_settings_error_url_empty, composer);
                composer.q(false);
            } else if (set.contains(CaptionError.InvalidUrl)) {
                composer.W(-1245284383);
                str2 = i8.g_2.D(R.string.automation_button_settings_error_url_invalid, composer);
                composer.q(false);
            } else {
                composer.W(50989798);
                composer.q(false);
                str2 = null;
            }
            w0_2 options = new w0_2(0, 7, 119);
            ComposeComponentsKt.TextInput(modifier, url, null, null, str2, label, null, i1.c_2.e(299960905, new OptionalTextContent(url, openUrlInBrowser, 4, (byte) 0), composer), false, 0, 0, options, null, false, null, false, null, null, setUrl, composer, 905969670, i3 << 27 & 0x70000000 | 0x6180, 1551564);
            composer.q(false);
        } else {
            composer.Q();
        }
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ContentLambda2(setUrl, openUrlInBrowser, openUrl, set, i, 29);
        }
    }

    public static final void Content(ButtonSettingsVs vs, Function1 setUrl, Function0 backClick, Function1 url, Function0 saveClick, Function0 updateCaption, Function0 clearErrors, Function0 editUrlClick, s_2 composer, int i) {
        composer.Y(-418291674);
        // vs always adds its pair. Each later parameter adds its pair only when the caller left
        // those bits of i at zero, so caller-supplied bits are kept; for example, i with 48 set
        // skips the setUrl check.
        int i3 = (composer.i(vs) ? 4 : 2) | i;
        if ((i & 48) == 0) {
            i3 |= composer.i(setUrl) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.i(backClick) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.i(url) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.i(saveClick) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i3 |= composer.i(updateCaption) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i3 |= composer.i(clearErrors) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i3 |= composer.i(editUrlClick) ? 8388608 : 4194304;
        }
        // 4793491 is bit 0 plus the eight low bits 2, 16, 128, 1024, 8192, 65536, 524288 and
        // 4194304. As in UrlField, the test is false only when all eight are set and bit 0 is
        // clear.
        if (composer.N(i3 & 1, (i3 & 4793491) != 4793490)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            ThemeSwitcher.themedSurface(false, i1.c_2.e(780138636, new EditorSectionLambda(vs, context, editUrlClick, clearErrors, setUrl, url, saveClick, updateCaption, backClick, 7), composer), composer, 48, 1);
        } else {
            composer.Q();
        }
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ButtonSettingsComposable(vs, setUrl, backClick, url, saveClick, updateCaption, clearErrors, editUrlClick, i);
        }
    }

    public static final void BackButton(Function0 backClick, s_2 composer, int i) {
        composer.Y(338805254);
        int i2 = (composer.i(backClick) ? 4 : 2) | i;
        if (composer.N(i2 & 1, (i2 & 3) != 2)) {
            // i5 is 1 when bits 1 to 3 of i2 equal 4, for example when i = 0 and
            // composer.i(backClick) returns true.
            int i5 = (14 & i2) == 4 ? 1 : 0;
            Object remembered = composer.K();
            // Recreate the click wrapper only when the callback changed
            if (i5 != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new FunctionWrapper(11, backClick);
                composer.h0(remembered);
            }
            z1_2.a((Function0) remembered, null, false, ButtonSettingsDefaults.composableContent, composer, 24576, 14);
        } else {
            composer.Q();
        }
        b2_2 scope = composer.s();
        if (scope != null) {
            scope.d = new SnippetScreenLambda(backClick, i, 7);
        }
    }
}
