/*
 * Exposes ConversationListViewModel_Factory through the ConversationListViewModel.Factory
 * interface, turning create(pageId, type) into a call to the delegate's get with the same two
 * values. The static methods wrap a new adapter in a Dagger InstanceFactory, so it can be handed
 * out as a Provider of the interface.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation;

import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConversationListViewModel_Factory_Impl implements ConversationListViewModel.Factory {
  private final ConversationListViewModel_Factory delegateFactory;

  ConversationListViewModel_Factory_Impl(ConversationListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationListViewModel create(Page.Id pageId, Conversation.Status type) {
    return delegateFactory.get(pageId, type);
  }

  public static Provider<ConversationListViewModel.Factory> create(
      ConversationListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<ConversationListViewModel.Factory> createFactoryProvider(
      ConversationListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationListViewModel_Factory_Impl(delegateFactory));
  }
}
