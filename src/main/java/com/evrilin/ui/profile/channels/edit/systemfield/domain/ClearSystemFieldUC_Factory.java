/*
 * Builds ClearSystemFieldUC on demand: the stored UsersRepository provider is resolved in get()
 * and the result goes through newInstance to the use case's constructor, giving a new object per
 * call.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClearSystemFieldUC_Factory implements Factory<ClearSystemFieldUC> {
  private final Provider<UsersRepository> repositoryProvider;

  // Only stores the provider; nothing is resolved until get().
  public ClearSystemFieldUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearSystemFieldUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static ClearSystemFieldUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new ClearSystemFieldUC_Factory(repositoryProvider);
  }

  // Builds the use case from a repository already in hand, without the provider.
  public static ClearSystemFieldUC newInstance(UsersRepository repository) {
    return new ClearSystemFieldUC(repository);
  }
}
