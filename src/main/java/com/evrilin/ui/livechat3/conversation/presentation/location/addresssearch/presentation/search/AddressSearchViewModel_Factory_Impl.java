/*
 * Implements AddressSearchViewModel.Factory by forwarding the page id to
 * AddressSearchViewModel_Factory.get. The static create wraps one new adapter in an
 * InstanceFactory, so every lookup through the returned provider yields that same adapter.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddressSearchViewModel_Factory_Impl implements AddressSearchViewModel.Factory {
  private final AddressSearchViewModel_Factory delegateFactory;

  AddressSearchViewModel_Factory_Impl(AddressSearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddressSearchViewModel create(Page.Id pageId) {
    return delegateFactory.get(pageId);
  }

  public static Provider<AddressSearchViewModel.Factory> create(
      AddressSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddressSearchViewModel_Factory_Impl(delegateFactory));
  }
}
