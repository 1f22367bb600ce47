/*
 * Builds ObserveMessagesV2UC for Dagger. The factory keeps a PageRepository provider, and each
 * get() asks it for a repository and hands that to newInstance, which calls the use case's
 * constructor.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveMessagesV2UC_Factory implements Factory<ObserveMessagesV2UC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public ObserveMessagesV2UC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public ObserveMessagesV2UC get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static ObserveMessagesV2UC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new ObserveMessagesV2UC_Factory(pageRepositoryProvider);
  }

  // Takes the repository itself, so a caller that already has one needs no provider.
  public static ObserveMessagesV2UC newInstance(PageRepository pageRepository) {
    return new ObserveMessagesV2UC(pageRepository);
  }
}
