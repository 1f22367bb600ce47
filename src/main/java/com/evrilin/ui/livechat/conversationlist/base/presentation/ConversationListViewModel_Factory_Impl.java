/*
 * Implements ConversationListViewModel.Factory by passing the page id and alias to a
 * ConversationListViewModel_Factory, which adds the injected dependencies. Each static method
 * wraps one adapter in a provider that returns that same object each time, as a javax.inject
 * provider or as Dagger's internal one.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationListViewModel_Factory_Impl implements ConversationListViewModel.Factory {
  private final ConversationListViewModel_Factory delegateFactory;

  ConversationListViewModel_Factory_Impl(ConversationListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationListViewModel create(Page.Id pageId, ConversationListAliasBo alias) {
    // Each create call yields a new view model, because the delegate keeps no instances.
    return delegateFactory.get(pageId, alias);
  }

  public static Provider<ConversationListViewModel.Factory> create(ConversationListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConversationListViewModel.Factory> createFactoryProvider(
      ConversationListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationListViewModel_Factory_Impl(delegateFactory));
  }
}
