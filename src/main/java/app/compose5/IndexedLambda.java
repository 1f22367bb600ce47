/*
 * Replays one RatioText call with the stored first and second values, using third with bit 0 set
 * as the flag word; the changed value given to invoke is ignored.
 */
package app.compose5;

import app.callbacks.Composer;
import app.callbacks.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedLambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;

    public IndexedLambda(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ComposeComponentsKt.RatioText(this.first, this.second, composer, ComposeUtils.updateChangedFlags(this.third | 1));
        return Unit.INSTANCE;
    }
}
