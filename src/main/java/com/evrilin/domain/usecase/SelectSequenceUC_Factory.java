/*
 * Produces SelectSequenceUC objects for Dagger. get() reads a UsersRepository from the stored
 * provider and passes it to newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectSequenceUC_Factory implements Factory<SelectSequenceUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public SelectSequenceUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectSequenceUC get() {
    // A new use case is made per call.
    return newInstance(repositoryProvider.get());
  }

  // Stores the provider without querying it.
  public static SelectSequenceUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new SelectSequenceUC_Factory(repositoryProvider);
  }

  // Constructs the use case directly for callers that already hold the repository.
  public static SelectSequenceUC newInstance(UsersRepository repository) {
    return new SelectSequenceUC(repository);
  }
}
