/*
 * Builds ObserveProStatusUC for Dagger from a PagesRepository provider, the same dependency
 * ObservePagesUC_Factory uses. get() resolves the provider once per call and hands the repository
 * to newInstance, which only runs the constructor.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.pages.PagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveProStatusUC_Factory implements Factory<ObserveProStatusUC> {
  private final Provider<PagesRepository> pagesRepositoryProvider;

  public ObserveProStatusUC_Factory(Provider<PagesRepository> pagesRepositoryProvider) {
    this.pagesRepositoryProvider = pagesRepositoryProvider;
  }

  @Override
  public ObserveProStatusUC get() {
    // A fresh use case comes out of each call; nothing is cached.
    return newInstance(pagesRepositoryProvider.get());
  }

  public static ObserveProStatusUC_Factory create(Provider<PagesRepository> pagesRepositoryProvider) {
    return new ObserveProStatusUC_Factory(pagesRepositoryProvider);
  }

  public static ObserveProStatusUC newInstance(PagesRepository pagesRepository) {
    return new ObserveProStatusUC(pagesRepository);
  }
}
