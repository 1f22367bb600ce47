/*
 * Sets the view-model factory field of an AddressSearchFragment: injectMembers asks the held
 * provider for a value on each call and passes it to the static injectViewModelFactory.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  private final Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider;

  public AddressSearchFragment_MembersInjector(
      Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only stores the provider; nothing is requested from it until injectMembers runs.
   */
  public static MembersInjector<AddressSearchFragment> create(
      Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider) {
    return new AddressSearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressSearchFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddressSearchFragment instance,
      AddressSearchViewModel.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible within this package and not
    // be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
