/*
 * Supplies MarketingAnalytics by resolving a CoreMarketingAnalyticsTracker and a BrazeIntegration
 * from their providers and passing both to AppModule.INSTANCE.provideMarketingAnalytics. Neither
 * dependency is touched when the factory is built, and both are looked up again on each get().
 */
package com.evrilin.di.app;

import com.evrilin.analytics.marketing.CoreMarketingAnalyticsTracker;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.integration.BrazeIntegration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMarketingAnalyticsFactory implements Factory<MarketingAnalytics> {
  private final Provider<CoreMarketingAnalyticsTracker> coreTrackerProvider;

  private final Provider<BrazeIntegration> brazeIntegrationProvider;

  public AppModule_ProvideMarketingAnalyticsFactory(Provider<CoreMarketingAnalyticsTracker> coreTrackerProvider, Provider<BrazeIntegration> brazeIntegrationProvider) {
    this.coreTrackerProvider = coreTrackerProvider;
    this.brazeIntegrationProvider = brazeIntegrationProvider;
  }

  @Override
  public MarketingAnalytics get() {
    // The core tracker provider is called before the Braze integration provider, matching the
    // module method's parameter order.
    return provideMarketingAnalytics(coreTrackerProvider.get(), brazeIntegrationProvider.get());
  }

  public static AppModule_ProvideMarketingAnalyticsFactory create(Provider<CoreMarketingAnalyticsTracker> coreTrackerProvider, Provider<BrazeIntegration> brazeIntegrationProvider) {
    return new AppModule_ProvideMarketingAnalyticsFactory(coreTrackerProvider, brazeIntegrationProvider);
  }

  public static MarketingAnalytics provideMarketingAnalytics(CoreMarketingAnalyticsTracker coreTracker, BrazeIntegration brazeIntegration) {
    // The static form lets a caller that already holds both objects skip the providers; either way
    // a null result ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMarketingAnalytics(coreTracker, brazeIntegration));
  }
}
