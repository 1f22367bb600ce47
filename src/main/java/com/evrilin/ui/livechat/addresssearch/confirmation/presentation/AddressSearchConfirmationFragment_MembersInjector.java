/*
 * Injects the view-model factory into an AddressSearchConfirmationFragment that already exists,
 * using Dagger members injection. injectMembers resolves the Provider and passes the result to
 * injectViewModelFactory, which writes it straight into the fragment's presenterFactory field.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "ArtifactReferencedInDeclarationSite",
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddressSearchConfirmationFragment instance,
      AddressSearchConfirmationViewModel.Factory viewModelFactory) {
    // This is a direct field write, so presenterFactory must stay non-private and visible from
    // this package. The field holds nothing until injectMembers has run, so injection has to
    // happen before the fragment reads it.
    instance.presenterFactory = viewModelFactory;
  }
}
