/*
 * Fills four fields of an AudienceFragment that already exists: injectMembers takes the prefs, the
 * view-model factory, the analytics tracker and the marketing analytics from their providers and
 * writes each one through its static inject method. The fields are assigned directly, so they
 * cannot be private. Injection has to run before the fragment reads any of these fields, and this
 * class does not decide when that happens.
 */
package com.evrilin.ui.audience.base.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.prefs.UserPrefs;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudienceFragment_MembersInjector implements MembersInjector<AudienceFragment> {
  private final Provider<UserPrefs> prefsProvider;

  /**
   * A ViewModelProvider.Factory, which AndroidX uses to create view models; the fragment receives
   * the factory, not a view model.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public AudienceFragment_MembersInjector(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  public static MembersInjector<AudienceFragment> create(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new AudienceFragment_MembersInjector(prefsProvider, factoryProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  @Override
  public void injectMembers(AudienceFragment instance) {
    // The four writes follow field declaration order, and each provider is asked once per call.
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMarketingAnalytics(instance, marketingAnalyticsProvider.get());
  }

  public static void injectPrefs(AudienceFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(AudienceFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(AudienceFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectMarketingAnalytics(AudienceFragment instance, MarketingAnalytics marketingAnalytics) {
    instance.marketingAnalytics = marketingAnalytics;
  }
}
