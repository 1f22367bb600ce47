/*
 * Fills an EditTagsFragment's factory, analytics and marketingAnalytics fields from three
 * providers, in that order. The constructor and create only keep the providers. injectMembers then
 * resolves each one once per call and hands the value to its static setter. The setters assign the
 * fields directly, so they can also run on their own with values already built.
 */
package com.evrilin.ui.profile.tags.edit.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTagsFragment_MembersInjector implements MembersInjector<EditTagsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Marketing events get their own tracker type, separate from the AnalyticsTracker above.
   */
  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public EditTagsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  public static MembersInjector<EditTagsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new EditTagsFragment_MembersInjector(factoryProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  /**
   * A get() that throws stops the sequence and leaves that field and those after it unset. For
   * example, a throw from the analytics provider leaves analytics and marketingAnalytics unset.
   */
  @Override
  public void injectMembers(EditTagsFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMarketingAnalytics(instance, marketingAnalyticsProvider.get());
  }

  public static void injectFactory(EditTagsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(EditTagsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectMarketingAnalytics(EditTagsFragment instance, MarketingAnalytics marketingAnalytics) {
    instance.marketingAnalytics = marketingAnalytics;
  }
}
