/*
 * Composable for a clickable automation block row. It derives changed flags, decides from them
 * whether to compose, and caches a click wrapper around function0. It then draws text on the block
 * background with the Preview lambda. Finally it registers a restart lambda that re-invokes it
 * with the same arguments.
 */
package app.ui.screens2;

import app.callbacks.Composer;
import app.callbacks.CompositionLocal;
import app.callbacks.RecomposeScope;

import app.compose.lambda.ComposableLambdaImpl;

import app.profile.ui.PreviewContentLambda;

import app.ui.html.FunctionWrapper;

import app.ui.theme2.ThemeSwitcher;

import app.ui.theme3.AppColors;

import android.support.v4.media.session.c_2;

import com.google.android.gms.internal.measurement.h5_2;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.jvm.functions.Function0;

import spacing.ArrangementSpacing;

import textvalue.Text;

import androidx.compose.ui.graphics.RectangleShapeKt;

public abstract class AutomationBlockComposables {
    public static final void BlockContent(Modifier2 modifier, Text text, Function0 function0, Composer composer, int i) {
        Composer h = composer;
        text.getClass();
        function0.getClass();
        random.Y(-1150379666);

        // 6 is always ORed in, and bit 0x100 or 0x80 records whether h.i(function0) reported a
        // change; text adds no bits here.
        int i4 = i | 6 | (h.i(function0) ? 0x100 : 0x80);
        // Example: with i = 0 and function0 unchanged, i4 = 0x86 and i4 & 0x93 = 0x82, so the
        // second argument is true.
        if (random.N(i4 & 0x1, (i4 & 0x93) != 0x92)) {
            Modifier2 modifier2 = ModifierCompanion.INSTANCE;
            Modifier2 modifierR = h5_2.r(androidx.compose.foundation.layout.a_2.n(modifier2, 16, 8),
                    ArrangementSpacing.of(12));

            // z is true only when the 0x380 bits equal exactly 0x100, for example when i carries
            // none there and h.i(function0) returned true; the wrapper is then rebuilt around the
            // current function0.
            boolean z = (i4 & 0x380) == 256;
            Object objK = random.K();
            Object obj = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The wrapper is also built on the first composition, when the slot holds
            // androidx.compose.runtime.Composer.Companion.getEmpty().
            if (z || objK == obj) {
                objK = new FunctionWrapper(0xd, function0);
                h.h0(objK);
            }

            CompositionLocal colors = ThemeSwitcher.defaultShapes;
            Modifier2 modifierB = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.d_2.c(modifierR, null,
                            (Function0) objK, 7),
                    ((AppColors) h.k(colors)).getBlockBackground(),
                    RectangleShapeKt.getRectangleShape());
            long jH = ((AppColors) h.k(colors)).
                    getContentColor();

            c_2.c(modifierB, Preview, null, text, jH, null, 0L,
                    null, 0L, h, 0xc30, 0x1e4);
            // The caller's modifier is not applied in this branch, and the restart lambda receives
            // ModifierCompanion.INSTANCE in its place.
            modifier = modifier2;
        }
        else {
            random.Q();
        }
        RecomposeScope recomposeScopeS = h.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d =
                    new ScreenContentLambda(
                            i, 0, modifier, text, function0);
        }
    }

    public static final ComposableLambdaImpl Preview;

    static {

        Preview = new ComposableLambdaImpl(
                new PreviewContentLambda(25),

                -52991002, false);
    }
}
