/*
 * Sets the Analytics field of a FbPermissionsNotGrantedFragment that already exists, reading the
 * provider once each time injectMembers runs.
 */
package com.evrilin.ui.signin.base.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FbPermissionsNotGrantedFragment_MembersInjector implements MembersInjector<FbPermissionsNotGrantedFragment> {
  private final Provider<Analytics> analyticsProvider;

  public FbPermissionsNotGrantedFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FbPermissionsNotGrantedFragment> create(Provider<Analytics> analyticsProvider) {
    return new FbPermissionsNotGrantedFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FbPermissionsNotGrantedFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. Calling this
   * alone with any Analytics skips the provider.
   */
  public static void injectAnalytics(FbPermissionsNotGrantedFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
