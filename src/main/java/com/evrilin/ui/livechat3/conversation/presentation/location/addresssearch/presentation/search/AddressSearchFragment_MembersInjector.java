/*
 * Injects an AddressSearchViewModel.Factory into the viewModelFactory field of
 * AddressSearchFragment. injectMembers takes a factory from the provider on each call and
 * delegates to the static injectViewModelFactory, which performs the write.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  private final Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider;

  public AddressSearchFragment_MembersInjector(
      Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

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
    // Direct field assignment, so the field cannot be private; a second injection overwrites the
    // first factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
