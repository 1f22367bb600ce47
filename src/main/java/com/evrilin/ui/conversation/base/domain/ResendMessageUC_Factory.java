/*
 * Builds ResendMessageUC instances for Dagger from a PageRepository provider. get resolves the
 * repository and passes it to newInstance, which calls the constructor.
 */
package com.evrilin.ui.conversation.base.domain;

import com.evrilin.data.repository.page.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResendMessageUC_Factory implements Factory<ResendMessageUC> {
  private final Provider<PageRepository> repositoryProvider;

  public ResendMessageUC_Factory(Provider<PageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResendMessageUC get() {
    // Builds a new use case on each call. Whether the repository is shared depends on its
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ResendMessageUC_Factory create(Provider<PageRepository> repositoryProvider) {
    return new ResendMessageUC_Factory(repositoryProvider);
  }

  public static ResendMessageUC newInstance(PageRepository repository) {
    return new ResendMessageUC(repository);
  }
}
