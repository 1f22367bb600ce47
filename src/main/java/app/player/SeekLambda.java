/*
 * Compose lambda like ItemsLambda but holding three longs. Each call passes the modifier, list,
 * longs and composer to ProgressBarsKt.BarList, with flags from l of the stored int with bit 0
 * set.
 */
package app.player;

import app.callbacks.s_2;

import app.util.TrackedArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class SeekLambda implements Function2 {
    public final long $$changed;
    public final long $aheadScene;
    public final long $appearance;
    public final TrackedArrayList $items;
    public final p_2 $modifier;
    public final int $layoutDirectionArg0;

    /**
     * The three longs fill $aheadScene, $$changed and $appearance in order, matching the argument
     * order of BarList.
     */
    public SeekLambda(p_2 modifier2, TrackedArrayList trackedArrayList, long j, long j2, long j3, int n) {
        this.$modifier = modifier2;
        this.$items = trackedArrayList;
        this.$aheadScene = j;
        this.$$changed = j2;
        this.$appearance = j3;
        this.$layoutDirectionArg0 = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        s_2 composer = (s_2)object;
        ((Integer)object2).intValue();
        // A stored 0 gives l(1), and a stored 4 gives l(5).
        int n = a1.c_2.l(1 | this.$layoutDirectionArg0);
        ProgressBarsKt.BarList(this.$modifier, this.$items, this.$aheadScene, this.$$changed, this.$appearance, composer, n);
        return Unit.INSTANCE;
    }
}
