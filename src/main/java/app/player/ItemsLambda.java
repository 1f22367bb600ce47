/*
 * Compose lambda that holds a modifier, a TrackedArrayList, four longs and an int. On each call it
 * forwards them with the composer to ProgressBarsKt.TimedBarList. The int argument is unboxed but
 * its value is dropped; the flags come from l of the stored int with bit 0 set.
 */
package app.player;

import app.callbacks.s_2;

import app.util.TrackedArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

public final class ItemsLambda implements Function2 {
    public final long $$changed;
    public final long $$default;
    public final long $characterCount;
    public final TrackedArrayList $items;
    public final p_2 $modifier;
    public final long $boxUpdaterStateAlpha;
    public final int $layoutDirectionArg0;

    /**
     * The four longs fill $characterCount, $$default, $$changed and $boxUpdaterStateAlpha in
     * order, the same order TimedBarList receives them.
     */
    public ItemsLambda(p_2 modifier2, TrackedArrayList trackedArrayList, long j, long j2, long j3, long j4, int n) {
        this.$modifier = modifier2;
        this.$items = trackedArrayList;
        this.$characterCount = j;
        this.$$default = j2;
        this.$$changed = j3;
        this.$boxUpdaterStateAlpha = j4;
        this.$layoutDirectionArg0 = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        s_2 composer = (s_2)object;
        ((Integer)object2).intValue();
        // Setting bit 0 changes only even values: a stored 6 gives l(7), while a stored 7 also
        // gives l(7).
        int n = a1.c_2.l(this.$layoutDirectionArg0 | 1);
        ProgressBarsKt.TimedBarList(this.$modifier, this.$items, this.$characterCount, this.$$default, this.$$changed, this.$boxUpdaterStateAlpha, composer, n);
        return Unit.INSTANCE;
    }
}
