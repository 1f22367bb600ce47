/*
 * Adapts AutomationListViewModel2_Factory to the AutomationListViewModel2.Factory interface, so
 * callers supply only the params. Both static methods wrap one new adapter in an InstanceFactory,
 * so the returned provider always hands back that same adapter.
 */
package com.evrilin.ui.automations.list2.base.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationListViewModel2_Factory_Impl implements AutomationListViewModel2.Factory {
  private final AutomationListViewModel2_Factory delegateFactory;

  AutomationListViewModel2_Factory_Impl(AutomationListViewModel2_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutomationListViewModel2 create(AutomationListParams params) {
    // Delegates directly to get. Each call therefore yields a new view model.
    return delegateFactory.get(params);
  }

  public static Provider<AutomationListViewModel2.Factory> create(AutomationListViewModel2_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationListViewModel2_Factory_Impl(delegateFactory));
  }

  // Same as create, typed as dagger.internal.Provider for callers that need that type.
  public static dagger.internal.Provider<AutomationListViewModel2.Factory> createFactoryProvider(
      AutomationListViewModel2_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationListViewModel2_Factory_Impl(delegateFactory));
  }
}
