/*
 * Produces SendTextMessageUC2 objects for Dagger from a PageRemoteStore provider and a
 * PageLocalStore provider, the same pair of inputs SendLocationMessageUC_Factory uses. The stores
 * are requested from the providers on each get(), never in the constructor, and passed through
 * newInstance. Every get() call therefore constructs a new SendTextMessageUC2.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendTextMessageUC2_Factory implements Factory<SendTextMessageUC2> {
  private final Provider<PageRemoteStore> remoteStoreProvider;

  private final Provider<PageLocalStore> localStoreProvider;

  public SendTextMessageUC2_Factory(Provider<PageRemoteStore> remoteStoreProvider,
      Provider<PageLocalStore> localStoreProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public SendTextMessageUC2 get() {
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static SendTextMessageUC2_Factory create(Provider<PageRemoteStore> remoteStoreProvider,
      Provider<PageLocalStore> localStoreProvider) {
    return new SendTextMessageUC2_Factory(remoteStoreProvider, localStoreProvider);
  }

  /**
   * Accepts stores that are already built, bypassing the provider fields; the remote store goes
   * first, as in the constructor.
   */
  public static SendTextMessageUC2 newInstance(PageRemoteStore remoteStore,
      PageLocalStore localStore) {
    return new SendTextMessageUC2(remoteStore, localStore);
  }
}
