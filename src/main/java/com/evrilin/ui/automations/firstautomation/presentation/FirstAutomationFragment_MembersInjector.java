/*
 * Injects the viewModelFactory field of a FirstAutomationFragment. injectMembers resolves the held
 * provider, then calls the static injectViewModelFactory, which writes the field directly. The
 * fragment must be injected before it uses viewModelFactory.
 */
package com.evrilin.ui.automations.firstautomation.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger {@link MembersInjector} for {@link FirstAutomationFragment}; injects the
 * {@code viewModelFactory} field.
 */
public final class FirstAutomationFragment_MembersInjector implements MembersInjector<FirstAutomationFragment> {
  private final Provider<FirstAutomationViewModel.Factory> viewModelFactoryProvider;

  public FirstAutomationFragment_MembersInjector(
      Provider<FirstAutomationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FirstAutomationFragment> create(
      Provider<FirstAutomationViewModel.Factory> viewModelFactoryProvider) {
    return new FirstAutomationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FirstAutomationFragment instance) {
    // The provider is read once per injection call, so re-injecting the same fragment replaces the
    // previously stored factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FirstAutomationFragment instance,
      FirstAutomationViewModel.Factory viewModelFactory) {
    // Direct field write with no checks, so the field must be non-private and in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
