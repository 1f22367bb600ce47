/*
 * Supplies ObserveConversationUC to Dagger. get() takes one PageRepository from the held provider
 * and passes it to newInstance, which only runs the use case's constructor. create() wraps a
 * provider in a new factory.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveConversationUC_Factory implements Factory<ObserveConversationUC> {
  // This provider is asked again on every get(), so its own scoping decides whether use cases
  // share a repository.
  private final Provider<PageRepository> pageRepositoryProvider;

  public ObserveConversationUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ObserveConversationUC get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static ObserveConversationUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new ObserveConversationUC_Factory(pageRepositoryProvider);
  }

  public static ObserveConversationUC newInstance(PageRepository pageRepository) {
    return new ObserveConversationUC(pageRepository);
  }
}
