/*
 * Supplies UnsubscribeFromSmsUC instances to the Dagger graph: the factory keeps a provider of
 * UsersRepository and, on each get(), wraps the repository it returns in a new use case.
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeFromSmsUC_Factory implements Factory<UnsubscribeFromSmsUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public UnsubscribeFromSmsUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnsubscribeFromSmsUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static UnsubscribeFromSmsUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new UnsubscribeFromSmsUC_Factory(repositoryProvider);
  }

  // Takes a repository that is already resolved; get() routes through it too, so the constructor
  // call lives in one place.
  public static UnsubscribeFromSmsUC newInstance(UsersRepository repository) {
    return new UnsubscribeFromSmsUC(repository);
  }
}
