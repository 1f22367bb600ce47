/*
 * Builds PageRepository objects for Dagger from a PageRemoteStore provider and a PageLocalStore
 * provider. create only stores them. get() resolves the remote store first, then the local one,
 * and passes both to newInstance, which calls the constructor.
 */
package com.evrilin.data.repository.page;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageRepository_Factory implements Factory<PageRepository> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  private final Provider<PageLocalStore> pageLocalStoreProvider;

  public PageRepository_Factory(Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<PageLocalStore> pageLocalStoreProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
    this.pageLocalStoreProvider = pageLocalStoreProvider;
  }

  @Override
  public PageRepository get() {
    // Every call asks both providers again and constructs a new PageRepository, and nothing is
    // cached here.
    return newInstance(pageRemoteStoreProvider.get(), pageLocalStoreProvider.get());
  }

  public static PageRepository_Factory create(Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<PageLocalStore> pageLocalStoreProvider) {
    return new PageRepository_Factory(pageRemoteStoreProvider, pageLocalStoreProvider);
  }

  public static PageRepository newInstance(PageRemoteStore pageRemoteStore, PageLocalStore pageLocalStore) {
    return new PageRepository(pageRemoteStore, pageLocalStore);
  }
}
