/*
 * Fills the one injectable field of an ExistingProfileFoundWarningFragment. injectMembers reads an
 * Analytics from its provider, and the static setter writes it straight into the fragment's
 * analytics field.
 */
package com.evrilin.ui.signin.existingprofile;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExistingProfileFoundWarningFragment_MembersInjector implements MembersInjector<ExistingProfileFoundWarningFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ExistingProfileFoundWarningFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ExistingProfileFoundWarningFragment> create(Provider<Analytics> analyticsProvider) {
    return new ExistingProfileFoundWarningFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ExistingProfileFoundWarningFragment instance) {
    // This fragment receives Analytics, not the AnalyticsTracker that the connection success
    // fragment gets. Each call reads the provider again.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ExistingProfileFoundWarningFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
