/*
 * Adapts NewAutomationViewModel_Factory to NewAutomationViewModel.Factory, so callers pass only
 * the params. Both static methods wrap one new adapter in an InstanceFactory, so the returned
 * provider always yields that same adapter.
 */
package com.evrilin.ui.automations.newautomation.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewAutomationViewModel_Factory_Impl implements NewAutomationViewModel.Factory {
  private final NewAutomationViewModel_Factory delegateFactory;

  NewAutomationViewModel_Factory_Impl(NewAutomationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewAutomationViewModel create(NewAutomationParams params) {
    // Delegates straight to get. Each call therefore yields a new view model.
    return delegateFactory.get(params);
  }

  public static Provider<NewAutomationViewModel.Factory> create(NewAutomationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewAutomationViewModel_Factory_Impl(delegateFactory));
  }

  // Same as create, typed as dagger.internal.Provider for callers that need that type.
  public static dagger.internal.Provider<NewAutomationViewModel.Factory> createFactoryProvider(
      NewAutomationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewAutomationViewModel_Factory_Impl(delegateFactory));
  }
}
