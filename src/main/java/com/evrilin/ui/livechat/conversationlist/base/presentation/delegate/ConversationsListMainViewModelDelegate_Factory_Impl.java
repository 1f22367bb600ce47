/*
 * Adapts ConversationsListMainViewModelDelegate_Factory to the delegate's Factory interface. Code
 * holding that interface can then create delegates by passing only the page id, alias and scope,
 * and each create call forwards straight to the wrapped factory's get.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.delegate;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ConversationsListMainViewModelDelegate_Factory_Impl implements ConversationsListMainViewModelDelegate.Factory {
  private final ConversationsListMainViewModelDelegate_Factory delegateFactory;

  ConversationsListMainViewModelDelegate_Factory_Impl(
      ConversationsListMainViewModelDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Produces a new delegate each time; the wrapped factory supplies the injected dependencies.
  @Override
  public ConversationsListMainViewModelDelegate create(Page.Id pageId, ConversationListAliasBo alias,
      CoroutineScope coroutineScope) {
    return delegateFactory.get(pageId, alias, coroutineScope);
  }

  // Both static methods wrap one new adapter in a fixed-instance provider; they differ only in
  // which Provider type they return.
  public static Provider<ConversationsListMainViewModelDelegate.Factory> create(
      ConversationsListMainViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationsListMainViewModelDelegate_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConversationsListMainViewModelDelegate.Factory> createFactoryProvider(
      ConversationsListMainViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationsListMainViewModelDelegate_Factory_Impl(delegateFactory));
  }
}
