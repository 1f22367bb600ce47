/*
 * Adapts ConversationViewModel_Factory to the ConversationViewModel.Factory interface, forwarding
 * create(params) straight to the delegate's get. The static methods wrap one adapter in an
 * InstanceFactory, which returns that same adapter from every get(). The two differ only in
 * whether they return javax.inject's or Dagger's own Provider type.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory_Impl implements ConversationViewModel.Factory {
  private final ConversationViewModel_Factory delegateFactory;

  ConversationViewModel_Factory_Impl(ConversationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationViewModel create(ConversationParams conversationParams) {
    return delegateFactory.get(conversationParams);
  }

  public static Provider<ConversationViewModel.Factory> create(
      ConversationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConversationViewModel.Factory> createFactoryProvider(
      ConversationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationViewModel_Factory_Impl(delegateFactory));
  }
}
