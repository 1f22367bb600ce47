/*
 * Builds ArticlesRepository instances from an ArticleApi and a CoroutineDispatcher. get pulls one
 * value from each provider per call, the API first and then the dispatcher. It forwards them to
 * newInstance, which passes them to the constructor in that order.
 */
package com.evrilin.ui.education.data;

import com.evrilin.data.api.service.rest.ArticleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ArticlesRepository_Factory implements Factory<ArticlesRepository> {
  private final Provider<ArticleApi> apiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public ArticlesRepository_Factory(Provider<ArticleApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public ArticlesRepository get() {
    // The lookups happen on each get, not at construction, so the providers decide whether
    // repeated calls share values.
    return newInstance(apiProvider.get(), apiDispatcherProvider.get());
  }

  public static ArticlesRepository_Factory create(Provider<ArticleApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new ArticlesRepository_Factory(apiProvider, apiDispatcherProvider);
  }

  public static ArticlesRepository newInstance(ArticleApi api, CoroutineDispatcher apiDispatcher) {
    return new ArticlesRepository(api, apiDispatcher);
  }
}
