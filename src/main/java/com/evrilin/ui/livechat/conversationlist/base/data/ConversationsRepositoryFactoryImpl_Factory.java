/*
 * Supplies ConversationsRepositoryFactoryImpl objects built from a PageRemoteStore and a
 * PageLocalStore. get takes one value from each provider, remote first, and passes both to
 * newInstance, which calls the constructor. Nothing is kept here, so every get builds a new
 * object.
 */
package com.evrilin.ui.livechat.conversationlist.base.data;

import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationsRepositoryFactoryImpl_Factory implements Factory<ConversationsRepositoryFactoryImpl> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  private final Provider<PageLocalStore> pageLocalStoreProvider;

  public ConversationsRepositoryFactoryImpl_Factory(Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<PageLocalStore> pageLocalStoreProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
    this.pageLocalStoreProvider = pageLocalStoreProvider;
  }

  @Override
  public ConversationsRepositoryFactoryImpl get() {
    return newInstance(pageRemoteStoreProvider.get(), pageLocalStoreProvider.get());
  }

  // Static entry point equivalent to the public constructor.
  public static ConversationsRepositoryFactoryImpl_Factory create(Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<PageLocalStore> pageLocalStoreProvider) {
    return new ConversationsRepositoryFactoryImpl_Factory(pageRemoteStoreProvider, pageLocalStoreProvider);
  }

  // Argument order is remote store, then local store, as the constructor expects.
  public static ConversationsRepositoryFactoryImpl newInstance(PageRemoteStore pageRemoteStore, PageLocalStore pageLocalStore) {
    return new ConversationsRepositoryFactoryImpl(pageRemoteStore, pageLocalStore);
  }
}
