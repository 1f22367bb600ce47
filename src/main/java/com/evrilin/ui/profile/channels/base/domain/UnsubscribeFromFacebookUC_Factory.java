/*
 * Supplies a new UnsubscribeFromFacebookUC on each get, wrapping the UsersRepository its provider
 * returns then. It matches the email variant except for the use case it builds. newInstance
 * accepts a repository the caller already holds.
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeFromFacebookUC_Factory implements Factory<UnsubscribeFromFacebookUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public UnsubscribeFromFacebookUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnsubscribeFromFacebookUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static UnsubscribeFromFacebookUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new UnsubscribeFromFacebookUC_Factory(repositoryProvider);
  }

  public static UnsubscribeFromFacebookUC newInstance(UsersRepository repository) {
    return new UnsubscribeFromFacebookUC(repository);
  }
}
