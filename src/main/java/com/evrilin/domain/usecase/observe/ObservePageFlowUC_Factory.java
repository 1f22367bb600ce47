/*
 * Builds ObservePageFlowUC for Dagger from a PagesRepository provider, which is not the
 * PageRepository that the conversation factories use. get() resolves the provider and calls
 * newInstance, and create() wraps a provider in a new factory.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.pages.PagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservePageFlowUC_Factory implements Factory<ObservePageFlowUC> {
  // Kept for the factory's whole life and asked again on each get().
  private final Provider<PagesRepository> pagesRepositoryProvider;

  public ObservePageFlowUC_Factory(Provider<PagesRepository> pagesRepositoryProvider) {
    this.pagesRepositoryProvider = pagesRepositoryProvider;
  }

  @Override
  public ObservePageFlowUC get() {
    return newInstance(pagesRepositoryProvider.get());
  }

  public static ObservePageFlowUC_Factory create(Provider<PagesRepository> pagesRepositoryProvider) {
    return new ObservePageFlowUC_Factory(pagesRepositoryProvider);
  }

  public static ObservePageFlowUC newInstance(PagesRepository pagesRepository) {
    return new ObservePageFlowUC(pagesRepository);
  }
}
