/*
 * Produces MarkConversationAsUnreadUC objects for Dagger. Every get() reads a PageRepository from
 * the single provider and hands it to newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkConversationAsUnreadUC_Factory implements Factory<MarkConversationAsUnreadUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public MarkConversationAsUnreadUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public MarkConversationAsUnreadUC get() {
    // A new use case is made per call; the provider decides whether the repository behind it is
    // shared.
    return newInstance(pageRepositoryProvider.get());
  }

  // Wraps the provider without calling it, so no repository is resolved until get().
  public static MarkConversationAsUnreadUC_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new MarkConversationAsUnreadUC_Factory(pageRepositoryProvider);
  }

  // Skips the providers when a PageRepository is already at hand.
  public static MarkConversationAsUnreadUC newInstance(PageRepository pageRepository) {
    return new MarkConversationAsUnreadUC(pageRepository);
  }
}
