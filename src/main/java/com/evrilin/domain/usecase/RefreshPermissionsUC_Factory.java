/*
 * Supplies RefreshPermissionsUC objects for Dagger. On each get() it reads a PageRepository from
 * its one provider and passes it to newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshPermissionsUC_Factory implements Factory<RefreshPermissionsUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public RefreshPermissionsUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public RefreshPermissionsUC get() {
    // Every call makes a new use case; the provider decides whether the repository is shared.
    return newInstance(pageRepositoryProvider.get());
  }

  public static RefreshPermissionsUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new RefreshPermissionsUC_Factory(pageRepositoryProvider);
  }

  // Bypasses the provider when a repository is already held.
  public static RefreshPermissionsUC newInstance(PageRepository pageRepository) {
    return new RefreshPermissionsUC(pageRepository);
  }
}
