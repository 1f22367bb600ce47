/*
 * Adapts AddressSearchConfirmationViewModel_Factory to the
 * AddressSearchConfirmationViewModel.Factory interface the fragment receives. create forwards the
 * suggestion and page id to the delegate's get, which adds the injected repository and analytics;
 * the static create wraps a single adapter in an InstanceFactory, so the provider returns that
 * same adapter on every get.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddressSearchConfirmationViewModel_Factory_Impl implements AddressSearchConfirmationViewModel.Factory {
  private final AddressSearchConfirmationViewModel_Factory delegateFactory;

  AddressSearchConfirmationViewModel_Factory_Impl(
      AddressSearchConfirmationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddressSearchConfirmationViewModel create(LocationSuggestionBo locationSuggestion,
      Page.Id pageId) {
    return delegateFactory.get(locationSuggestion, pageId);
  }

  public static Provider<AddressSearchConfirmationViewModel.Factory> create(
      AddressSearchConfirmationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddressSearchConfirmationViewModel_Factory_Impl(delegateFactory));
  }
}
