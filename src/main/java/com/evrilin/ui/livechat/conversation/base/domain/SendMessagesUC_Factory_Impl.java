/*
 * Adapts SendMessagesUC_Factory to the SendMessagesUC.Factory interface, with create forwarding
 * its four arguments unchanged to the delegate's get. Both static methods wrap a single adapter in
 * an InstanceFactory, which returns that same adapter object from every get(). They differ only in
 * which Provider type they return, javax.inject or Dagger's own.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Sender;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SendMessagesUC_Factory_Impl implements SendMessagesUC.Factory {
  private final SendMessagesUC_Factory delegateFactory;

  SendMessagesUC_Factory_Impl(SendMessagesUC_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendMessagesUC create(Conversation.Id conversationId, ChannelId channelId, Sender sender,
      CoroutineScope scope) {
    return delegateFactory.get(conversationId, channelId, sender, scope);
  }

  public static Provider<SendMessagesUC.Factory> create(SendMessagesUC_Factory delegateFactory) {
    return InstanceFactory.create(new SendMessagesUC_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SendMessagesUC.Factory> createFactoryProvider(
      SendMessagesUC_Factory delegateFactory) {
    return InstanceFactory.create(new SendMessagesUC_Factory_Impl(delegateFactory));
  }
}
