/*
 * Fills the viewModelFactory field of an AddressSearchConfirmationFragment with a factory taken
 * from the provider. injectMembers fetches one factory per call and hands it to the static
 * injectViewModelFactory, which can also be called directly with a factory already in hand.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchConfirmationFragment_MembersInjector implements MembersInjector<AddressSearchConfirmationFragment> {
  private final Provider<AddressSearchConfirmationViewModel.Factory> viewModelFactoryProvider;

  public AddressSearchConfirmationFragment_MembersInjector(
      Provider<AddressSearchConfirmationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddressSearchConfirmationFragment> create(
      Provider<AddressSearchConfirmationViewModel.Factory> viewModelFactoryProvider) {
    return new AddressSearchConfirmationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressSearchConfirmationFragment instance) {
    // The provider is asked once per injectMembers call, so injecting two fragments may give them
    // distinct or shared factories depending on the binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddressSearchConfirmationFragment instance,
      AddressSearchConfirmationViewModel.Factory viewModelFactory) {
    // Plain field write, so the fragment's viewModelFactory cannot be private; a repeated
    // injection replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
