/*
 * Builds LoadWhatsAppTemplatesUC for Dagger from a PageRepository, the same dependency that the
 * LoadMessagesUC and LoadPageSequencesUC factories pass to their use cases.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadWhatsAppTemplatesUC_Factory implements Factory<LoadWhatsAppTemplatesUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public LoadWhatsAppTemplatesUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LoadWhatsAppTemplatesUC get() {
    // The provider is asked for a repository first, then newInstance constructs the use case
    // around it. Any exception from the provider propagates out of get().
    return newInstance(pageRepositoryProvider.get());
  }

  // Only wraps the provider; no repository is requested here.
  public static LoadWhatsAppTemplatesUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new LoadWhatsAppTemplatesUC_Factory(pageRepositoryProvider);
  }

  public static LoadWhatsAppTemplatesUC newInstance(PageRepository pageRepository) {
    return new LoadWhatsAppTemplatesUC(pageRepository);
  }
}
