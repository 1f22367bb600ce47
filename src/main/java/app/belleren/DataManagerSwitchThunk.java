/*
 * Carries one manager object and on invoke hands it to one of six static calls across three
 * classes, two per class, picked by selector; the result is returned as is.
 */
package app.belleren;

import kotlin.jvm.functions.Function0;

public final class DataManagerSwitchThunk implements Function0 {

    public final int selector;

    public final com.braze.managers.d_2 manager;

    public DataManagerSwitchThunk(com.braze.managers.d_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        com.braze.managers.d_2 manager = this.manager;
        switch (selector) {
            case 0:
                return com.braze.managers.f_2.a(manager);
            case 1:
                return com.braze.managers.f_2.b(manager);
            case 2:
                return com.braze.managers.g_2.c(manager);
            case 3:
                return com.braze.managers.g_2.b(manager);
            case 4:
                return com.braze.managers.j_2.a(manager);
            // Selector 5 and every value outside 0 to 4 take this branch, so an unexpected
            // selector still makes a call rather than failing.
            default:
                return com.braze.managers.j_2.b(manager);
        }
    }
}
