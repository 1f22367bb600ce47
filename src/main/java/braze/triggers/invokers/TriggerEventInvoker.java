/*
 * Function0 that, on each invoke, passes the held event to one of five static calls chosen by
 * index. Indexes 0 and 1 go to c_2, 2 and 3 go to f_2, and any other index goes to f_2.c.
 */
package braze.triggers.invokers;

import com.braze.triggers.actions.c_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class TriggerEventInvoker implements Function0 {
    public final int index;
    public final com.braze.triggers.events.b_2 event;

    public TriggerEventInvoker(com.braze.triggers.events.b_2 event, int index) {
        this.index = index;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return c_2.c(this.event);
            case 1:
                return c_2.d(this.event);
            case 2:
                return f_2.e(this.event);
            case 3:
                return f_2.b(this.event);
            // Any index outside 0 to 3, negatives included, lands here.
            default:
                return f_2.c(this.event);
        }
    }
}
