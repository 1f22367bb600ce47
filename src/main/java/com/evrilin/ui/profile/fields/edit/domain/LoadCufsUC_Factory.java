/*
 * Supplies LoadCufsUC to Dagger, constructing it from a PageRepository fetched through the stored
 * provider each time get() is called.
 */
package com.evrilin.ui.profile.fields.edit.domain;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadCufsUC_Factory implements Factory<LoadCufsUC> {
  private final Provider<PageRepository> repositoryProvider;

  public LoadCufsUC_Factory(Provider<PageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadCufsUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadCufsUC_Factory create(Provider<PageRepository> repositoryProvider) {
    return new LoadCufsUC_Factory(repositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case without going through a provider.
   */
  public static LoadCufsUC newInstance(PageRepository repository) {
    return new LoadCufsUC(repository);
  }
}
