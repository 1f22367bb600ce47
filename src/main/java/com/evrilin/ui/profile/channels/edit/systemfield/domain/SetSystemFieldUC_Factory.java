/*
 * Supplies SetSystemFieldUC to the graph; its only dependency is UsersRepository, read from the
 * provider at each get() and passed to a new use case.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetSystemFieldUC_Factory implements Factory<SetSystemFieldUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public SetSystemFieldUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetSystemFieldUC get() {
    // Two calls give two use cases; any sharing comes from the repository provider, not from here.
    return newInstance(repositoryProvider.get());
  }

  public static SetSystemFieldUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new SetSystemFieldUC_Factory(repositoryProvider);
  }

  public static SetSystemFieldUC newInstance(UsersRepository repository) {
    return new SetSystemFieldUC(repository);
  }
}
