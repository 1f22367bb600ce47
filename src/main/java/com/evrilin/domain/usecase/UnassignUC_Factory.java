/*
 * Produces UnassignUC objects for Dagger. On every get() it reads a PageRepository from the stored
 * provider and passes it to newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnassignUC_Factory implements Factory<UnassignUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public UnassignUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public UnassignUC get() {
    // Yields a new UnassignUC on each call.
    return newInstance(pageRepositoryProvider.get());
  }

  public static UnassignUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new UnassignUC_Factory(pageRepositoryProvider);
  }

  // Constructs the use case directly from a ready repository.
  public static UnassignUC newInstance(PageRepository pageRepository) {
    return new UnassignUC(pageRepository);
  }
}
