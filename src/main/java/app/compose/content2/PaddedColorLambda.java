/*
 * Works as a composable content lambda inside a layout scope. It draws a divider line in the
 * stored color. The divider's modifier is built from the padding value by a helper and then
 * combined with Alignment.boxAlignment.
 */
package app.compose.content2;

import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import filter.combinators.Alignment;
import filter.combinators.Alignment2;
import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import app.compose5.ComposeComponentsKt;

import layout.LayoutScope;

public final class PaddedColorLambda implements Function3 {

    public final float padding;
    public final long color;

    public PaddedColorLambda(float padding, long color) {
        this.padding = padding;
        this.color = color;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Composer composer = (Composer) object2;
        ((Integer) object3).getClass();
        ((LayoutScope) object).getClass();
        {
            Modifier2 modifier = androidx.compose.foundation.layout.d_2.l(ModifierCompanion.INSTANCE, padding);
            Alignment2 alignment = Alignment.boxAlignment;
            Modifier2 aligned = androidx.compose.foundation.layout.b_2.a.b(modifier, alignment);
            // The aligned modifier is passed last, after two zero arguments, so padding and
            // alignment both apply to the divider.
            ComposeComponentsKt.DividerLine(0, 0, color, composer, aligned);
            return Unit.INSTANCE;
        }
    }
}
