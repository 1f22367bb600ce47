/*
 * Sends a MetaUoAuthStatus.ShownEvent carrying the given parameter to the analytics tracker. Both
 * arguments are dereferenced first, so a null fails before anything is tracked.
 */
package app.signin3;

import com.mobile.analytics.generated.MetaUoAuthStatus;
import com.mobile.analytics.generated.MetaUoAuthStatusParam;

import com.mobile.analytics.AnalyticsTracker;

public abstract class MetaUoAuthStatusTracker {
    public static final void trackShown(AnalyticsTracker analyticsTracker, MetaUoAuthStatusParam metaUoAuthStatusParam) {
        analyticsTracker.getClass();
        metaUoAuthStatusParam.getClass();
        analyticsTracker.track(new MetaUoAuthStatus.ShownEvent(metaUoAuthStatusParam));
    }
}
