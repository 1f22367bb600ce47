/*
 * Deferred factory: holds an action and a timeout and, when invoked as a Kotlin Function0, passes
 * both to f_2.a for id 0 or to h_2.a for any other id, returning that call's result.
 */
package app.audience.actions;

import com.braze.triggers.actions.a_2;
import com.braze.triggers.managers.f_2;
import com.braze.triggers.managers.h_2;

import kotlin.jvm.functions.Function0;

public final class ActionManagerSupplier implements Function0 {
    public final int id;
    public final a_2 action;
    public final long timeoutMillis;

    public ActionManagerSupplier(a_2 action, long timeoutMillis, int i) {
        this.id = i;
        this.action = action;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return f_2.a(action, timeoutMillis);
            default:
                return h_2.a(action, timeoutMillis);
        }
    }
}
