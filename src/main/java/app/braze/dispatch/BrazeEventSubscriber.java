/*
 * A subscriber that forwards each event it receives, together with the stored f_2 instance, to the
 * static f_2.a overload that matches the kind fixed at construction.
 */
package app.braze.dispatch;

import com.braze.dispatch.f_2;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.b0_2;

public final class BrazeEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final f_2 dispatcher;

    public BrazeEventSubscriber(f_2 dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    public final void trigger(Object event) {
        // The cast must match the posted event type: kind 0 expects b0_2 and any other kind a0_2,
        // and a mismatch throws ClassCastException.
        if (kind == 0) {
            f_2.a(dispatcher, (b0_2) event);
        } else {
            f_2.a(dispatcher, (a0_2) event);
        }
    }
}
