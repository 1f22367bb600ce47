/*
 * Fills the three injected fields of a ProRequiredDialogFragment (user prefs, analytics and
 * marketing analytics), each from its own provider. injectMembers resolves the providers one at a
 * time and writes each value through its static inject method. The static methods can also be
 * called alone to set a single field.
 */
package com.evrilin.ui.globalaction.pro;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.prefs.UserPrefs;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProRequiredDialogFragment_MembersInjector implements MembersInjector<ProRequiredDialogFragment> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public ProRequiredDialogFragment_MembersInjector(Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  public static MembersInjector<ProRequiredDialogFragment> create(Provider<UserPrefs> userPrefsProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new ProRequiredDialogFragment_MembersInjector(userPrefsProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  @Override
  public void injectMembers(ProRequiredDialogFragment instance) {
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMarketingAnalytics(instance, marketingAnalyticsProvider.get());
  }

  public static void injectUserPrefs(ProRequiredDialogFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Takes com.mobile.analytics.Analytics, a type separate from MarketingAnalytics, which goes into
   * its own field below.
   */
  public static void injectAnalytics(ProRequiredDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMarketingAnalytics(ProRequiredDialogFragment instance, MarketingAnalytics marketingAnalytics) {
    instance.marketingAnalytics = marketingAnalytics;
  }
}
