/*
 * Sets the view model factory on an AutomationResultsMediatorFragment. injectMembers reads one
 * AutomationResultsMediatorViewModel.Factory from the provider per call and passes it to the
 * static injectViewModelFactory, which assigns the fragment's field directly.
 */
package com.evrilin.ui.automations.results.mediator.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutomationResultsMediatorFragment_MembersInjector implements MembersInjector<AutomationResultsMediatorFragment> {
  private final Provider<AutomationResultsMediatorViewModel.Factory> viewModelFactoryProvider;

  public AutomationResultsMediatorFragment_MembersInjector(Provider<AutomationResultsMediatorViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AutomationResultsMediatorFragment> create(Provider<AutomationResultsMediatorViewModel.Factory> viewModelFactoryProvider) {
    return new AutomationResultsMediatorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutomationResultsMediatorFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is written straight, with no check, so it must be visible to this package. Until
   * injection runs the fragment has no factory in it.
   */
  public static void injectViewModelFactory(AutomationResultsMediatorFragment instance, AutomationResultsMediatorViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
