/*
 * Gives a ScheduledMessagesListFragment its view model factory. injectMembers draws one
 * ScheduledMessagesListViewModel.Factory from the provider and passes it to the static
 * injectViewModelFactory, which stores it on the fragment. The static setter also lets a factory
 * already in hand be assigned without a provider.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduledMessagesListFragment_MembersInjector implements MembersInjector<ScheduledMessagesListFragment> {
  private final Provider<ScheduledMessagesListViewModel.Factory> viewModelFactoryProvider;

  public ScheduledMessagesListFragment_MembersInjector(Provider<ScheduledMessagesListViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScheduledMessagesListFragment> create(Provider<ScheduledMessagesListViewModel.Factory> viewModelFactoryProvider) {
    return new ScheduledMessagesListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduledMessagesListFragment instance) {
    // There is one provider call per injection, so whether fragments share a factory depends on
    // the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScheduledMessagesListFragment instance, ScheduledMessagesListViewModel.Factory viewModelFactory) {
    instance.router = viewModelFactory;
  }
}
