/*
 * Supplies SendImageMessageV2UC objects for Dagger. Its dependency is a PageRemoteStore rather
 * than a repository, and it is read from the stored provider on each get().
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendImageMessageV2UC_Factory implements Factory<SendImageMessageV2UC> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  public SendImageMessageV2UC_Factory(Provider<PageRemoteStore> pageRemoteStoreProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
  }

  @Override
  public SendImageMessageV2UC get() {
    // Each call builds a new use case around whatever store the provider returns.
    return newInstance(pageRemoteStoreProvider.get());
  }

  public static SendImageMessageV2UC_Factory create(Provider<PageRemoteStore> pageRemoteStoreProvider) {
    return new SendImageMessageV2UC_Factory(pageRemoteStoreProvider);
  }

  // Lets a caller that already holds a PageRemoteStore skip the provider.
  public static SendImageMessageV2UC newInstance(PageRemoteStore pageRemoteStore) {
    return new SendImageMessageV2UC(pageRemoteStore);
  }
}
