/*
 * A two-argument function that calls PromoScreensKt.HowItWorks with a stored HowItWorksBlock; both
 * switch branches make the same call, so kind does not change what is rendered.
 */
package app.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntLambda implements Function2 {
    public final int kind;
    public final HowItWorksBlock block;

    /**
     * Only scope and kind are stored.
     */
    public IntLambda(HowItWorksBlock scope, int paddingDp, int kind) {
        this.kind = kind;
        this.block = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changedFlags;
        switch (kind) {
            case 0:
                changedFlags = a1.c_2.l(1);
                PromoScreensKt.HowItWorks(this.block, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;

            default:
                changedFlags = a1.c_2.l(1);
                PromoScreensKt.HowItWorks(this.block, (a1.s_2) p1, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
