/*
 * Adapts MessageListViewModel_Factory to the MessageListViewModel.Factory interface, so callers
 * build a view model by passing five runtime arguments while the wrapped factory supplies the
 * rest. The static methods wrap one adapter in an InstanceFactory, whose provider returns that
 * same adapter on every get.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Message;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MessageListViewModel_Factory_Impl implements MessageListViewModel.Factory {
  private final MessageListViewModel_Factory delegateFactory;

  MessageListViewModel_Factory_Impl(MessageListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageListViewModel create(ConversationViewModel viewModel,
      Conversation.Id conversationId, ChannelId channelId, MessageSendParams sendParams,
      Message.Id messageId) {
    // Each call goes straight to the delegate with the arguments in the same order; the adapter
    // keeps no other state.
    return delegateFactory.get(viewModel, conversationId, channelId, sendParams, messageId);
  }

  public static Provider<MessageListViewModel.Factory> create(
      MessageListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above, but typed to Dagger's own Provider interface rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<MessageListViewModel.Factory> createFactoryProvider(
      MessageListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageListViewModel_Factory_Impl(delegateFactory));
  }
}
