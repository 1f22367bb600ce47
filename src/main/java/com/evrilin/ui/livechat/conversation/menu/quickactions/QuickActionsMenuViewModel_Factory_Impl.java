/*
 * Implements QuickActionsMenuViewModel.Factory by forwarding both ids to a
 * QuickActionsMenuViewModel_Factory, which adds the injected dependencies. Each static method
 * wraps one adapter in a provider that returns that same object every time. They differ only in
 * whether the provider type is javax.inject's or Dagger's internal one.
 */
package com.evrilin.ui.livechat.conversation.menu.quickactions;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickActionsMenuViewModel_Factory_Impl implements QuickActionsMenuViewModel.Factory {
  private final QuickActionsMenuViewModel_Factory delegateFactory;

  // Package-private, so code elsewhere obtains an adapter through the static methods.
  QuickActionsMenuViewModel_Factory_Impl(QuickActionsMenuViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuickActionsMenuViewModel create(Conversation.Id conversationId, ChannelId channelId) {
    return delegateFactory.get(conversationId, channelId);
  }

  public static Provider<QuickActionsMenuViewModel.Factory> create(QuickActionsMenuViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuickActionsMenuViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<QuickActionsMenuViewModel.Factory> createFactoryProvider(
      QuickActionsMenuViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuickActionsMenuViewModel_Factory_Impl(delegateFactory));
  }
}
