/*
 * Supplies LoadPageSequencesUC instances to Dagger by reading a PageRepository from the held
 * provider and passing it to the use case's constructor.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadPageSequencesUC_Factory implements Factory<LoadPageSequencesUC> {
  // Kept as a provider rather than a repository, so the repository is fetched once per get() call
  // and not at factory construction.
  private final Provider<PageRepository> pageRepositoryProvider;

  public LoadPageSequencesUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LoadPageSequencesUC get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static LoadPageSequencesUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new LoadPageSequencesUC_Factory(pageRepositoryProvider);
  }

  // Bypasses the provider for callers that already have a repository; get() also ends up here.
  public static LoadPageSequencesUC newInstance(PageRepository pageRepository) {
    return new LoadPageSequencesUC(pageRepository);
  }
}
