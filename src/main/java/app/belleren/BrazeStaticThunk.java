/*
 * Turns a selector into one of thirty argument-free calls and returns the call's result from
 * invoke. The first sixteen cases involve the geofence manager class and the rest go to several
 * manager classes. Only the selector is stored, so invoke has no input beyond it.
 */
package app.belleren;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.c1_2;
import com.braze.managers.g0_2;
import com.braze.managers.h0_2;

import kotlin.jvm.functions.Function0;

public final class BrazeStaticThunk implements Function0 {

    /**
     * Read on each invoke; 0 to 12 reach static methods on the geofence manager, 16 to 28 reach
     * the other manager classes, and anything else reaches the default.
     */
    public final int selector;

    public BrazeStaticThunk(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached: each invoke repeats the selected call, so a target that computes or
        // builds something does so again every time.
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.G();
            case 1:
                return BrazeGeofenceManager.f();
            case 2:
                return BrazeGeofenceManager.m();
            case 3:
                return BrazeGeofenceManager.n();
            case 4:
                return BrazeGeofenceManager.E();
            case 5:
                return BrazeGeofenceManager.D();
            case 6:
                return BrazeGeofenceManager.t();
            case 7:
                return BrazeGeofenceManager.q();
            case 8:
                return BrazeGeofenceManager.w();
            case 9:
                return BrazeGeofenceManager.k();
            case 10:
                return BrazeGeofenceManager.F();
            case 11:
                return BrazeGeofenceManager.C();
            case 12:
                return BrazeGeofenceManager.p();
            case 13:
                return ((BrazeGeofenceManager.Companion) null).a();
            case 14:
                return ((BrazeGeofenceManager.Companion) null).b();
            case 15:
                return ((BrazeGeofenceManager.Companion) null).c();
            case 16:
                return com.braze.managers.b_2.b();
            case 17:
                return com.braze.managers.b0_2.a();
            case 18:
                return com.braze.managers.c_2.b();
            case 19:
                return c1_2.a();
            case 20:
                return c1_2.b();
            case 21:
                return com.braze.managers.g_2.a();
            case 22:
                return g0_2.b();
            case 23:
                return g0_2.i();
            case 24:
                return g0_2.e();
            case 25:
                return g0_2.c();
            case 26:
                return g0_2.f();
            case 27:
                return g0_2.h();
            case 28:
                return g0_2.d();
            // Selector 29 lands here, as does any negative or larger value, for example 100.
            default:
                return h0_2.a();
        }
    }
}
