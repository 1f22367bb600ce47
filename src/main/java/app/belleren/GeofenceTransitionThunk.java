/*
 * Pairs a string id with a transition type and forwards both, in that order, to one of two static
 * calls when invoked: selector 0 uses the geofence manager, and any other value uses the n_2
 * manager class. Both fields are fixed at construction.
 */
package app.belleren;

import com.braze.enums.GeofenceTransitionType;
import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceTransitionThunk implements Function0 {

    public final int selector;

    public final String id;

    public final GeofenceTransitionType transitionType;

    public GeofenceTransitionThunk(String str, GeofenceTransitionType geofenceTransitionType, int selector) {
        this.selector = selector;
        this.id = str;
        this.transitionType = geofenceTransitionType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.I(this.id, this.transitionType);
            default:
                return com.braze.managers.n_2.b(this.id, this.transitionType);
        }
    }
}
