/*
 * Builds ButtonSettingsViewModel instances with their analytics dependency. get() asks
 * analyticsProvider for a value on every call and passes it to newInstance. create only wraps the
 * provider. newInstance can be called directly when an Analytics object is already at hand.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation;

import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ButtonSettingsViewModel_Factory implements Factory<ButtonSettingsViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public ButtonSettingsViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ButtonSettingsViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static ButtonSettingsViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new ButtonSettingsViewModel_Factory(analyticsProvider);
  }

  public static ButtonSettingsViewModel newInstance(Analytics analytics) {
    return new ButtonSettingsViewModel(analytics);
  }
}
