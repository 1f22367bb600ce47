/*
 * Builds ClearCustomFieldUC instances for Dagger by pulling a UsersRepository from the held
 * provider and passing it to the use case constructor.
 */
package com.evrilin.ui.profile.fields.edit.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearCustomFieldUC_Factory implements Factory<ClearCustomFieldUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public ClearCustomFieldUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is resolved on every call rather than at creation, so each get() builds a new
   * use case.
   */
  @Override
  public ClearCustomFieldUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static ClearCustomFieldUC_Factory create(
      Provider<UsersRepository> repositoryProvider) {
    return new ClearCustomFieldUC_Factory(repositoryProvider);
  }

  public static ClearCustomFieldUC newInstance(UsersRepository repository) {
    return new ClearCustomFieldUC(repository);
  }
}
