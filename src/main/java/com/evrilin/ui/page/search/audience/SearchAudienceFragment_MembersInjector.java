/*
 * Writes a SearchAudienceFragment's view-model factory and analytics tracker into its fields.
 * injectMembers takes one value from each provider per call, factory first. The static setters
 * each assign a single field, so a caller can set one without building the injector.
 */
package com.evrilin.ui.page.search.audience;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAudienceFragment_MembersInjector implements MembersInjector<SearchAudienceFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public SearchAudienceFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SearchAudienceFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new SearchAudienceFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SearchAudienceFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(SearchAudienceFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * The value is an AnalyticsTracker, not the Analytics type that SearchMessagesFragment receives.
   */
  public static void injectAnalytics(SearchAudienceFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
