/*
 * Produces ResumeAutomationUC objects for Dagger. Each get() takes a PageRepository from the
 * stored provider and builds the use case with it.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeAutomationUC_Factory implements Factory<ResumeAutomationUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public ResumeAutomationUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ResumeAutomationUC get() {
    // A new ResumeAutomationUC is built per call through newInstance.
    return newInstance(pageRepositoryProvider.get());
  }

  // Holds the provider unresolved until get() is called.
  public static ResumeAutomationUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new ResumeAutomationUC_Factory(pageRepositoryProvider);
  }

  public static ResumeAutomationUC newInstance(PageRepository pageRepository) {
    return new ResumeAutomationUC(pageRepository);
  }
}
