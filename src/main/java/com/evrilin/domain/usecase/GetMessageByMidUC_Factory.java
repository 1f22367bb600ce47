/*
 * Creates a GetMessageByMidUC from a PageLocalStore. The store provider is kept at construction
 * and only resolved inside get(). Its value goes to newInstance and from there straight into the
 * constructor, so each get() returns a new use case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageLocalStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMessageByMidUC_Factory implements Factory<GetMessageByMidUC> {
  private final Provider<PageLocalStore> localStoreProvider;

  public GetMessageByMidUC_Factory(Provider<PageLocalStore> localStoreProvider) {
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public GetMessageByMidUC get() {
    return newInstance(localStoreProvider.get());
  }

  public static GetMessageByMidUC_Factory create(
      Provider<PageLocalStore> localStoreProvider) {
    return new GetMessageByMidUC_Factory(localStoreProvider);
  }

  public static GetMessageByMidUC newInstance(PageLocalStore localStore) {
    return new GetMessageByMidUC(localStore);
  }
}
