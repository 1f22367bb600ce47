/*
 * Puts together a BotTimeZoneRepository from a local store and a remote store, each taken from a
 * provider. When those providers are the two store factories, each get builds a new local and a
 * new remote store along with the repository. create only stores the providers, and newInstance
 * builds the repository from stores that already exist.
 */
package com.evrilin.data.repository.bottimezone;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BotTimeZoneRepository_Factory implements Factory<BotTimeZoneRepository> {
  private final Provider<BotTimeZoneLocalStore> localStoreProvider;

  private final Provider<BotTimeZoneRemoteStore> remoteStoreProvider;

  public BotTimeZoneRepository_Factory(Provider<BotTimeZoneLocalStore> localStoreProvider,
      Provider<BotTimeZoneRemoteStore> remoteStoreProvider) {
    this.localStoreProvider = localStoreProvider;
    this.remoteStoreProvider = remoteStoreProvider;
  }

  @Override
  public BotTimeZoneRepository get() {
    // The local store is read before the remote store, so any failure in the local store's
    // provider stops the call first.
    return newInstance(localStoreProvider.get(), remoteStoreProvider.get());
  }

  public static BotTimeZoneRepository_Factory create(
      Provider<BotTimeZoneLocalStore> localStoreProvider,
      Provider<BotTimeZoneRemoteStore> remoteStoreProvider) {
    // Reads neither provider, so no store is built until get is called.
    return new BotTimeZoneRepository_Factory(localStoreProvider, remoteStoreProvider);
  }

  public static BotTimeZoneRepository newInstance(BotTimeZoneLocalStore localStore,
      BotTimeZoneRemoteStore remoteStore) {
    // Wraps the two given stores in a new repository with no checks on them.
    return new BotTimeZoneRepository(localStore, remoteStore);
  }
}
