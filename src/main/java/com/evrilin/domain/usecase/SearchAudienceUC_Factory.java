/*
 * Creates SearchAudienceUC objects for Dagger from a single UsersRepository provider. The provider
 * is read on every get() and its result is passed to the constructor through newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAudienceUC_Factory implements Factory<SearchAudienceUC> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public SearchAudienceUC_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public SearchAudienceUC get() {
    // Returns a new use case on each call.
    return newInstance(usersRepositoryProvider.get());
  }

  public static SearchAudienceUC_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new SearchAudienceUC_Factory(usersRepositoryProvider);
  }

  // For callers that already hold a UsersRepository and need no provider.
  public static SearchAudienceUC newInstance(UsersRepository usersRepository) {
    return new SearchAudienceUC(usersRepository);
  }
}
