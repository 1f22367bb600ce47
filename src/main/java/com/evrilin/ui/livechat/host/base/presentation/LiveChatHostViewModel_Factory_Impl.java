/*
 * Adapts LiveChatHostViewModel_Factory to the LiveChatHostViewModel.Factory interface:
 * create(pageId) forwards straight to the delegate's get(pageId), so every view model built
 * through the interface gets freshly resolved dependencies and is a new instance.
 */
package com.evrilin.ui.livechat.host.base.presentation;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveChatHostViewModel_Factory_Impl implements LiveChatHostViewModel.Factory {
  private final LiveChatHostViewModel_Factory delegateFactory;

  LiveChatHostViewModel_Factory_Impl(LiveChatHostViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveChatHostViewModel create(Page.Id pageId) {
    return delegateFactory.get(pageId);
  }

  public static Provider<LiveChatHostViewModel.Factory> create(LiveChatHostViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveChatHostViewModel_Factory_Impl(delegateFactory));
  }

  // Builds the same wrapper as create but types it as dagger.internal.Provider. InstanceFactory
  // hands back that one wrapper on every get.
  public static dagger.internal.Provider<LiveChatHostViewModel.Factory> createFactoryProvider(
      LiveChatHostViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveChatHostViewModel_Factory_Impl(delegateFactory));
  }
}
