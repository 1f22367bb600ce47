/*
 * Acts as a one-argument function that moves a map camera controller so that it centres on a fixed
 * LatLng at zoom 15, and then returns Unit.
 */
package location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.map.MapCameraController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraCenterAction implements Function1 {

    public final int kind;
    public final LatLng latLng;

    public CameraCenterAction(LatLng latLng, int kind) {
        this.kind = kind;
        this.latLng = latLng;
    }

    public Object invoke(Object t) {
        // Both branches run the same steps, so every value of kind ends in the same camera move.
        switch(kind) {
            case 0:
                MapCameraController mapController = (MapCameraController) t;
                // Calling getClass on the controller throws NullPointerException when the argument
                // is null, before any camera work starts.
                mapController.getClass();
                // Zoom is fixed at 15 whatever the controller's current zoom.
                CameraPosition cameraUpdate = CameraPosition.fromLatLngZoom(latLng, 15f);
                cameraUpdate.getClass();
                mapController.setPosition(cameraUpdate);
                break;
            default:
                MapCameraController mapController2 = (MapCameraController) t;
                mapController2.getClass();
                CameraPosition cameraUpdate2 = CameraPosition.fromLatLngZoom(latLng, 15f);
                cameraUpdate2.getClass();
                mapController2.setPosition(cameraUpdate2);
                break;
        }
        return Unit.INSTANCE;
    }
}
