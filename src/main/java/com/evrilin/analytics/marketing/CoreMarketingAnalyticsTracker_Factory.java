/*
 * Constructs CoreMarketingAnalyticsTracker objects around an Analytics instance. Each get() reads
 * the analytics object from the stored provider and passes it to newInstance, so every call yields
 * a new tracker. create() only wraps the provider.
 */
package com.evrilin.analytics.marketing;

import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreMarketingAnalyticsTracker_Factory implements Factory<CoreMarketingAnalyticsTracker> {
  private final Provider<Analytics> analyticsProvider;

  public CoreMarketingAnalyticsTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CoreMarketingAnalyticsTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static CoreMarketingAnalyticsTracker_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new CoreMarketingAnalyticsTracker_Factory(analyticsProvider);
  }

  public static CoreMarketingAnalyticsTracker newInstance(Analytics analytics) {
    return new CoreMarketingAnalyticsTracker(analytics);
  }
}
