/*
 * Sets the SubscriptionsViewModel.Factory on a SubscriptionsFragment that already exists, reading
 * the provider once each time injectMembers runs.
 */
package com.evrilin.ui.settings.purchases.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<SubscriptionsViewModel.Factory> factoryProvider;

  public SubscriptionsFragment_MembersInjector(Provider<SubscriptionsViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SubscriptionsFragment> create(Provider<SubscriptionsViewModel.Factory> factoryProvider) {
    return new SubscriptionsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns straight to the fragment's viewModelFactory field, so that field must be reachable
   * from this package. Calling this directly with any factory skips the provider.
   */
  public static void injectFactory(SubscriptionsFragment instance, SubscriptionsViewModel.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
