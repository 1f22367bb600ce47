/*
 * Builds LoadArticlesUC instances around an ArticlesRepository. get asks the repository provider
 * for a value on every call and forwards it to newInstance, the static path that calls the
 * constructor. create wraps a given provider in a new factory.
 */
package com.evrilin.ui.education.domain;

import com.evrilin.ui.education.data.ArticlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadArticlesUC_Factory implements Factory<LoadArticlesUC> {
  private final Provider<ArticlesRepository> repositoryProvider;

  public LoadArticlesUC_Factory(Provider<ArticlesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadArticlesUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadArticlesUC_Factory create(Provider<ArticlesRepository> repositoryProvider) {
    return new LoadArticlesUC_Factory(repositoryProvider);
  }

  public static LoadArticlesUC newInstance(ArticlesRepository repository) {
    return new LoadArticlesUC(repository);
  }
}
