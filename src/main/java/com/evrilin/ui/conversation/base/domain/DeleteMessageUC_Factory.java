/*
 * Builds DeleteMessageUC instances for Dagger from a PageLocalStore provider. get resolves the
 * store and passes it to newInstance, which calls the constructor.
 */
package com.evrilin.ui.conversation.base.domain;

import com.evrilin.data.repository.page.PageLocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteMessageUC_Factory implements Factory<DeleteMessageUC> {
  private final Provider<PageLocalStore> pageLocalStoreProvider;

  public DeleteMessageUC_Factory(Provider<PageLocalStore> pageLocalStoreProvider) {
    this.pageLocalStoreProvider = pageLocalStoreProvider;
  }

  @Override
  public DeleteMessageUC get() {
    // Builds a new use case on each call. Whether the local store is shared depends on how its
    // provider is scoped.
    return newInstance(pageLocalStoreProvider.get());
  }

  public static DeleteMessageUC_Factory create(
      Provider<PageLocalStore> pageLocalStoreProvider) {
    return new DeleteMessageUC_Factory(pageLocalStoreProvider);
  }

  public static DeleteMessageUC newInstance(PageLocalStore pageLocalStore) {
    return new DeleteMessageUC(pageLocalStore);
  }
}
