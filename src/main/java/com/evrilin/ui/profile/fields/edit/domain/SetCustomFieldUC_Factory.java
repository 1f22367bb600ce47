/*
 * Supplies SetCustomFieldUC to Dagger: get() fetches a UsersRepository from the stored provider
 * and hands it to newInstance, which calls the use case constructor.
 */
package com.evrilin.ui.profile.fields.edit.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetCustomFieldUC_Factory implements Factory<SetCustomFieldUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public SetCustomFieldUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetCustomFieldUC get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider, so no repository is requested until the first get().
   */
  public static SetCustomFieldUC_Factory create(
      Provider<UsersRepository> repositoryProvider) {
    return new SetCustomFieldUC_Factory(repositoryProvider);
  }

  public static SetCustomFieldUC newInstance(UsersRepository repository) {
    return new SetCustomFieldUC(repository);
  }
}
