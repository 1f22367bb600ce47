/*
 * Fills a SelectUserTagFragment's factory, analytics and marketingAnalytics fields from three
 * providers, in that order. The constructor and create only keep the providers. injectMembers
 * resolves each provider afresh on every call and passes the value to the matching static setter.
 * The setters assign the fields directly, so the fields must be visible from this package, and the
 * setters can run alone with prebuilt values.
 */
package com.evrilin.ui.profile.tags.select.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserTagFragment_MembersInjector implements MembersInjector<SelectUserTagFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Typed AnalyticsTracker, unlike the Analytics that this package's view-model factory receives.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public SelectUserTagFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  public static MembersInjector<SelectUserTagFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new SelectUserTagFragment_MembersInjector(factoryProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  /**
   * A throwing get() ends injection at that point: if the factory provider fails, none of the
   * three fields is set.
   */
  @Override
  public void injectMembers(SelectUserTagFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMarketingAnalytics(instance, marketingAnalyticsProvider.get());
  }

  public static void injectFactory(SelectUserTagFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(SelectUserTagFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectMarketingAnalytics(SelectUserTagFragment instance, MarketingAnalytics marketingAnalytics) {
    instance.marketingAnalytics = marketingAnalytics;
  }
}
