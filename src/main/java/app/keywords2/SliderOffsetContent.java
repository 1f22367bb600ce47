/*
 * Two lambdas share one MutableState, chosen by variant. Variant 0 draws a plus icon whose tint
 * depends on the state's Boolean value. Any other variant takes two k_2 values, computes a pair of
 * fractions from their fields and stores the pair in the state as an m0_2. The state must hold a
 * Boolean when variant 0 draws, since its value is cast to Boolean there.
 */
package app.keywords2;

import androidx.compose.runtime.MutableState;
import app.callbacks.s_2;

import app.connection.ComposeSupport;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import j3.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.m_2;
import filter.combinators.p_2;

import app.ui.b2_2;
import app.ui.n0_2;
import app.ui.p0_2;

import app.drawing.f0_2;
import app.drawing.m0_2;

public final class SliderOffsetContent implements Function2 {
    public final int variant;
    public final MutableState offsetState;

    public SliderOffsetContent(MutableState mutableState, int i) {
        this.variant = i;
        this.offsetState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        MutableState mutableState = this.offsetState;
        switch (this.variant) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = (Integer) obj2;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // The icon gets padding 14 applied to m_2.b.
                    p_2 padding = androidx.compose.foundation.layout.d_2.l(m_2.b, 14);
                    y1.c_2 painter = ComposeSupport.loadVectorPainter(com.evrilin.R.drawable.ic_plus, 0, composer);
                    long j;
                    // True takes the tint from d() of the p0_2.a value; false takes iconColor from
                    // the AppColors read through ThemeSwitcher.defaultShapes.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer.W(-733572610);
                        j = ((n0_2) composer.k(p0_2.a)).d();
                    } else {
                        composer.W(-733571295);
                        j = ((AppColors) composer.k(ThemeSwitcher.defaultShapes)).iconColor();
                    }
                    composer.q(false);
                    b2_2.a(painter, null, padding, j, composer, 432, 0);
                } else {
                    composer.Q();
                }
                return unit;
            default:
                k_2 rect = (k_2) obj;
                k_2 rect2 = (k_2) obj2;
                rect.getClass();
                rect2.getClass();
                int i = rect2.a;
                float f = 0.0f;
                int i2 = rect2.d;
                int i3 = rect2.c;
                int i4 = rect2.b;
                int i5 = rect.c;
                int i6 = rect.b;
                int i7 = rect.d;
                int i8 = rect.a;
                float f2 = 1.0f;
                // f stays 0 unless rect2.a is below rect.c. It becomes 1 when rect2.c is at most
                // rect.a. Otherwise it is the midpoint of max(rect.a, rect2.a) and min(rect.c,
                // rect2.c), minus rect2.a, divided by rect2.c(). Example: rect a=0, c=100 and
                // rect2 a=50, c=150, with rect2.c() returning 100, give ((100+50)/2 - 50)/100 =
                // 0.25. The midpoint uses integer division, so the halving truncates.
                if (i < i5) {
                    if (i3 <= i8) {
                        f = 1.0f;
                    } else if (rect2.c() != 0) {
                        f = ((float) (((Math.min(i5, i3) + Math.max(i8, i)) / 2) - i)) / ((float) rect2.c());
                    }
                }
                // f2 follows the same rule on fields b and d, with a() as divisor. It is 0 when
                // rect2.b is not below rect.d or when a() is 0.
                if (i4 < i7) {
                    if (i2 <= i6) {
                        f2 = 1.0f;
                    } else if (rect2.a() != 0) {
                        f2 = ((float) (((Math.min(i7, i2) + Math.max(i6, i4)) / 2) - i4)) / ((float) rect2.a());
                    } else {
                        f2 = 0.0f;
                    }
                } else {
                    f2 = 0.0f;
                }
                // The two fractions go through f0_2.h and are wrapped in m0_2, replacing the
                // previous state value.
                mutableState.setValue(new m0_2(f0_2.h(f, f2)));
                return unit;
        }
    }
}
