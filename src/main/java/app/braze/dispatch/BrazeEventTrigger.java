/*
 * One subscriber class serves five event routes. The constructor stores an owner object and a
 * type, and trigger() casts both the owner and the incoming event to the pair that type expects
 * before delegating. Only type 3 has its logic shown here: it logs the SDK authentication error
 * with its code and then emits on the integration's refresh trigger.
 */
package app.braze.dispatch;

import app.analytics.integrations.BrazeIntegration;

import com.braze.dispatch.h_2;
import com.braze.events.BrazeSdkAuthenticationErrorEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.c0_2;
import com.braze.events.internal.p_2;
import com.braze.events.internal.y_2;
import com.braze.managers.n_2;
import com.braze.managers.y0_2;

import kotlin.Unit;

public final class BrazeEventTrigger implements IEventSubscriber {
    public final int type;
    /**
     * Despite its name, this holds the owner object that each branch casts and passes on, so its
     * runtime class must match type.
     */
    public final Object kind;

    public BrazeEventTrigger(Object kind, int type) {
        this.type = type;
        this.kind = kind;
    }

    public final void trigger(Object event) {
        switch (type) {
            case 0:
                h_2.a((h_2) this.kind, (com.braze.events.internal.dispatchmanager.c_2) event);
                break;
            case 1:
                n_2.a((n_2) this.kind, (y_2) event);
                break;
            case 2:
                y0_2.a((y0_2) this.kind, (p_2) event);
                break;
            case 3:
                BrazeIntegration integration = (BrazeIntegration) this.kind;
                BrazeSdkAuthenticationErrorEvent authEvent = (BrazeSdkAuthenticationErrorEvent) event;
                BrazeIntegration.getLogger().error("Braze authentication failed, code: " + authEvent.getErrorCode());
                // Unit is emitted because the signal carries no data; the error code appears only
                // in the log line above.
                integration.refreshTrigger.emit(Unit.INSTANCE);
                break;
            // Any type above 3, or below 0, takes this branch and expects the owner to be
            // com.braze.triggers.managers.f_2.
            default:
                com.braze.triggers.managers.f_2.a((com.braze.triggers.managers.f_2) this.kind, (c0_2) event);
                break;
        }
    }
}
