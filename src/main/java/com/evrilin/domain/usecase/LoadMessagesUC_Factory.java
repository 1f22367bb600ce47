/*
 * Dagger factory for LoadMessagesUC. It holds a PageRepository provider, and each get() pulls a
 * repository from it and hands it to the use case constructor through newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadMessagesUC_Factory implements Factory<LoadMessagesUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public LoadMessagesUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LoadMessagesUC get() {
    // A new LoadMessagesUC is built on every call. The repository is requested from the provider
    // at this moment, not when the factory is constructed.
    return newInstance(pageRepositoryProvider.get());
  }

  public static LoadMessagesUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new LoadMessagesUC_Factory(pageRepositoryProvider);
  }

  public static LoadMessagesUC newInstance(PageRepository pageRepository) {
    return new LoadMessagesUC(pageRepository);
  }
}
