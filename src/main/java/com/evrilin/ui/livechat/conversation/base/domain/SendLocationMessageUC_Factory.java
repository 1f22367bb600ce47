/*
 * Supplies SendLocationMessageUC objects for Dagger by pairing a PageRemoteStore provider with a
 * PageLocalStore provider. Both stores are fetched only when get() runs, not when the factory is
 * built. They pass through newInstance to the constructor, so each get() yields a separate use
 * case object.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendLocationMessageUC_Factory implements Factory<SendLocationMessageUC> {
  private final Provider<PageRemoteStore> remoteStoreProvider;

  private final Provider<PageLocalStore> localStoreProvider;

  public SendLocationMessageUC_Factory(Provider<PageRemoteStore> remoteStoreProvider,
      Provider<PageLocalStore> localStoreProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public SendLocationMessageUC get() {
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static SendLocationMessageUC_Factory create(Provider<PageRemoteStore> remoteStoreProvider,
      Provider<PageLocalStore> localStoreProvider) {
    return new SendLocationMessageUC_Factory(remoteStoreProvider, localStoreProvider);
  }

  /**
   * Argument order matches the constructor: remote store first, local store second.
   */
  public static SendLocationMessageUC newInstance(PageRemoteStore remoteStore,
      PageLocalStore localStore) {
    return new SendLocationMessageUC(remoteStore, localStore);
  }
}
