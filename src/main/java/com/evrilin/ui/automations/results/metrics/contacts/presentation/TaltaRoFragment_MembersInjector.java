/*
 * Puts a TaltaRoViewModel into a TaltaRoFragment. injectMembers takes one view model from the
 * provider per call, and the static injectViewModel assigns it to the fragment's field.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaltaRoFragment_MembersInjector implements MembersInjector<TaltaRoFragment> {
  private final Provider<TaltaRoViewModel> viewModelProvider;

  public TaltaRoFragment_MembersInjector(Provider<TaltaRoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TaltaRoFragment> create(Provider<TaltaRoViewModel> viewModelProvider) {
    return new TaltaRoFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TaltaRoFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * This is a direct write, so the field must be visible to this package, and it holds nothing
   * until injection runs.
   */
  public static void injectViewModel(TaltaRoFragment instance, TaltaRoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
