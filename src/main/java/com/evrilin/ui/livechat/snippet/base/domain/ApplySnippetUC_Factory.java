/*
 * Builds ApplySnippetUC objects from a snippet repository provider and a coroutine dispatcher
 * provider. Each get call asks both providers for a value and hands the two to newInstance, which
 * calls the constructor.
 */
package com.evrilin.ui.livechat.snippet.base.domain;

import com.evrilin.data.repository.snippet.SnippetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplySnippetUC_Factory implements Factory<ApplySnippetUC> {
  private final Provider<SnippetRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApplySnippetUC_Factory(Provider<SnippetRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApplySnippetUC get() {
    // Both providers are asked again on every call, so whether repeated calls share a repository
    // or dispatcher depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ApplySnippetUC_Factory create(Provider<SnippetRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApplySnippetUC_Factory(repositoryProvider, dispatcherProvider);
  }

  public static ApplySnippetUC newInstance(SnippetRepository repository,
      CoroutineDispatcher dispatcher) {
    return new ApplySnippetUC(repository, dispatcher);
  }
}
