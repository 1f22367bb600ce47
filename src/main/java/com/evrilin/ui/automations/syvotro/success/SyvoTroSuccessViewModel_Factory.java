/*
 * Creates SyvoTroSuccessViewModel objects from a SyvoTroSuccessParams value supplied at call time
 * plus Analytics and AppPrefs drawn from providers; get gathers the provided pieces and
 * newInstance runs the constructor with params first.
 */
package com.evrilin.ui.automations.syvotro.success;

import com.evrilin.data.prefs.AppPrefs;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class SyvoTroSuccessViewModel_Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public SyvoTroSuccessViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * Each call resolves both providers again and builds a new view model; the params are passed
   * straight through without being kept.
   */
  public SyvoTroSuccessViewModel get(SyvoTroSuccessParams input) {
    return newInstance(input, analyticsProvider.get(), appPrefsProvider.get());
  }

  public static SyvoTroSuccessViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new SyvoTroSuccessViewModel_Factory(analyticsProvider, appPrefsProvider);
  }

  public static SyvoTroSuccessViewModel newInstance(SyvoTroSuccessParams input,
      Analytics analytics, AppPrefs appPrefs) {
    return new SyvoTroSuccessViewModel(input, analytics, appPrefs);
  }
}
