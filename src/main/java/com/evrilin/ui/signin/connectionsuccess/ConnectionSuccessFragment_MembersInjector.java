/*
 * Fills the one injectable field of a ConnectionSuccessFragment. injectMembers reads an
 * AnalyticsTracker from its provider, and the static setter writes it straight into the fragment's
 * analytics field.
 */
package com.evrilin.ui.signin.connectionsuccess;

import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionSuccessFragment_MembersInjector implements MembersInjector<ConnectionSuccessFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ConnectionSuccessFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConnectionSuccessFragment> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new ConnectionSuccessFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ConnectionSuccessFragment instance) {
    // The provider is read on each call, so injecting twice replaces the field. The field must be
    // reachable from this package.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ConnectionSuccessFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
