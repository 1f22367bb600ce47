/*
 * injectMembers takes one ViewModelProvider.Factory from the stored provider and hands it to
 * injectFactory, which writes it into the fragment's factory field; nothing is resolved until
 * injectMembers runs.
 */
package com.evrilin.ui.globalaction.pro.paywall.success;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets SubscriptionSuccessFragment's injected view model factory.
 */
public final class SubscriptionSuccessFragment_MembersInjector implements MembersInjector<SubscriptionSuccessFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SubscriptionSuccessFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SubscriptionSuccessFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SubscriptionSuccessFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionSuccessFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static and public, so a factory the caller already holds can be set directly, with no injector
   * or provider needed.
   */
  public static void injectFactory(SubscriptionSuccessFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
