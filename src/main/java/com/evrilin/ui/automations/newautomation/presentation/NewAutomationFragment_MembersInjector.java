/*
 * Sets the viewModelFactory field of a NewAutomationFragment from a provider. injectMembers must
 * run before the fragment reads that field. The field is assigned directly, so it cannot be
 * private.
 */
package com.evrilin.ui.automations.newautomation.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAutomationFragment_MembersInjector implements MembersInjector<NewAutomationFragment> {
  private final Provider<NewAutomationViewModel.Factory> viewModelFactoryProvider;

  public NewAutomationFragment_MembersInjector(Provider<NewAutomationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewAutomationFragment> create(Provider<NewAutomationViewModel.Factory> viewModelFactoryProvider) {
    return new NewAutomationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewAutomationFragment instance) {
    // The provider is read once per injection. The fragment keeps the factory it received then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewAutomationFragment instance, NewAutomationViewModel.Factory viewModelFactory) {
    // Plain field write. Injecting the same fragment again overwrites the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
