/*
 * Builds CreateOrUpdateSnippetUC objects from a single snippet repository provider. get pulls the
 * repository and hands it to newInstance, which is where the constructor is called.
 */
package com.evrilin.ui.livechat.snippet.base.domain;

import com.evrilin.data.repository.snippet.SnippetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateOrUpdateSnippetUC_Factory implements Factory<CreateOrUpdateSnippetUC> {
  private final Provider<SnippetRepository> snippetsRepositoryProvider;

  public CreateOrUpdateSnippetUC_Factory(
      Provider<SnippetRepository> snippetsRepositoryProvider) {
    this.snippetsRepositoryProvider = snippetsRepositoryProvider;
  }

  @Override
  public CreateOrUpdateSnippetUC get() {
    // A repository is fetched on each call, so each returned use case gets whatever instance the
    // provider yields at that moment.
    return newInstance(snippetsRepositoryProvider.get());
  }

  public static CreateOrUpdateSnippetUC_Factory create(
      Provider<SnippetRepository> snippetsRepositoryProvider) {
    return new CreateOrUpdateSnippetUC_Factory(snippetsRepositoryProvider);
  }

  public static CreateOrUpdateSnippetUC newInstance(SnippetRepository snippetsRepository) {
    return new CreateOrUpdateSnippetUC(snippetsRepository);
  }
}
