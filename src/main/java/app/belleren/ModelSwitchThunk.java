/*
 * Wraps one model object and, on invoke, passes it to one of six static methods of the w_2 manager
 * class, selected by the int; each result is returned unchanged.
 */
package app.belleren;

import kotlin.jvm.functions.Function0;

public final class ModelSwitchThunk implements Function0 {

    public final int selector;

    public final com.braze.models.n_2 model;

    public ModelSwitchThunk(com.braze.models.n_2 model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        com.braze.models.n_2 model = this.model;
        switch (selector) {
            case 0:
                return com.braze.managers.w_2.b(model);
            case 1:
                return com.braze.managers.w_2.c(model);
            case 2:
                return com.braze.managers.w_2.d(model);
            case 3:
                return com.braze.managers.w_2.f(model);
            case 4:
                return com.braze.managers.w_2.a(model);
            // Selector 5 and any unexpected value, for example 12, resolve to this call.
            default:
                return com.braze.managers.w_2.e(model);
        }
    }
}
