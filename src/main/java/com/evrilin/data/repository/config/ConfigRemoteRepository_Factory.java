/*
 * Builds ConfigRemoteRepository objects for Dagger from two providers: one supplies the ConfigApi
 * and the other the CoroutineDispatcher passed as the API dispatcher. create only stores the
 * providers. get() resolves both and passes them to newInstance, which calls the constructor.
 */
package com.evrilin.data.repository.config;

import com.evrilin.data.api.service.rest.ConfigApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRemoteRepository_Factory implements Factory<ConfigRemoteRepository> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public ConfigRemoteRepository_Factory(Provider<ConfigApi> configApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.configApiProvider = configApiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public ConfigRemoteRepository get() {
    // Both providers are asked for a value on every call, and newInstance always constructs a new
    // repository, so any sharing of one instance has to come from outside this factory.
    return newInstance(configApiProvider.get(), apiDispatcherProvider.get());
  }

  public static ConfigRemoteRepository_Factory create(Provider<ConfigApi> configApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new ConfigRemoteRepository_Factory(configApiProvider, apiDispatcherProvider);
  }

  public static ConfigRemoteRepository newInstance(ConfigApi configApi, CoroutineDispatcher apiDispatcher) {
    return new ConfigRemoteRepository(configApi, apiDispatcher);
  }
}
