/*
 * Builds NewAutomationViewModel from NewAutomationParams, given by the caller at runtime, plus an
 * AutomationStarterRepository.Factory taken from a provider. It does not implement Dagger's
 * Factory, because the params cannot come from the graph. NewAutomationViewModel_Factory_Impl
 * exposes get(params) as NewAutomationViewModel.Factory.create.
 */
package com.evrilin.ui.automations.newautomation.presentation;

import com.evrilin.ui.automations.newautomation.domain.AutomationStarterRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewAutomationViewModel_Factory {
  // Provides a repository factory rather than a repository. The view model receives the factory
  // object itself.
  private final Provider<AutomationStarterRepository.Factory> automationStarterRepositoryFactoryProvider;

  public NewAutomationViewModel_Factory(Provider<AutomationStarterRepository.Factory> automationStarterRepositoryFactoryProvider) {
    this.automationStarterRepositoryFactoryProvider = automationStarterRepositoryFactoryProvider;
  }

  public NewAutomationViewModel get(NewAutomationParams params) {
    // Reads the provider on each call, so every call builds a new view model.
    return newInstance(params, automationStarterRepositoryFactoryProvider.get());
  }

  public static NewAutomationViewModel_Factory create(Provider<AutomationStarterRepository.Factory> automationStarterRepositoryFactoryProvider) {
    return new NewAutomationViewModel_Factory(automationStarterRepositoryFactoryProvider);
  }

  public static NewAutomationViewModel newInstance(NewAutomationParams params, AutomationStarterRepository.Factory automationStarterRepositoryFactory) {
    // params goes first, then the repository factory, matching the constructor.
    return new NewAutomationViewModel(params, automationStarterRepositoryFactory);
  }
}
