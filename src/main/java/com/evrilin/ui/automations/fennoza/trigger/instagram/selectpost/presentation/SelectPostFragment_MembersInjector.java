/*
 * Sets SelectPostFragment's viewModelFactory field. injectMembers obtains a
 * SelectPostViewModel.Factory from the stored provider, then the static injectViewModelFactory
 * writes it into the field.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectPostFragment_MembersInjector implements MembersInjector<SelectPostFragment> {
  private final Provider<SelectPostViewModel.Factory> viewModelFactoryProvider;

  public SelectPostFragment_MembersInjector(
      Provider<SelectPostViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectPostFragment> create(
      Provider<SelectPostViewModel.Factory> viewModelFactoryProvider) {
    return new SelectPostFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectPostFragment instance) {
    // Makes one provider call per injectMembers call, and the fragment must be injected before it
    // reads the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SelectPostFragment instance,
      SelectPostViewModel.Factory viewModelFactory) {
    // Assigning the field from this class requires it to be visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
