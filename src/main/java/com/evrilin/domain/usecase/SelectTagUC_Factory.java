/*
 * Creates SelectTagUC objects for Dagger from one UsersRepository provider, which is queried on
 * every get().
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectTagUC_Factory implements Factory<SelectTagUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public SelectTagUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectTagUC get() {
    // Builds a new SelectTagUC through newInstance each time.
    return newInstance(repositoryProvider.get());
  }

  // Keeps the provider unresolved until get().
  public static SelectTagUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new SelectTagUC_Factory(repositoryProvider);
  }

  // Calls the constructor directly with a ready repository.
  public static SelectTagUC newInstance(UsersRepository repository) {
    return new SelectTagUC(repository);
  }
}
