/*
 * Builds a new GetUserLocalUC on every get from the UsersRepository its provider returns. This is
 * the same repository type used by the delete and unsubscribe use cases in these files.
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUserLocalUC_Factory implements Factory<GetUserLocalUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public GetUserLocalUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserLocalUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUserLocalUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new GetUserLocalUC_Factory(repositoryProvider);
  }

  public static GetUserLocalUC newInstance(UsersRepository repository) {
    return new GetUserLocalUC(repository);
  }
}
