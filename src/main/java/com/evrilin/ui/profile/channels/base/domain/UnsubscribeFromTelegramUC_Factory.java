/*
 * Creates UnsubscribeFromTelegramUC for dependency injection; create() wraps a UsersRepository
 * provider, and each get() resolves that provider and hands the result to newInstance, which calls
 * the use case's constructor.
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeFromTelegramUC_Factory implements Factory<UnsubscribeFromTelegramUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public UnsubscribeFromTelegramUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnsubscribeFromTelegramUC get() {
    // Nothing is cached here: two get() calls construct two use cases, and they share a repository
    // only if the provider returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static UnsubscribeFromTelegramUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new UnsubscribeFromTelegramUC_Factory(repositoryProvider);
  }

  public static UnsubscribeFromTelegramUC newInstance(UsersRepository repository) {
    return new UnsubscribeFromTelegramUC(repository);
  }
}
