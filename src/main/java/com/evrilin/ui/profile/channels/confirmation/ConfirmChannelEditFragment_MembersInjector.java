/*
 * Injects an AnalyticsTracker into a ConfirmChannelEditFragment after it has been created:
 * injectMembers pulls the tracker from the provider and hands it to injectAnalytics, which assigns
 * the fragment's analytics field.
 */
package com.evrilin.ui.profile.channels.confirmation;

import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmChannelEditFragment_MembersInjector implements MembersInjector<ConfirmChannelEditFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ConfirmChannelEditFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConfirmChannelEditFragment> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new ConfirmChannelEditFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ConfirmChannelEditFragment instance) {
    // Each injection asks the provider again, so whether fragments share one tracker depends on
    // its binding.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ConfirmChannelEditFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
