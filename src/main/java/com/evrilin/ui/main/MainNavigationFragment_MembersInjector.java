/*
 * Sets the single injected field of a MainNavigationFragment. injectMembers takes one
 * ViewModelProvider.Factory from the provider and stores it.
 */
package com.evrilin.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNavigationFragment_MembersInjector implements MembersInjector<MainNavigationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MainNavigationFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainNavigationFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MainNavigationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MainNavigationFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The value lands in viewModelFactory, which must be reachable from this package for the direct
   * assignment to compile.
   */
  public static void injectFactory(MainNavigationFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
