/*
 * Captures a geofence manager instance and routes it on invoke to one of four static methods of
 * the same class. Selectors 0, 1 and 2 each name a method; 3 and every other value use the
 * default, so no selector is rejected.
 */
package app.belleren;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceManagerThunk implements Function0 {

    public final int selector;

    public final BrazeGeofenceManager manager;

    public GeofenceManagerThunk(BrazeGeofenceManager brazeGeofenceManager, int selector) {
        this.selector = selector;
        this.manager = brazeGeofenceManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.s(this.manager);
            case 1:
                return BrazeGeofenceManager.b(this.manager);
            case 2:
                return BrazeGeofenceManager.u(this.manager);
            default:
                return BrazeGeofenceManager.x(this.manager);
        }
    }
}
