/*
 * Supplies ResolveLaunchDestinationUseCase objects to Dagger by taking an AppPrefs and an
 * Analytics from two providers and passing them to the constructor through newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.prefs.AppPrefs;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveLaunchDestinationUseCase_Factory implements Factory<ResolveLaunchDestinationUseCase> {
  private final Provider<AppPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public ResolveLaunchDestinationUseCase_Factory(Provider<AppPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ResolveLaunchDestinationUseCase get() {
    // Each call asks both providers again and builds a new use case, so the factory keeps no
    // instance between calls. Whether the prefs or analytics object is shared depends on what each
    // provider returns.
    return newInstance(prefsProvider.get(), analyticsProvider.get());
  }

  public static ResolveLaunchDestinationUseCase_Factory create(Provider<AppPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ResolveLaunchDestinationUseCase_Factory(prefsProvider, analyticsProvider);
  }

  public static ResolveLaunchDestinationUseCase newInstance(AppPrefs prefs, Analytics analytics) {
    return new ResolveLaunchDestinationUseCase(prefs, analytics);
  }
}
