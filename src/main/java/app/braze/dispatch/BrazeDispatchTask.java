/*
 * Captures a long, an f_2 instance and a selector so that invoke() can later call the static f_2.a
 * or f_2.b with both values and return its result.
 */
package app.braze.dispatch;

import com.braze.dispatch.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeDispatchTask implements Function0 {
    public final int kind;
    public final long delayMs;
    public final f_2 dispatcher;

    public BrazeDispatchTask(long delayMs, f_2 dispatcher, int kind) {
        this.kind = kind;
        this.delayMs = delayMs;
        this.dispatcher = dispatcher;
    }

    public final Object invoke() {
        // Only kind 0 selects a; any other value, not just 1, selects b.
        if (kind == 0) {
            return f_2.a(delayMs, dispatcher);
        } else {
            return f_2.b(delayMs, dispatcher);
        }
    }
}
