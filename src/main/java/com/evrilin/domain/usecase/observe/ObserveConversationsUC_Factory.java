/*
 * Builds ObserveConversationsUC instances for Dagger from a PageRepository and a
 * CoroutineDispatcher. create() wraps the two providers in a factory, get() resolves both and
 * forwards them to newInstance, and newInstance calls the use case constructor. Each get() yields
 * a new use case, while the repository and the dispatcher are whatever the providers hand back;
 * whether those are shared is up to the providers.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ObserveConversationsUC_Factory implements Factory<ObserveConversationsUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ObserveConversationsUC_Factory(Provider<PageRepository> pageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ObserveConversationsUC get() {
    return newInstance(pageRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ObserveConversationsUC_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ObserveConversationsUC_Factory(pageRepositoryProvider, dispatcherProvider);
  }

  public static ObserveConversationsUC newInstance(PageRepository pageRepository,
      CoroutineDispatcher dispatcher) {
    return new ObserveConversationsUC(pageRepository, dispatcher);
  }
}
