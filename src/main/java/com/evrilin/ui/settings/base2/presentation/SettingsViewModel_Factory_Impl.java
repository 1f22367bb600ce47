/*
 * Adapts SettingsViewModel_Factory to the SettingsViewModel.Factory interface. Code that holds the
 * interface can create a view model from SettingsParams alone, and the delegate fills in the
 * injected dependencies.
 */
package com.evrilin.ui.settings.base2.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory_Impl implements SettingsViewModel.Factory {
  private final SettingsViewModel_Factory delegateFactory;

  SettingsViewModel_Factory_Impl(SettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsViewModel create(SettingsParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<SettingsViewModel.Factory> create(SettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsViewModel_Factory_Impl(delegateFactory));
  }

  // Builds the same wrapper as create; only the declared Provider type differs. InstanceFactory
  // returns that one wrapper on every get().
  public static dagger.internal.Provider<SettingsViewModel.Factory> createFactoryProvider(
      SettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsViewModel_Factory_Impl(delegateFactory));
  }
}
