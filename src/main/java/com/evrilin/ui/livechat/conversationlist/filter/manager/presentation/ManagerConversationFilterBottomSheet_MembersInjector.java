/*
 * Sets the factory field of a ManagerConversationFilterBottomSheet to a
 * ManagerConversationFilterViewModel.Factory. injectMembers asks the provider for a value on each
 * call and passes it to injectFactory, which assigns the field directly. That field therefore has
 * to be visible from this package, and it holds nothing until injection runs.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ManagerConversationFilterBottomSheet_MembersInjector implements MembersInjector<ManagerConversationFilterBottomSheet> {
  private final Provider<ManagerConversationFilterViewModel.Factory> factoryProvider;

  public ManagerConversationFilterBottomSheet_MembersInjector(Provider<ManagerConversationFilterViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ManagerConversationFilterBottomSheet> create(Provider<ManagerConversationFilterViewModel.Factory> factoryProvider) {
    return new ManagerConversationFilterBottomSheet_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ManagerConversationFilterBottomSheet instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ManagerConversationFilterBottomSheet instance, ManagerConversationFilterViewModel.Factory factory) {
    instance.factory = factory;
  }
}
