/*
 * Supplies SettingsViewModel objects backed by an ObserveLocalPagesUC provider. get() pulls one
 * use case from the provider and hands it to newInstance, which calls the constructor. Each get()
 * therefore yields a new view model, while create merely stores the provider.
 */
package com.evrilin.ui.settings.base.presentation;

import com.evrilin.ui.settings.base.domain.uc.ObserveLocalPagesUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ObserveLocalPagesUC> observePagesUCProvider;

  public SettingsViewModel_Factory(Provider<ObserveLocalPagesUC> observePagesUCProvider) {
    this.observePagesUCProvider = observePagesUCProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(observePagesUCProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<ObserveLocalPagesUC> observePagesUCProvider) {
    return new SettingsViewModel_Factory(observePagesUCProvider);
  }

  public static SettingsViewModel newInstance(ObserveLocalPagesUC observePagesUC) {
    return new SettingsViewModel(observePagesUC);
  }
}
