/*
 * Function0 that returns c_2.b(action) when index is 0 and c_2.a(action) for any other index,
 * negatives included.
 */
package braze.triggers.invokers;

import com.braze.triggers.actions.c_2;

import kotlin.jvm.functions.Function0;

public final class TriggerSupplier implements Function0 {
    public final int index;
    public final c_2 action;

    public TriggerSupplier(c_2 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return c_2.b(this.action);
            default:
                return c_2.a(this.action);
        }
    }
}
