/*
 * Delivers events to a j_2 manager, which can accept five event types: trigger casts the incoming
 * object by selector and calls the matching static a overload together with the manager. Selector
 * 3 expects the public BrazeUserChangeEvent, while the others expect internal event classes.
 */
package app.belleren;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class UserChangeSubscriber implements IEventSubscriber {

    public final int selector;

    public final com.braze.managers.j_2 manager;

    public UserChangeSubscriber(com.braze.managers.j_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.selector) {
            case 0:
                com.braze.managers.j_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            case 1:
                com.braze.managers.j_2.a(this.manager, (com.braze.events.internal.c_2) obj);
                return;
            case 2:
                com.braze.managers.j_2.a(this.manager, (com.braze.events.internal.b_2) obj);
                return;
            case 3:
                com.braze.managers.j_2.a(this.manager, (BrazeUserChangeEvent) obj);
                return;
            // Selector 4 and any unknown value expect a d_2 event; passing any other type here
            // throws ClassCastException at the cast.
            default:
                com.braze.managers.j_2.a(this.manager, (com.braze.events.internal.d_2) obj);
                return;
        }
    }
}
