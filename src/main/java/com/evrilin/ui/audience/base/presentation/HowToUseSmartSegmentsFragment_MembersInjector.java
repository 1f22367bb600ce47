/*
 * Gives a HowToUseSmartSegmentsFragment its one dependency: injectMembers asks the provider for an
 * AnalyticsTracker and stores it in the fragment's analytics field through injectAnalytics.
 */
package com.evrilin.ui.audience.base.presentation;

import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToUseSmartSegmentsFragment_MembersInjector implements MembersInjector<HowToUseSmartSegmentsFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public HowToUseSmartSegmentsFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HowToUseSmartSegmentsFragment> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new HowToUseSmartSegmentsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(HowToUseSmartSegmentsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Direct field write, so analytics must be visible to this package; it can also be called alone
   * with a ready tracker.
   */
  public static void injectAnalytics(HowToUseSmartSegmentsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
