/*
 * Composable for a clickable button row that follows the same steps as BlockContent. It computes
 * changed flags, caches a click wrapper around function0, and draws on the button background. The
 * drawing uses a keyed composable lambda built from textBlockButtonVs, along with its title and
 * subtitle. Finally it registers a restart lambda.
 */
package app.ui.screens2;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;

import app.compose.ComposeLambda2;
import app.compose.content.ComposeContentLambda;
import app.compose.lambda.ComposableLambdaKt;
import app.ui.html.FunctionWrapper;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import android.support.v4.media.session.c_2;

import com.google.android.gms.internal.measurement.h5_2;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.jvm.functions.Function0;

import spacing.ArrangementSpacing;

import androidx.compose.ui.graphics.RectangleShapeKt;

public abstract class AutomationBlockScaffold {
    public static final void Scaffold(Modifier2 modifier, TextBlockButtonVs textBlockButtonVs, Function0 function0, Composer composer, int i) {
        int i2;
        Composer h = composer;
        textBlockButtonVs.getClass();
        function0.getClass();
        random.Y(1079224049);
        i2 = i | 6;
        // Flags are derived only for parameters whose bits the caller left at zero; bit 64 picks
        // h.i over h.g for textBlockButtonVs, and 0x20 means changed while 0x10 means unchanged.
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? h.g(textBlockButtonVs) : h.i(textBlockButtonVs)) ? 0x20 : 0x10;
        }
        if ((i & 0x180) == 0) {
            i2 |= h.i(function0) ? 0x100 : 0x80;
        }
        if (random.N(i2 & 1, (i2 & 147) != 146)) {
            Modifier2 modifier2 = ModifierCompanion.INSTANCE;
            Modifier2 modifierR = h5_2.r(androidx.compose.foundation.layout.a_2.n(modifier2, 16, 8), ArrangementSpacing.of(12));
            boolean z = true;
            // z holds only when the 0x380 bits are exactly 0x100, meaning function0 was marked
            // changed either by the caller's flags or by h.i; a new FunctionWrapper is then built.
            if ((i2 & 0x380) != 256) {
                z = false;
            }
            Object objK = random.K();
            if (z || objK == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                objK = new FunctionWrapper(0xe, function0);
                h.h0(objK);
            }

            Modifier2 modifierB = androidx.compose.foundation.a_2.b(androidx.compose.foundation.d_2.c(modifierR, null, (Function0) objK, 7), ((AppColors) h.k(ThemeSwitcher.defaultShapes)).getButtonBackground(), RectangleShapeKt.getRectangleShape());

            c_2.c(modifierB, ComposableLambdaKt.e(-878571143, new ComposeLambda2(textBlockButtonVs, 26), h), null, textBlockButtonVs.title, 0L, textBlockButtonVs.subtitle, 0L, null, 0L, h, 0x30, 0x1d4);
            // From here the restart lambda gets ModifierCompanion.INSTANCE rather than the
            // caller's modifier, which this branch never applies.
            modifier = modifier2;
        } else {
            random.Q();
        }
        RecomposeScope recomposeScopeS = h.s();
        if (recomposeScopeS != null) {
            // Captures the original flags i, not i2, so a restart recomputes them.
            recomposeScopeS.d = new ComposeContentLambda(i, 28, modifier, textBlockButtonVs, function0);
        }
    }
}
