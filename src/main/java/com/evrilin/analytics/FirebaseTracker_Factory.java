/*
 * Makes FirebaseTracker objects from a FirebaseAnalytics instance. get() fetches the instance from
 * the stored provider on every call and wraps it in a new tracker via newInstance, while create()
 * only saves the provider for later.
 */
package com.evrilin.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseTracker_Factory implements Factory<FirebaseTracker> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public FirebaseTracker_Factory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static FirebaseTracker_Factory create(Provider<FirebaseAnalytics> analyticsProvider) {
    return new FirebaseTracker_Factory(analyticsProvider);
  }

  public static FirebaseTracker newInstance(FirebaseAnalytics analytics) {
    return new FirebaseTracker(analytics);
  }
}
