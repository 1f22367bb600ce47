/*
 * Builds MarkArticleAsReadUC instances around an ArticlesRepository, in the same way as the
 * article-loading use case factory. get asks the repository provider once per call and passes the
 * result to newInstance, which calls the constructor. create only wraps the provider.
 */
package com.evrilin.ui.education.domain;

import com.evrilin.ui.education.data.ArticlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkArticleAsReadUC_Factory implements Factory<MarkArticleAsReadUC> {
  private final Provider<ArticlesRepository> repositoryProvider;

  public MarkArticleAsReadUC_Factory(Provider<ArticlesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkArticleAsReadUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkArticleAsReadUC_Factory create(
      Provider<ArticlesRepository> repositoryProvider) {
    return new MarkArticleAsReadUC_Factory(repositoryProvider);
  }

  public static MarkArticleAsReadUC newInstance(ArticlesRepository repository) {
    return new MarkArticleAsReadUC(repository);
  }
}
