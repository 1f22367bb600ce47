/*
 * Zero-argument callback that passes its stored int, boxed as an Integer, to the wrapped
 * Function1. Every kind makes the same call, and the callback's result is dropped in favor of
 * Unit.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final int value;

    public IntCallback(final Function1 callback, final int value, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        // Each call passes the same value fixed at construction.
        Integer integer = this.value;
        switch (kind) {
            case 0:
                this.callback.invoke(integer);
                break;
            case 1:
                this.callback.invoke(integer);
                break;

            default:
                this.callback.invoke(integer);
                break;
        }
        return Unit.INSTANCE;
    }
}
