/*
 * Supplies ObserveConversationWithLabelsUC to Dagger through one PageRepository provider. get()
 * resolves the provider and sends the repository through newInstance. Code that already holds a
 * repository can call newInstance directly. create() is the static way to build the factory.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveConversationWithLabelsUC_Factory implements Factory<ObserveConversationWithLabelsUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public ObserveConversationWithLabelsUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ObserveConversationWithLabelsUC get() {
    // Each call builds a new use case; this factory caches nothing.
    return newInstance(pageRepositoryProvider.get());
  }

  public static ObserveConversationWithLabelsUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new ObserveConversationWithLabelsUC_Factory(pageRepositoryProvider);
  }

  public static ObserveConversationWithLabelsUC newInstance(PageRepository pageRepository) {
    return new ObserveConversationWithLabelsUC(pageRepository);
  }
}
