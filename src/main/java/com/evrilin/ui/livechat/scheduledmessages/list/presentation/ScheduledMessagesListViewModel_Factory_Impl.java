/*
 * Adapts ScheduledMessagesListViewModel_Factory to the ScheduledMessagesListViewModel.Factory
 * interface. create(params) forwards straight to the delegate's get(params), so every call
 * resolves the providers again and returns a new view model.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledMessagesListViewModel_Factory_Impl implements ScheduledMessagesListViewModel.Factory {
  private final ScheduledMessagesListViewModel_Factory delegateFactory;

  ScheduledMessagesListViewModel_Factory_Impl(ScheduledMessagesListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScheduledMessagesListViewModel create(ScheduledMessagesListParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<ScheduledMessagesListViewModel.Factory> create(ScheduledMessagesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ScheduledMessagesListViewModel_Factory_Impl(delegateFactory));
  }

  // Builds the same adapter as create, typed as dagger.internal.Provider. InstanceFactory returns
  // that one adapter on each get.
  public static dagger.internal.Provider<ScheduledMessagesListViewModel.Factory> createFactoryProvider(
      ScheduledMessagesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ScheduledMessagesListViewModel_Factory_Impl(delegateFactory));
  }
}
