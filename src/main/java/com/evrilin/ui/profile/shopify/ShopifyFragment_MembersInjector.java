/*
 * Sets a ShopifyFragment's viewModelFactory field from one provider. injectMembers asks the
 * provider for a factory on each call and passes it to the static injectFactory. That setter can
 * also be used directly with a factory already in hand.
 */
package com.evrilin.ui.profile.shopify;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopifyFragment_MembersInjector implements MembersInjector<ShopifyFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ShopifyFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShopifyFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ShopifyFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ShopifyFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ShopifyFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
