/*
 * Gives AddressSearchFragment its AddressSearchViewModel.Factory: injectMembers reads one from the
 * provider and injectViewModelFactory stores it on the fragment.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  private final Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider;

  public AddressSearchFragment_MembersInjector(Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddressSearchFragment> create(Provider<AddressSearchViewModel.Factory> viewModelFactoryProvider) {
    return new AddressSearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressSearchFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddressSearchFragment instance, AddressSearchViewModel.Factory viewModelFactory) {
    // The factory lands in the fragment's presenter field by direct assignment, so that field must
    // be visible from this package and typed to accept the factory.
    instance.presenter = viewModelFactory;
  }
}
