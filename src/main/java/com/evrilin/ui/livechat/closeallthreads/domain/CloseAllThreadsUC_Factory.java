/*
 * Supplies CloseAllThreadsUC instances for dependency injection, each built around the
 * PageRepository that the held provider returns.
 */
package com.evrilin.ui.livechat.closeallthreads.domain;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloseAllThreadsUC_Factory implements Factory<CloseAllThreadsUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public CloseAllThreadsUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public CloseAllThreadsUC get() {
    // Asks the provider for a repository on every call, so each get builds a new use case instead
    // of returning a cached one.
    return newInstance(pageRepositoryProvider.get());
  }

  public static CloseAllThreadsUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new CloseAllThreadsUC_Factory(pageRepositoryProvider);
  }

  // Skips the provider, for callers that already hold a repository.
  public static CloseAllThreadsUC newInstance(PageRepository pageRepository) {
    return new CloseAllThreadsUC(pageRepository);
  }
}
