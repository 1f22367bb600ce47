/*
 * Groups the page repository, user source, page collector and analytics tracker with its own
 * mutable state flow.
 */
package app.flow.ops;

import com.mobile.analytics.AnalyticsTracker;
import app.defaults.Constants;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;

public final class PageCoordinator {
    public final PageRepository gateway;
    public final UserSource dataSource;
    public final PageCollector collector;
    public final AnalyticsTracker dispatcher;
    public final MutableStateFlow2 scope;

    public PageCoordinator(PageRepository gateway, UserSource dataSource,
            PageCollector collector, AnalyticsTracker dispatcher) {
        this.gateway = gateway;
        this.dataSource = dataSource;
        this.collector = collector;
        this.dispatcher = dispatcher;
        // A fresh state flow is created for each coordinator, starting at Constants.DEFAULT, so
        // coordinators never share this state.
        this.scope = FlowKt.mutableStateFlow(Constants.DEFAULT);
    }
}
