/*
 * Adapts AddressSearchConfirmationViewModel_Factory to the
 * AddressSearchConfirmationViewModel.Factory interface that the fragment receives. Each
 * create(params) call is forwarded to the delegate's get(params).
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddressSearchConfirmationViewModel_Factory_Impl implements AddressSearchConfirmationViewModel.Factory {
  private final AddressSearchConfirmationViewModel_Factory delegateFactory;

  // The constructor is package-private, so outside code gets instances only through the static
  // creators.
  AddressSearchConfirmationViewModel_Factory_Impl(
      AddressSearchConfirmationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddressSearchConfirmationViewModel create(AddressSearchConfirmationParams params) {
    return delegateFactory.get(params);
  }

  // Both static creators wrap one new Impl in InstanceFactory, so the returned Provider gives back
  // that same object on every get. They differ only in which Provider type they return.
  public static Provider<AddressSearchConfirmationViewModel.Factory> create(
      AddressSearchConfirmationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddressSearchConfirmationViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AddressSearchConfirmationViewModel.Factory> createFactoryProvider(
      AddressSearchConfirmationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddressSearchConfirmationViewModel_Factory_Impl(delegateFactory));
  }
}
