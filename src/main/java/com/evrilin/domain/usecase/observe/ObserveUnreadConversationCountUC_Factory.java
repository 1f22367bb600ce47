/*
 * Builds ObserveUnreadConversationCountUC for Dagger from the sole PageRepository argument of its
 * @Inject constructor. The use case does nothing until it is invoked with Params. Its createFlow
 * then asks this same repository for observeUnreadConversationCount of the given page and status,
 * so the repository chosen here is the one every count flow reads.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveUnreadConversationCountUC_Factory implements Factory<ObserveUnreadConversationCountUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public ObserveUnreadConversationCountUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ObserveUnreadConversationCountUC get() {
    // Each call does one repository lookup and builds one new use case.
    return newInstance(pageRepositoryProvider.get());
  }

  public static ObserveUnreadConversationCountUC_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new ObserveUnreadConversationCountUC_Factory(pageRepositoryProvider);
  }

  // Skips the providers when a PageRepository is already at hand.
  public static ObserveUnreadConversationCountUC newInstance(PageRepository pageRepository) {
    return new ObserveUnreadConversationCountUC(pageRepository);
  }
}
