/*
 * Binds a k0_2 instance and passes it to one of that class's two static methods on invoke:
 * selector 0 picks b, and every other value, including 1 and negatives, picks a.
 */
package app.belleren;

import com.braze.managers.k0_2;

import kotlin.jvm.functions.Function0;

public final class DataStoreSwitchThunk implements Function0 {

    public final int selector;

    public final k0_2 manager;

    public DataStoreSwitchThunk(k0_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return k0_2.b(this.manager);
            default:
                return k0_2.a(this.manager);
        }
    }
}
