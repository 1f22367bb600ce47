/*
 * Holds a value and a flag word for ComponentsKt.loadingIndicator and replays that call on invoke,
 * setting bit 0 of the flags before a1.c_2.l, ignoring the unboxed second argument and returning
 * Unit.
 */
package app.ui.components;

import app.callbacks.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntLambda implements Function2 {
    public final int value;
    public final int changedFlags;

    public IntLambda(int value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        ComponentsKt.loadingIndicator(this.value, a1.c_2.l(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
