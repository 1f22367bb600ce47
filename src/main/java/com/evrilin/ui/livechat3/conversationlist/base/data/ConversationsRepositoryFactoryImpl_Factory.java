/*
 * Creates ConversationsRepositoryFactoryImpl objects for Dagger from a PageRemoteStore provider
 * and a PageLocalStore provider. On each call, get reads one value from each provider and hands
 * both to newInstance. newInstance invokes the constructor with the remote store first and the
 * local store second.
 */
package com.evrilin.ui.livechat3.conversationlist.base.data;

import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsRepositoryFactoryImpl_Factory implements Factory<ConversationsRepositoryFactoryImpl> {
  private final Provider<PageRemoteStore> remoteStoreProvider;

  private final Provider<PageLocalStore> localStoreProvider;

  public ConversationsRepositoryFactoryImpl_Factory(Provider<PageRemoteStore> remoteStoreProvider,
      Provider<PageLocalStore> localStoreProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ConversationsRepositoryFactoryImpl get() {
    // Each call constructs a new ConversationsRepositoryFactoryImpl, since this class caches
    // nothing itself.
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static ConversationsRepositoryFactoryImpl_Factory create(
      Provider<PageRemoteStore> remoteStoreProvider,
      Provider<PageLocalStore> localStoreProvider) {
    return new ConversationsRepositoryFactoryImpl_Factory(remoteStoreProvider, localStoreProvider);
  }

  public static ConversationsRepositoryFactoryImpl newInstance(PageRemoteStore remoteStore,
      PageLocalStore localStore) {
    return new ConversationsRepositoryFactoryImpl(remoteStore, localStore);
  }
}
