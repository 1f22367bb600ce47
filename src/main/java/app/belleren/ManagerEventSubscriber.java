/*
 * Delivers events to a g0_2 manager. trigger casts the incoming object to the event type tied to
 * the selector and calls the matching static a overload with the manager. The cast fixes which
 * overload is called at compile time, so an event of a type other than the one the selector
 * expects throws ClassCastException.
 */
package app.belleren;

import com.braze.events.IEventSubscriber;
import com.braze.managers.g0_2;

public final class ManagerEventSubscriber implements IEventSubscriber {

    public final int selector;

    public final g0_2 manager;

    public ManagerEventSubscriber(g0_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.selector) {
            case 0:
                g0_2.a(this.manager, (com.braze.events.internal.a0_2) obj);
                return;
            case 1:
                g0_2.a(this.manager, (com.braze.events.internal.b0_2) obj);
                return;
            case 2:
                g0_2.a(this.manager, (com.braze.events.internal.o_2) obj);
                return;
            default:
                g0_2.a(this.manager, (com.braze.events.internal.h_2) obj);
                return;
        }
    }
}
