/*
 * Sets ButtonSettingsFragment's view-model factory field from a provider. injectMembers takes one
 * factory from factoryProvider on each call and stores it through injectFactory. Until one of them
 * runs, the fragment's factory field keeps whatever value it already had.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonSettingsFragment_MembersInjector implements MembersInjector<ButtonSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ButtonSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ButtonSettingsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ButtonSettingsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ButtonSettingsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The field is assigned directly from this class, so it can't be private in the fragment.
   */
  public static void injectFactory(ButtonSettingsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
