/*
 * Adapts MessageListViewModel3_Factory to the MessageListViewModel3.Factory interface, so callers
 * supply the conversation view model, the ids, the send parameters and the message to highlight
 * when they create the view model. The static methods wrap one adapter in a Dagger
 * InstanceFactory, whose get() returns that same adapter.
 */
package com.evrilin.ui.livechat3.conversation.presentation;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Message;
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel;
import com.evrilin.ui.livechat2.presentation.MessageSendParams;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MessageListViewModel3_Factory_Impl implements MessageListViewModel3.Factory {
  private final MessageListViewModel3_Factory delegateFactory;

  MessageListViewModel3_Factory_Impl(MessageListViewModel3_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageListViewModel3 create(ConversationViewModel conversationViewModel,
      Conversation.Id conversationId, ChannelId channelId, MessageSendParams messageParams,
      Message.Id messageIdToHighlight) {
    // Passes the five arguments to the delegate unchanged and in the same order.
    return delegateFactory.get(conversationViewModel, conversationId, channelId, messageParams, messageIdToHighlight);
  }

  public static Provider<MessageListViewModel3.Factory> create(
      MessageListViewModel3_Factory delegateFactory) {
    return InstanceFactory.create(new MessageListViewModel3_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's internal Provider; each call wraps a separate adapter
   * around the given delegate.
   */
  public static dagger.internal.Provider<MessageListViewModel3.Factory> createFactoryProvider(
      MessageListViewModel3_Factory delegateFactory) {
    return InstanceFactory.create(new MessageListViewModel3_Factory_Impl(delegateFactory));
  }
}
