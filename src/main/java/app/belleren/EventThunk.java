/*
 * Defers one of two static calls on a stored event object: selector 0 sends it to the g0_2 class,
 * while any other value sends it to the request-framework class.
 */
package app.belleren;

import com.braze.managers.g0_2;

import kotlin.jvm.functions.Function0;

public final class EventThunk implements Function0 {

    public final int selector;

    public final com.braze.events.internal.o_2 event;

    public EventThunk(com.braze.events.internal.o_2 event, int selector) {
        this.selector = selector;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return g0_2.a(this.event);
            default:
                return com.braze.requests.framework.g_2.a(this.event);
        }
    }
}
