/*
 * Builds ObservePagesUC for Dagger. Each get() asks the stored PagesRepository provider for a
 * repository and passes it to newInstance, which runs the constructor. create() is the static
 * entry that wraps a provider.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.pages.PagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservePagesUC_Factory implements Factory<ObservePagesUC> {
  private final Provider<PagesRepository> pagesRepositoryProvider;

  public ObservePagesUC_Factory(Provider<PagesRepository> pagesRepositoryProvider) {
    this.pagesRepositoryProvider = pagesRepositoryProvider;
  }

  @Override
  public ObservePagesUC get() {
    return newInstance(pagesRepositoryProvider.get());
  }

  public static ObservePagesUC_Factory create(Provider<PagesRepository> pagesRepositoryProvider) {
    return new ObservePagesUC_Factory(pagesRepositoryProvider);
  }

  // Needs no provider, only a ready PagesRepository.
  public static ObservePagesUC newInstance(PagesRepository pagesRepository) {
    return new ObservePagesUC(pagesRepository);
  }
}
