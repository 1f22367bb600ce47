/*
 * Builds a new SetSearchUsedUC on each get around the SearchUsedRepository its provider returns.
 * newInstance does the same from a repository the caller holds, and create mirrors the
 * constructor.
 */
package com.evrilin.ui.profile.base.domain;

import com.evrilin.data.repository.search.SearchUsedRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetSearchUsedUC_Factory implements Factory<SetSearchUsedUC> {
  private final Provider<SearchUsedRepository> repositoryProvider;

  public SetSearchUsedUC_Factory(Provider<SearchUsedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetSearchUsedUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetSearchUsedUC_Factory create(Provider<SearchUsedRepository> repositoryProvider) {
    return new SetSearchUsedUC_Factory(repositoryProvider);
  }

  public static SetSearchUsedUC newInstance(SearchUsedRepository repository) {
    return new SetSearchUsedUC(repository);
  }
}
