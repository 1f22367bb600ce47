/*
 * Holds one manager instance and, on invoke, passes it to one of five static methods of that same
 * manager class, chosen by selector. The instance is only handed on as an argument; this class
 * never calls its members directly.
 */
package app.belleren;

import kotlin.jvm.functions.Function0;

public final class BrazeManagerSwitchThunk implements Function0 {

    public final int selector;

    public final com.braze.managers.w_2 manager;

    public BrazeManagerSwitchThunk(int selector, com.braze.managers.w_2 manager) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        com.braze.managers.w_2 manager = this.manager;
        switch (selector) {
            case 0:
                return com.braze.managers.w_2.c(manager);
            case 1:
                return com.braze.managers.w_2.a(manager);
            case 2:
                return com.braze.managers.w_2.b(manager);
            case 3:
                return com.braze.managers.w_2.e(manager);
            // Selector 4 and any unmatched value end here.
            default:
                return com.braze.managers.w_2.d(manager);
        }
    }
}
