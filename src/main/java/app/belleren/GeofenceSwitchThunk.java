/*
 * Stores one geofence and, on invoke, passes it to a static method of the geofence manager when
 * the selector is 0, or to a storage-package method for any other value, returning that call's
 * result.
 */
package app.belleren;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;
import com.braze.storage.b2_2;

import kotlin.jvm.functions.Function0;

public final class GeofenceSwitchThunk implements Function0 {

    public final int selector;

    public final BrazeGeofence geofence;

    public GeofenceSwitchThunk(BrazeGeofence brazeGeofence, int selector) {
        this.selector = selector;
        this.geofence = brazeGeofence;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.o(this.geofence);
            default:
                return b2_2.a(this.geofence);
        }
    }
}
