/*
 * A two-argument function that calls PromoScreensKt.BusinessValue with a stored TextValue; both
 * kinds make the same call.
 */
package app.ui.navigation;

import com.evrilin.design.value.TextValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextValueLambda implements Function2 {
    public final int kind;
    public final TextValue value;
    public final int changed;

    public TextValueLambda(TextValue value, int i, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        int changedFlags;
        switch (kind) {
            case 0:
                // ORs 1 into the stored flags before a1.c_2.l, so 6 becomes 7 and an odd value
                // stays the same.
                changedFlags = a1.c_2.l(this.changed | 1);
                PromoScreensKt.BusinessValue(this.value, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;

            default:
                changedFlags = a1.c_2.l(this.changed | 1);
                PromoScreensKt.BusinessValue(this.value, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
