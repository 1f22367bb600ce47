/*
 * Wraps a long value and a selector so that one Function0 object can stand for any of fourteen
 * static calls into the com.braze packages. The constructor fixes both fields, and each invoke()
 * passes the long to the call that kind picks and returns that call's result unchanged.
 */
package app.braze.dispatch;

import com.braze.managers.c0_2;
import com.braze.managers.g0_2;
import com.braze.managers.j_2;
import com.braze.managers.k0_2;
import com.braze.managers.n_2;
import com.braze.managers.r_2;
import com.braze.managers.s_2;
import com.braze.managers.w_2;

import kotlin.jvm.functions.Function0;

public final class BrazeCallbackTask implements Function0 {
    public final int kind;
    /**
     * The argument handed unchanged to whichever target kind selects; it is read on each invoke
     * and never modified.
     */
    public final long number;

    public BrazeCallbackTask(int kind, long number) {
        this.kind = kind;
        this.number = number;
    }

    public final Object invoke() {
        // Kinds 0 to 12 each pick a fixed target; any other value, negative ones included, falls
        // through to the default branch, so an out-of-range kind still runs
        // com.braze.triggers.managers.f_2.a rather than failing.
        switch (kind) {
            case 0:
                return com.braze.dispatch.f_2.c(this.number);
            case 1:
                return c0_2.a(this.number);
            case 2:
                return g0_2.a(this.number);
            case 3:
                return g0_2.c(this.number);
            case 4:
                return j_2.a(this.number);
            case 5:
                return k0_2.a(this.number);
            case 6:
                return n_2.c(this.number);
            case 7:
                return n_2.a(this.number);
            case 8:
                return r_2.b(this.number);
            case 9:
                return s_2.a(this.number);
            case 10:
                return w_2.a(this.number);
            case 11:
                return com.braze.models.outgoing.event.a_2.b(this.number);
            case 12:
                return com.braze.triggers.managers.d_2.a(this.number);
            default:
                return com.braze.triggers.managers.f_2.a(this.number);
        }
    }
}
