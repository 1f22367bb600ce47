/*
 * Creates an AssignToManagerUC from a PageRepository. get() resolves the repository provider on
 * each call and passes the value to newInstance. newInstance can also be called directly when a
 * repository is already at hand. No instance is cached, so every get() returns a new use case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignToManagerUC_Factory implements Factory<AssignToManagerUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public AssignToManagerUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public AssignToManagerUC get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static AssignToManagerUC_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new AssignToManagerUC_Factory(pageRepositoryProvider);
  }

  public static AssignToManagerUC newInstance(PageRepository pageRepository) {
    return new AssignToManagerUC(pageRepository);
  }
}
