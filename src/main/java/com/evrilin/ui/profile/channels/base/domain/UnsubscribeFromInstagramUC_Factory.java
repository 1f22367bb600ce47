/*
 * Builds UnsubscribeFromInstagramUC objects for Dagger: get() asks the held provider for a
 * UsersRepository and passes it to newInstance, so each call constructs a new use case.
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeFromInstagramUC_Factory implements Factory<UnsubscribeFromInstagramUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public UnsubscribeFromInstagramUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnsubscribeFromInstagramUC get() {
    // The repository is fetched on every call rather than at construction, so the provider is
    // consulted only when a use case is actually requested.
    return newInstance(repositoryProvider.get());
  }

  public static UnsubscribeFromInstagramUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new UnsubscribeFromInstagramUC_Factory(repositoryProvider);
  }

  public static UnsubscribeFromInstagramUC newInstance(UsersRepository repository) {
    return new UnsubscribeFromInstagramUC(repository);
  }
}
