/*
 * Supplies MarkConversationAsReadUC objects through Dagger's Factory interface. Its one
 * PageRepository provider is queried on each get(), and the result goes to newInstance, which
 * calls the constructor.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkConversationAsReadUC_Factory implements Factory<MarkConversationAsReadUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public MarkConversationAsReadUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public MarkConversationAsReadUC get() {
    // Each call builds a new use case; whether the repository behind it is shared depends on what
    // the provider returns.
    return newInstance(pageRepositoryProvider.get());
  }

  public static MarkConversationAsReadUC_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new MarkConversationAsReadUC_Factory(pageRepositoryProvider);
  }

  // Skips the providers when a PageRepository is already at hand.
  public static MarkConversationAsReadUC newInstance(PageRepository pageRepository) {
    return new MarkConversationAsReadUC(pageRepository);
  }
}
