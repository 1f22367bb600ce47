/*
 * Sets a SettingsFragment's viewModelFactory field from a dagger.internal.Provider. The field is
 * typed SettingsViewModel.Factory rather than the general ViewModelProvider.Factory. injectMembers
 * resolves the provider on each call and hands the value to the static injectViewModelFactory,
 * which assigns the field directly.
 */
package com.evrilin.ui.settings.base2.presentation;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsViewModel.Factory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsViewModel.Factory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingsFragment instance, SettingsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
