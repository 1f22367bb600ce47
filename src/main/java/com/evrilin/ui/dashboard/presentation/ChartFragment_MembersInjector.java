/*
 * Injects a ChartFragment's view model factory: injectMembers takes one ViewModelProvider.Factory
 * from the provider, and injectFactory writes it into the fragment's viewModelFactory field.
 */
package com.evrilin.ui.dashboard.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartFragment_MembersInjector implements MembersInjector<ChartFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ChartFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChartFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ChartFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ChartFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so the field can also be set directly with a factory obtained elsewhere,
   * without the provider.
   */
  public static void injectFactory(ChartFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
