/*
 * Builds LoadManagersUC, whose only dependency is the PageRepository. get() reads the provider on
 * each call, and newInstance passes the repository to the use case constructor.
 */
package com.evrilin.ui.conversation.assign.domain;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadManagersUC_Factory implements Factory<LoadManagersUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public LoadManagersUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LoadManagersUC get() {
    // Each call makes a new use case, holding whatever repository the provider returns at that
    // moment.
    return newInstance(pageRepositoryProvider.get());
  }

  public static LoadManagersUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new LoadManagersUC_Factory(pageRepositoryProvider);
  }

  public static LoadManagersUC newInstance(PageRepository pageRepository) {
    return new LoadManagersUC(pageRepository);
  }
}
