/*
 * Injects a DevSettingsFragment's view model factory: injectMembers takes one
 * ViewModelProvider.Factory from the stored provider, and injectFactory assigns it to the
 * fragment's viewModelFactory field.
 */
package com.evrilin.ui.dev.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevSettingsFragment_MembersInjector implements MembersInjector<DevSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DevSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DevSettingsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DevSettingsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DevSettingsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so a factory already in hand can be written into the fragment without going through a
   * provider.
   */
  public static void injectFactory(DevSettingsFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
