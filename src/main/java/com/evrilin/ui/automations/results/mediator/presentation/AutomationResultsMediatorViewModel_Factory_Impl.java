/*
 * Adapts AutomationResultsMediatorViewModel_Factory to the view model's Factory interface.
 * create(params) forwards to the delegate's get(params), so callers pass only the params and the
 * delegate supplies the use cases.
 */
package com.evrilin.ui.automations.results.mediator.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationResultsMediatorViewModel_Factory_Impl implements AutomationResultsMediatorViewModel.Factory {
  private final AutomationResultsMediatorViewModel_Factory delegateFactory;

  // Package-private, so the static methods below build the instances, each wrapping a new Impl in
  // an InstanceFactory that keeps returning it.
  AutomationResultsMediatorViewModel_Factory_Impl(AutomationResultsMediatorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutomationResultsMediatorViewModel create(AutomationResultsMediatorParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<AutomationResultsMediatorViewModel.Factory> create(AutomationResultsMediatorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationResultsMediatorViewModel_Factory_Impl(delegateFactory));
  }

  // Same body as create; only the returned Provider type differs.
  public static dagger.internal.Provider<AutomationResultsMediatorViewModel.Factory> createFactoryProvider(
      AutomationResultsMediatorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationResultsMediatorViewModel_Factory_Impl(delegateFactory));
  }
}
