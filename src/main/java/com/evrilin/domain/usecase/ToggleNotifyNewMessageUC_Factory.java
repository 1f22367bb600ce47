/*
 * Creates ToggleNotifyNewMessageUC objects for Dagger. get takes a PageRepository from the stored
 * provider and passes it to newInstance, which calls the one-argument constructor.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleNotifyNewMessageUC_Factory implements Factory<ToggleNotifyNewMessageUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public ToggleNotifyNewMessageUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ToggleNotifyNewMessageUC get() {
    // A fresh use case is built on each call. The repository it receives is shared only if the
    // provider returns the same instance each time.
    return newInstance(pageRepositoryProvider.get());
  }

  public static ToggleNotifyNewMessageUC_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new ToggleNotifyNewMessageUC_Factory(pageRepositoryProvider);
  }

  public static ToggleNotifyNewMessageUC newInstance(PageRepository pageRepository) {
    return new ToggleNotifyNewMessageUC(pageRepository);
  }
}
