/*
 * Wraps a FirebaseAnalytics instance in a final field so it can be injected as its own type.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseHolder {
    public final FirebaseAnalytics analytics;
    public FirebaseHolder(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
