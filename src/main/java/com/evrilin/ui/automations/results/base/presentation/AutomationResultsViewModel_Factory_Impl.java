/*
 * Lets callers build an AutomationResultsViewModel through the AutomationResultsViewModel.Factory
 * interface by supplying only the params. create forwards the params to the wrapped
 * AutomationResultsViewModel_Factory, which supplies the three other dependencies. Both static
 * methods wrap one new adapter in an InstanceFactory, typed as either a javax.inject Provider or a
 * dagger.internal Provider, and that provider always returns the same adapter.
 */
package com.evrilin.ui.automations.results.base.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AutomationResultsViewModel_Factory_Impl implements AutomationResultsViewModel.Factory {
  private final AutomationResultsViewModel_Factory delegateFactory;

  AutomationResultsViewModel_Factory_Impl(AutomationResultsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutomationResultsViewModel create(AutomationResultsParams automationResultsParams) {
    return delegateFactory.get(automationResultsParams);
  }

  public static Provider<AutomationResultsViewModel.Factory> create(
      AutomationResultsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationResultsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AutomationResultsViewModel.Factory> createFactoryProvider(
      AutomationResultsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationResultsViewModel_Factory_Impl(delegateFactory));
  }
}
