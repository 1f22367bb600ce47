/*
 * Adapts AutomationListViewModel_Factory to the AutomationListViewModel.Factory interface, so
 * callers pass only a Page.Id and the delegate supplies the rest. Both static methods wrap one new
 * adapter in a Dagger InstanceFactory, so every get on the returned provider yields that same
 * adapter.
 */
package com.evrilin.ui.automations.list.base.presentation;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationListViewModel_Factory_Impl implements AutomationListViewModel.Factory {
  private final AutomationListViewModel_Factory delegateFactory;

  AutomationListViewModel_Factory_Impl(AutomationListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutomationListViewModel create(Page.Id pageId) {
    // Hands the page id straight to the delegate's get. Nothing is cached here, so each call asks
    // the delegate again.
    return delegateFactory.get(pageId);
  }

  public static Provider<AutomationListViewModel.Factory> create(AutomationListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationListViewModel_Factory_Impl(delegateFactory));
  }

  // Same result as create, typed as dagger.internal.Provider for callers that need that type.
  public static dagger.internal.Provider<AutomationListViewModel.Factory> createFactoryProvider(
      AutomationListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationListViewModel_Factory_Impl(delegateFactory));
  }
}
