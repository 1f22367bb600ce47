/*
 * Builds ConfigRepository objects for Dagger from three providers: the SMS pricing local
 * repository, the ConfigRemoteRepository used as the remote store, and ConfigPrefs. create and the
 * constructor only keep the providers. get() resolves all three in that order and hands them to
 * newInstance, which runs the constructor.
 */
package com.evrilin.data.repository.config;

import com.evrilin.data.prefs.ConfigPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<SmsPricingLocalRepository> pricingLocalRepositorySmsMmsProvider;

  private final Provider<ConfigRemoteRepository> remoteStoreProvider;

  private final Provider<ConfigPrefs> configPrefsProvider;

  public ConfigRepository_Factory(Provider<SmsPricingLocalRepository> pricingLocalRepositorySmsMmsProvider, Provider<ConfigRemoteRepository> remoteStoreProvider, Provider<ConfigPrefs> configPrefsProvider) {
    this.pricingLocalRepositorySmsMmsProvider = pricingLocalRepositorySmsMmsProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  @Override
  public ConfigRepository get() {
    // No instance is cached here, so each get() yields a new ConfigRepository, and each call also
    // asks every provider again.
    return newInstance(pricingLocalRepositorySmsMmsProvider.get(), remoteStoreProvider.get(), configPrefsProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<SmsPricingLocalRepository> pricingLocalRepositorySmsMmsProvider, Provider<ConfigRemoteRepository> remoteStoreProvider, Provider<ConfigPrefs> configPrefsProvider) {
    return new ConfigRepository_Factory(pricingLocalRepositorySmsMmsProvider, remoteStoreProvider, configPrefsProvider);
  }

  // Takes dependencies that are already resolved, in the same order as the providers, so a
  // ConfigRepository can be built without going through providers.
  public static ConfigRepository newInstance(SmsPricingLocalRepository pricingLocalRepositorySmsMms, ConfigRemoteRepository remoteStore, ConfigPrefs configPrefs) {
    return new ConfigRepository(pricingLocalRepositorySmsMms, remoteStore, configPrefs);
  }
}
