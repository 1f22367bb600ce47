/*
 * Supplies a new DeleteUserDataUC on every get, built around whatever UsersRepository its provider
 * returns at that moment. newInstance builds one from a repository the caller passes in, and
 * create is a static form of the constructor.
 */
package com.evrilin.ui.profile.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteUserDataUC_Factory implements Factory<DeleteUserDataUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public DeleteUserDataUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteUserDataUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteUserDataUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new DeleteUserDataUC_Factory(repositoryProvider);
  }

  public static DeleteUserDataUC newInstance(UsersRepository repository) {
    return new DeleteUserDataUC(repository);
  }
}
