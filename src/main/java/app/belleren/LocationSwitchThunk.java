/*
 * Defers one of three static calls on a captured location: selector 0 reaches the geofence
 * manager, 1 the p_2 manager class, and any other value the outgoing-event class. Only the
 * interface type is required, so any IBrazeLocation implementation can be stored.
 */
package app.belleren;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

public final class LocationSwitchThunk implements Function0 {

    public final int selector;

    public final IBrazeLocation location;

    public LocationSwitchThunk(IBrazeLocation iBrazeLocation, int selector) {
        this.selector = selector;
        this.location = iBrazeLocation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.J(this.location);
            case 1:
                return com.braze.managers.p_2.b(this.location);
            default:
                return com.braze.models.outgoing.event.a_2.b(this.location);
        }
    }
}
