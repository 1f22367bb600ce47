/*
 * Builds LoadTemplatesUC instances for Dagger from a TemplatesRepository provider. get resolves
 * the repository and passes it to newInstance, which calls the constructor.
 */
package com.evrilin.ui.automations.templates.domain;

import com.evrilin.ui.automations.templates.data.TemplatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadTemplatesUC_Factory implements Factory<LoadTemplatesUC> {
  private final Provider<TemplatesRepository> repositoryProvider;

  public LoadTemplatesUC_Factory(Provider<TemplatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadTemplatesUC get() {
    // Builds a new use case on each call. Whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static LoadTemplatesUC_Factory create(
      Provider<TemplatesRepository> repositoryProvider) {
    return new LoadTemplatesUC_Factory(repositoryProvider);
  }

  public static LoadTemplatesUC newInstance(TemplatesRepository repository) {
    return new LoadTemplatesUC(repository);
  }
}
