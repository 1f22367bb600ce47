/*
 * Supplies a new UnsubscribeFromEmailUC on each get, wrapping the UsersRepository taken from its
 * provider at that call. newInstance builds one from a repository already in hand, and create is a
 * static form of the constructor.
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeFromEmailUC_Factory implements Factory<UnsubscribeFromEmailUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public UnsubscribeFromEmailUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnsubscribeFromEmailUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static UnsubscribeFromEmailUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new UnsubscribeFromEmailUC_Factory(repositoryProvider);
  }

  public static UnsubscribeFromEmailUC newInstance(UsersRepository repository) {
    return new UnsubscribeFromEmailUC(repository);
  }
}
