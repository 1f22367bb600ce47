/*
 * Builds an ObserveLocalConversationsUC for Dagger around a PageLocalStore taken from its
 * provider.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.page.PageLocalStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ObserveLocalConversationsUC_Factory implements Factory<ObserveLocalConversationsUC> {
  private final Provider<PageLocalStore> localStoreProvider;

  public ObserveLocalConversationsUC_Factory(Provider<PageLocalStore> localStoreProvider) {
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ObserveLocalConversationsUC get() {
    // Each call to get() constructs a new use case and asks the provider for the store again;
    // whether the same store comes back is up to the provider.
    return newInstance(localStoreProvider.get());
  }

  public static ObserveLocalConversationsUC_Factory create(
      Provider<PageLocalStore> localStoreProvider) {
    return new ObserveLocalConversationsUC_Factory(localStoreProvider);
  }

  // Usable without a factory instance when a store is already at hand.
  public static ObserveLocalConversationsUC newInstance(PageLocalStore localStore) {
    return new ObserveLocalConversationsUC(localStore);
  }
}
