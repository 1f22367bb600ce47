/*
 * Creates ObserveConversationsFilterUC instances for Dagger, each wrapping the PageRepository its
 * provider returns.
 */
package com.evrilin.ui.page.conversations.filter.domain;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ObserveConversationsFilterUC_Factory implements Factory<ObserveConversationsFilterUC> {
  private final Provider<PageRepository> repositoryProvider;

  public ObserveConversationsFilterUC_Factory(Provider<PageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveConversationsFilterUC get() {
    // get() never caches: every call asks the provider for a repository and builds a new use case
    // around it.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveConversationsFilterUC_Factory create(
      Provider<PageRepository> repositoryProvider) {
    return new ObserveConversationsFilterUC_Factory(repositoryProvider);
  }

  // Builds the use case from a repository the caller already has, with no provider involved.
  public static ObserveConversationsFilterUC newInstance(PageRepository repository) {
    return new ObserveConversationsFilterUC(repository);
  }
}
