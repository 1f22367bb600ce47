/*
 * Dagger factory for UnsubscribeFromTikTokUC: it stores a UsersRepository provider and builds a
 * fresh use case from that provider's current value on each get().
 */
package com.evrilin.ui.profile.channels.base.domain;

import com.evrilin.data.repository.user.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeFromTikTokUC_Factory implements Factory<UnsubscribeFromTikTokUC> {
  private final Provider<UsersRepository> repositoryProvider;

  public UnsubscribeFromTikTokUC_Factory(Provider<UsersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnsubscribeFromTikTokUC get() {
    return newInstance(repositoryProvider.get());
  }

  // Static entry point for wiring this factory; it does nothing but capture the provider, which is
  // not resolved until get().
  public static UnsubscribeFromTikTokUC_Factory create(Provider<UsersRepository> repositoryProvider) {
    return new UnsubscribeFromTikTokUC_Factory(repositoryProvider);
  }

  public static UnsubscribeFromTikTokUC newInstance(UsersRepository repository) {
    return new UnsubscribeFromTikTokUC(repository);
  }
}
