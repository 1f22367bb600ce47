/*
 * Produces UnsubscribeFromWhatsappUC through Dagger; its only dependency is a UsersRepository,
 * pulled from the stored provider at get() time and passed to the constructor via newInstance.
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeFromWhatsappUC_Factory implements Factory<UnsubscribeFromWhatsappUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public UnsubscribeFromWhatsappUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnsubscribeFromWhatsappUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static UnsubscribeFromWhatsappUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new UnsubscribeFromWhatsappUC_Factory(repositoryProvider);
  }

  // Takes an already resolved repository, so it can build the use case without any provider.
  public static UnsubscribeFromWhatsappUC newInstance(UsersRepository repository) {
    return new UnsubscribeFromWhatsappUC(repository);
  }
}
