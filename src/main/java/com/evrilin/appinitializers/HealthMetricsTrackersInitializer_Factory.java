/*
 * Produces HealthMetricsTrackersInitializer objects around a DebugTracker. get() asks the stored
 * provider for the tracker at call time and passes it to newInstance, yielding a new initializer
 * each call. The tracker can come from DebugTracker_Factory, which needs a Context and DevPrefs.
 */
package com.evrilin.appinitializers;

import com.evrilin.analytics.DebugTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HealthMetricsTrackersInitializer_Factory implements Factory<HealthMetricsTrackersInitializer> {
  private final Provider<DebugTracker> debugTrackerProvider;

  public HealthMetricsTrackersInitializer_Factory(Provider<DebugTracker> debugTrackerProvider) {
    this.debugTrackerProvider = debugTrackerProvider;
  }

  @Override
  public HealthMetricsTrackersInitializer get() {
    return newInstance(debugTrackerProvider.get());
  }

  public static HealthMetricsTrackersInitializer_Factory create(
      Provider<DebugTracker> debugTrackerProvider) {
    return new HealthMetricsTrackersInitializer_Factory(debugTrackerProvider);
  }

  public static HealthMetricsTrackersInitializer newInstance(DebugTracker debugTracker) {
    return new HealthMetricsTrackersInitializer(debugTracker);
  }
}
