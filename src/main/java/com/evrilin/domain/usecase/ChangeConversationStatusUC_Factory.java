/*
 * Creates a ChangeConversationStatusUC around a PageRepository. The repository provider stays
 * unresolved until get(), which fetches it and delegates to newInstance. That static method
 * performs no null check and simply calls the constructor, so each get() returns a separate use
 * case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeConversationStatusUC_Factory implements Factory<ChangeConversationStatusUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public ChangeConversationStatusUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ChangeConversationStatusUC get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static ChangeConversationStatusUC_Factory create(
      Provider<PageRepository> pageRepositoryProvider) {
    return new ChangeConversationStatusUC_Factory(pageRepositoryProvider);
  }

  public static ChangeConversationStatusUC newInstance(PageRepository pageRepository) {
    return new ChangeConversationStatusUC(pageRepository);
  }
}
