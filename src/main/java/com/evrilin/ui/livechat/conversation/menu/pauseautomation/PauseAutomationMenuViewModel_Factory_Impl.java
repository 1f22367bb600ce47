/*
 * Adapts PauseAutomationMenuViewModel_Factory to the PauseAutomationMenuViewModel.Factory
 * interface. Callers pass only a conversation id, and the delegate adds the injected dependencies.
 * Each static method wraps one adapter in a provider that returns that same adapter on every get.
 * The two methods differ only in whether they return the javax.inject provider type or Dagger's
 * internal one.
 */
package com.evrilin.ui.livechat.conversation.menu.pauseautomation;

import com.evrilin.domain.entity.Conversation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PauseAutomationMenuViewModel_Factory_Impl implements PauseAutomationMenuViewModel.Factory {
  private final PauseAutomationMenuViewModel_Factory delegateFactory;

  // Package-private, so code in other packages gets an adapter only through the static methods.
  PauseAutomationMenuViewModel_Factory_Impl(PauseAutomationMenuViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PauseAutomationMenuViewModel create(Conversation.Id conversationId) {
    return delegateFactory.get(conversationId);
  }

  public static Provider<PauseAutomationMenuViewModel.Factory> create(PauseAutomationMenuViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PauseAutomationMenuViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PauseAutomationMenuViewModel.Factory> createFactoryProvider(
      PauseAutomationMenuViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PauseAutomationMenuViewModel_Factory_Impl(delegateFactory));
  }
}
