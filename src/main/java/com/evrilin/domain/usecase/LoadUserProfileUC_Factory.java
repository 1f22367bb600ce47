/*
 * Dagger factory for LoadUserProfileUC. It stores a UsersRepository provider and, through get()
 * and newInstance, builds one use case per request.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadUserProfileUC_Factory implements Factory<LoadUserProfileUC> {
  // Held instead of a repository so that resolution waits until get() is called.
  private final Provider<UsersRepository> repositoryProvider;

  public LoadUserProfileUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadUserProfileUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadUserProfileUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new LoadUserProfileUC_Factory(repositoryProvider);
  }

  // Shared construction path: get() calls it with the provided repository, and it needs no factory
  // instance.
  public static LoadUserProfileUC newInstance(UsersRepository repository) {
    return new LoadUserProfileUC(repository);
  }
}
