package app.util3;

import android.app.Activity;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.suggestedevents.ViewObserver;

/**
 * Hands AppUtils.kt's R8 copies of the Facebook SDK's event store and suggested-events layout
 * observer on to the SDK. Those SDK classes are internal to Kotlin callers but public on the JVM,
 * so the Kotlin file reaches them through this class.
 */
public final class FacebookEventStore {

    private FacebookEventStore() {
    }

    /** Persists every pending event of an AppEventCollection. */
    public static void persistAll(Object collection) {
        AppEventStore.persistEvents((AppEventCollection) collection);
    }

    /** Persists the events of one AccessTokenAppIdPair (a SessionEventsState). */
    public static void persist(Object key, Object events) {
        AppEventStore.persistEvents((AccessTokenAppIdPair) key, (SessionEventsState) events);
    }

    public static void startTracking(Activity activity) {
        ViewObserver.startTrackingActivity(activity);
    }

    public static void stopTracking(Activity activity) {
        ViewObserver.stopTrackingActivity(activity);
    }
}
