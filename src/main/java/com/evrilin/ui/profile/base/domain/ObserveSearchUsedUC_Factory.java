/*
 * Builds a new ObserveSearchUsedUC on each get from the SearchUsedRepository its provider gives.
 * SetSearchUsedUC_Factory takes the same repository type, so both use cases share one repository
 * only if that binding is scoped.
 */
package com.evrilin.ui.profile.base.domain;

import com.evrilin.data.repository.search.SearchUsedRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveSearchUsedUC_Factory implements Factory<ObserveSearchUsedUC> {
  private final Provider<SearchUsedRepository> repositoryProvider;

  public ObserveSearchUsedUC_Factory(Provider<SearchUsedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveSearchUsedUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static ObserveSearchUsedUC_Factory create(Provider<SearchUsedRepository> repositoryProvider) {
    return new ObserveSearchUsedUC_Factory(repositoryProvider);
  }

  public static ObserveSearchUsedUC newInstance(SearchUsedRepository repository) {
    return new ObserveSearchUsedUC(repository);
  }
}
