/*
 * Creates RefreshConfigUC objects for Dagger. get() reads a ConfigRepository and a MyIdProvider
 * from the two stored providers and passes them to newInstance in constructor order.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.prefs.providers.MyIdProvider;
import com.evrilin.data.repository.config.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshConfigUC_Factory implements Factory<RefreshConfigUC> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  // A provider of MyIdProvider; its get() returns the MyIdProvider object itself, which the use
  // case then holds.
  private final Provider<MyIdProvider> myIdProviderProvider;

  public RefreshConfigUC_Factory(Provider<ConfigRepository> configRepositoryProvider, Provider<MyIdProvider> myIdProviderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.myIdProviderProvider = myIdProviderProvider;
  }

  @Override
  public RefreshConfigUC get() {
    // The config repository is resolved before the id source, and each call yields a new
    // RefreshConfigUC.
    return newInstance(configRepositoryProvider.get(), myIdProviderProvider.get());
  }

  public static RefreshConfigUC_Factory create(Provider<ConfigRepository> configRepositoryProvider, Provider<MyIdProvider> myIdProviderProvider) {
    return new RefreshConfigUC_Factory(configRepositoryProvider, myIdProviderProvider);
  }

  public static RefreshConfigUC newInstance(ConfigRepository configRepository, MyIdProvider myIdProvider) {
    return new RefreshConfigUC(configRepository, myIdProvider);
  }
}
