/*
 * Dagger factory for LoadConnectedChannelsUC. get() takes a PageRepository from the provider and
 * hands it to newInstance, so each call builds a new use case around whatever repository the
 * provider returns.
 */
package com.evrilin.ui.page.channels.domain;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadConnectedChannelsUC_Factory implements Factory<LoadConnectedChannelsUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  public LoadConnectedChannelsUC_Factory(Provider<PageRepository> pageRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LoadConnectedChannelsUC get() {
    return newInstance(pageRepositoryProvider.get());
  }

  public static LoadConnectedChannelsUC_Factory create(Provider<PageRepository> pageRepositoryProvider) {
    return new LoadConnectedChannelsUC_Factory(pageRepositoryProvider);
  }

  // Builds the use case from a repository already in hand, skipping the provider.
  public static LoadConnectedChannelsUC newInstance(PageRepository pageRepository) {
    return new LoadConnectedChannelsUC(pageRepository);
  }
}
