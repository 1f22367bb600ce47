/*
 * Builds PagesRepository for Dagger from two providers, one for the remote store and one for the
 * local store. create wraps both providers in a new factory. Each get() asks both providers for a
 * value and hands them to newInstance, which calls the constructor. The factory keeps no instance,
 * so every get() yields a new repository.
 */
package com.evrilin.data.repository.pages;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PagesRepository_Factory implements Factory<PagesRepository> {
  private final Provider<PagesRemoteStore> remoteStoreProvider;

  private final Provider<PagesLocalStore> localStoreProvider;

  public PagesRepository_Factory(Provider<PagesRemoteStore> remoteStoreProvider, Provider<PagesLocalStore> localStoreProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public PagesRepository get() {
    // Java evaluates arguments left to right, so the remote store is requested before the local
    // one.
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static PagesRepository_Factory create(Provider<PagesRemoteStore> remoteStoreProvider, Provider<PagesLocalStore> localStoreProvider) {
    return new PagesRepository_Factory(remoteStoreProvider, localStoreProvider);
  }

  public static PagesRepository newInstance(PagesRemoteStore remoteStore, PagesLocalStore localStore) {
    return new PagesRepository(remoteStore, localStore);
  }
}
