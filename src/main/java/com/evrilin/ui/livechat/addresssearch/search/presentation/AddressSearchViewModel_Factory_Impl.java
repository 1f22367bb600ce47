/*
 * Builds an AddressSearchViewModel for a given page id by passing the id to a delegate factory,
 * which supplies the rest of the view model's dependencies. The static methods wrap one instance
 * of this class so that injection sites can receive the Factory interface.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressSearchViewModel_Factory_Impl implements AddressSearchViewModel.Factory {
  private final AddressSearchViewModel_Factory delegateFactory;

  AddressSearchViewModel_Factory_Impl(AddressSearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddressSearchViewModel create(Page.Id pageId) {
    return delegateFactory.get(pageId);
  }

  public static Provider<AddressSearchViewModel.Factory> create(AddressSearchViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this one wrapper on every get.
    return InstanceFactory.create(new AddressSearchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AddressSearchViewModel.Factory> createFactoryProvider(
      AddressSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddressSearchViewModel_Factory_Impl(delegateFactory));
  }
}
