/*
 * Supplies UploadImageUC to Dagger from a PageRemoteStore provider, which stays unresolved until
 * get is called.
 */
package com.evrilin.common.domain.image;

import com.evrilin.data.repository.page.PageRemoteStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadImageUC_Factory implements Factory<UploadImageUC> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  public UploadImageUC_Factory(Provider<PageRemoteStore> pageRemoteStoreProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
  }

  @Override
  public UploadImageUC get() {
    // Every call builds a new use case around whatever store the provider returns at that moment.
    // newInstance does the same for callers that already hold a store.
    return newInstance(pageRemoteStoreProvider.get());
  }

  public static UploadImageUC_Factory create(Provider<PageRemoteStore> pageRemoteStoreProvider) {
    return new UploadImageUC_Factory(pageRemoteStoreProvider);
  }

  public static UploadImageUC newInstance(PageRemoteStore pageRemoteStore) {
    return new UploadImageUC(pageRemoteStore);
  }
}
