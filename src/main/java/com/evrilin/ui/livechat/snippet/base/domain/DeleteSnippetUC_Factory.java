/*
 * Builds DeleteSnippetUC objects from a snippet repository provider and a coroutine dispatcher
 * provider. get resolves both and forwards them to newInstance, repository first.
 */
package com.evrilin.ui.livechat.snippet.base.domain;

import com.evrilin.data.repository.snippet.SnippetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteSnippetUC_Factory implements Factory<DeleteSnippetUC> {
  private final Provider<SnippetRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteSnippetUC_Factory(Provider<SnippetRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteSnippetUC get() {
    // The repository-then-dispatcher argument order must match the DeleteSnippetUC constructor. A
    // new use case is created on every call rather than cached here.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static DeleteSnippetUC_Factory create(Provider<SnippetRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteSnippetUC_Factory(repositoryProvider, dispatcherProvider);
  }

  public static DeleteSnippetUC newInstance(SnippetRepository repository,
      CoroutineDispatcher dispatcher) {
    return new DeleteSnippetUC(repository, dispatcher);
  }
}
