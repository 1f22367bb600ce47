/*
 * Implements AutomationHostViewModel.Factory on top of AutomationHostViewModel_Factory: create
 * forwards its params to get, which resolves the remaining dependencies. The two static methods
 * wrap a single adapter in an InstanceFactory, so the provider they return yields that adapter
 * every time. They differ only in the declared Provider type.
 */
package com.evrilin.ui.automations.host.base.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationHostViewModel_Factory_Impl implements AutomationHostViewModel.Factory {
  private final AutomationHostViewModel_Factory delegateFactory;

  AutomationHostViewModel_Factory_Impl(AutomationHostViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutomationHostViewModel create(AutomationHostParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<AutomationHostViewModel.Factory> create(AutomationHostViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationHostViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AutomationHostViewModel.Factory> createFactoryProvider(
      AutomationHostViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationHostViewModel_Factory_Impl(delegateFactory));
  }
}
