/*
 * Creates a LoadConversationUC from a PageRepository. The provider is stored unresolved and
 * queried only when get() runs. get() then passes the repository to newInstance, which calls the
 * constructor directly, so each get() produces a distinct use case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadConversationUC_Factory implements Factory<LoadConversationUC> {
  private final Provider<PageRepository> repositoryProvider;

  public LoadConversationUC_Factory(Provider<PageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadConversationUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadConversationUC_Factory create(Provider<PageRepository> repositoryProvider) {
    return new LoadConversationUC_Factory(repositoryProvider);
  }

  public static LoadConversationUC newInstance(PageRepository repository) {
    return new LoadConversationUC(repository);
  }
}
