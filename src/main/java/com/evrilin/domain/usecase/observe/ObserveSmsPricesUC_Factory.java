/*
 * Builds ObserveSmsPricesUC for Dagger from a ConfigRepository provider. get() resolves the
 * provider and calls newInstance, which runs the constructor, and create() wraps a provider in a
 * new factory.
 */
package com.evrilin.domain.usecase.observe;

import com.evrilin.data.repository.config.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveSmsPricesUC_Factory implements Factory<ObserveSmsPricesUC> {
  // Named repositoryProvider rather than after its type, but it still yields a ConfigRepository.
  private final Provider<ConfigRepository> repositoryProvider;

  public ObserveSmsPricesUC_Factory(Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveSmsPricesUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static ObserveSmsPricesUC_Factory create(Provider<ConfigRepository> repositoryProvider) {
    return new ObserveSmsPricesUC_Factory(repositoryProvider);
  }

  public static ObserveSmsPricesUC newInstance(ConfigRepository repository) {
    return new ObserveSmsPricesUC(repository);
  }
}
