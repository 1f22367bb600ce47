/*
 * Exposes SelectFlowViewModel_Factory through the SelectFlowViewModel.Factory interface:
 * create(pageId, channelId) forwards both values to the delegate's get, which supplies the
 * remaining four dependencies.
 */
package com.evrilin.ui.conversation.flow;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectFlowViewModel_Factory_Impl implements SelectFlowViewModel.Factory {
  private final SelectFlowViewModel_Factory delegateFactory;

  SelectFlowViewModel_Factory_Impl(SelectFlowViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectFlowViewModel create(Page.Id pageId, ChannelId channelId) {
    return delegateFactory.get(pageId, channelId);
  }

  // Both static creators wrap one new Impl in an InstanceFactory, so every get on the returned
  // provider yields that same Impl. They differ only in the provider type they return:
  // javax.inject here, dagger.internal below.
  public static Provider<SelectFlowViewModel.Factory> create(SelectFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectFlowViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SelectFlowViewModel.Factory> createFactoryProvider(
      SelectFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectFlowViewModel_Factory_Impl(delegateFactory));
  }
}
