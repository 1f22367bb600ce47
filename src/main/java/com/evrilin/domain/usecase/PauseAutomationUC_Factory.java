/*
 * Produces PauseAutomationUC objects for Dagger. get() takes a PageRepository from the single
 * stored provider and builds the use case through newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PauseAutomationUC_Factory implements Factory<PauseAutomationUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public PauseAutomationUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public PauseAutomationUC get() {
    // A new PauseAutomationUC is made on every call.
    return newInstance(pageRepositoryProvider.get());
  }

  public static PauseAutomationUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new PauseAutomationUC_Factory(pageRepositoryProvider);
  }

  // Calls the constructor directly for callers that already hold a repository.
  public static PauseAutomationUC newInstance(PageRepository pageRepository) {
    return new PauseAutomationUC(pageRepository);
  }
}
