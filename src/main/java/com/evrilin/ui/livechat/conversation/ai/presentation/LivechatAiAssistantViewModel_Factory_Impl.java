/*
 * Adapts LivechatAiAssistantViewModel_Factory to LivechatAiAssistantViewModel.Factory so a caller
 * can build a view model from params alone. Each static builder wraps one new adapter in an
 * InstanceFactory, so that provider returns the same adapter on every lookup.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LivechatAiAssistantViewModel_Factory_Impl implements LivechatAiAssistantViewModel.Factory {
  private final LivechatAiAssistantViewModel_Factory delegateFactory;

  LivechatAiAssistantViewModel_Factory_Impl(LivechatAiAssistantViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LivechatAiAssistantViewModel create(LivechatAiAssistantParams params) {
    return delegateFactory.get(params);
  }

  /**
   * Both builders produce the same adapter. They differ only in returning the javax.inject or the
   * dagger.internal Provider type.
   */
  public static Provider<LivechatAiAssistantViewModel.Factory> create(
      LivechatAiAssistantViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LivechatAiAssistantViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LivechatAiAssistantViewModel.Factory> createFactoryProvider(
      LivechatAiAssistantViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LivechatAiAssistantViewModel_Factory_Impl(delegateFactory));
  }
}
