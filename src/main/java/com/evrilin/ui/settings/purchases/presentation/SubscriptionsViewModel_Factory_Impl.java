/*
 * Implements SubscriptionsViewModel.Factory, the type that SubscriptionsFragment receives in
 * viewModelFactory. It forwards create(params) to a SubscriptionsViewModel_Factory, which adds the
 * billing repository.
 */
package com.evrilin.ui.settings.purchases.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsViewModel_Factory_Impl implements SubscriptionsViewModel.Factory {
  private final SubscriptionsViewModel_Factory delegateFactory;

  SubscriptionsViewModel_Factory_Impl(SubscriptionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubscriptionsViewModel create(SubscriptionsSettingsParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<SubscriptionsViewModel.Factory> create(SubscriptionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubscriptionsViewModel_Factory_Impl(delegateFactory));
  }

  // Gives the same result as create: a new wrapper around the delegate, held by InstanceFactory so
  // that every get() returns it. Only the declared Provider type differs.
  public static dagger.internal.Provider<SubscriptionsViewModel.Factory> createFactoryProvider(
      SubscriptionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubscriptionsViewModel_Factory_Impl(delegateFactory));
  }
}
