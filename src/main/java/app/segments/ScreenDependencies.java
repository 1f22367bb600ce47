/*
 * Groups the page repository, analytics tracker and feature toggles that a screen uses into one
 * immutable holder. The constructor throws NullPointerException on any null argument, so all three
 * fields are always set.
 */
package app.segments;

import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.flags.v2.FeatureToggles;

import factory.PageRepository;

public final class ScreenDependencies {

    public final PageRepository pageRepository;

    public final AnalyticsTracker analytics;

    public final FeatureToggles settings;

    public ScreenDependencies(PageRepository pageRepository, AnalyticsTracker analytics, FeatureToggles settings) {
        pageRepository.getClass();
        analytics.getClass();
        settings.getClass();
        this.pageRepository = pageRepository;
        this.analytics = analytics;
        this.settings = settings;
    }
}
