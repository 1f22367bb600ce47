/*
 * Delivers events to an h1_2 manager: with selector 0, trigger treats the object as a q_2 event,
 * otherwise as a t_2 event, and calls the static a overload for that type with the manager. An
 * event of the wrong type fails at the cast.
 */
package app.belleren;

import com.braze.events.IEventSubscriber;
import com.braze.managers.h1_2;

public final class SessionEventSubscriber implements IEventSubscriber {

    public final int selector;

    public final h1_2 manager;

    public SessionEventSubscriber(h1_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.selector) {
            case 0:
                h1_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            default:
                h1_2.a(this.manager, (com.braze.events.internal.t_2) obj);
                return;
        }
    }
}
