/*
 * Produces DeviceIdProvider objects around a FirebaseAnalytics instance. get() asks the stored
 * provider for the analytics object on each call and constructs a new DeviceIdProvider through
 * newInstance. create() merely wraps the provider.
 */
package com.evrilin.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceIdProvider_Factory implements Factory<DeviceIdProvider> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public DeviceIdProvider_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static DeviceIdProvider_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new DeviceIdProvider_Factory(firebaseAnalyticsProvider);
  }

  /**
   * Callers that already hold a FirebaseAnalytics can use this and skip the provider.
   */
  public static DeviceIdProvider newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new DeviceIdProvider(firebaseAnalytics);
  }
}
