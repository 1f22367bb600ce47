/*
 * Provides LoadSnippetsUC to Dagger, constructing it around a SnippetRepository resolved from the
 * held provider at each get() call.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.snippet.SnippetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadSnippetsUC_Factory implements Factory<LoadSnippetsUC> {
  private final Provider<SnippetRepository> repositoryProvider;

  public LoadSnippetsUC_Factory(Provider<SnippetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadSnippetsUC get() {
    // Returns a new instance each time. This is the object whose loadSnippets the invoke extension
    // in LoadSnippetsResults maps to SnippetListResult states.
    return newInstance(repositoryProvider.get());
  }

  public static LoadSnippetsUC_Factory create(Provider<SnippetRepository> repositoryProvider) {
    return new LoadSnippetsUC_Factory(repositoryProvider);
  }

  public static LoadSnippetsUC newInstance(SnippetRepository repository) {
    return new LoadSnippetsUC(repository);
  }
}
