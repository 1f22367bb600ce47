/*
 * Implements ManagerConversationFilterViewModel.Factory by passing the params to a
 * ManagerConversationFilterViewModel_Factory, which adds the injected dependencies. Each static
 * method wraps one adapter in a provider that returns that same object on every get, typed either
 * as javax.inject's provider or as Dagger's internal one.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerConversationFilterViewModel_Factory_Impl implements ManagerConversationFilterViewModel.Factory {
  private final ManagerConversationFilterViewModel_Factory delegateFactory;

  ManagerConversationFilterViewModel_Factory_Impl(ManagerConversationFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ManagerConversationFilterViewModel create(ManagerConversationFilterParams params) {
    // A new view model on every call, since the delegate keeps nothing.
    return delegateFactory.get(params);
  }

  public static Provider<ManagerConversationFilterViewModel.Factory> create(ManagerConversationFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ManagerConversationFilterViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ManagerConversationFilterViewModel.Factory> createFactoryProvider(
      ManagerConversationFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ManagerConversationFilterViewModel_Factory_Impl(delegateFactory));
  }
}
