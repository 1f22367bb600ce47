/*
 * Binds an f_2 instance and a selector into a Function0; invoke() hands the stored instance to one
 * of four static f_2 methods and returns whatever that call returns.
 */
package app.braze.dispatch;

import com.braze.dispatch.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeDispatchAction implements Function0 {
    public final int kind;
    public final f_2 dispatcher;

    public BrazeDispatchAction(f_2 dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    public final Object invoke() {
        // Kinds 0, 1 and 2 map to a, c and d; every other value goes to b.
        switch (kind) {
            case 0:
                return f_2.a(dispatcher);
            case 1:
                return f_2.c(dispatcher);
            case 2:
                return f_2.d(dispatcher);
            default:
                return f_2.b(dispatcher);
        }
    }
}
