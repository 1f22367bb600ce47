/*
 * Builds a BotTimeZoneRemoteStore from a SettingsApi and the coroutine dispatcher meant for API
 * calls. create keeps the two providers without reading them. get reads both at call time and
 * passes them through newInstance, so every get builds a new store.
 */
package com.evrilin.data.repository.bottimezone;

import com.evrilin.data.api.service.rest.SettingsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BotTimeZoneRemoteStore_Factory implements Factory<BotTimeZoneRemoteStore> {
  private final Provider<SettingsApi> apiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public BotTimeZoneRemoteStore_Factory(Provider<SettingsApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public BotTimeZoneRemoteStore get() {
    // Reads the API first and the dispatcher second, the same order as the constructor parameters.
    return newInstance(apiProvider.get(), apiDispatcherProvider.get());
  }

  public static BotTimeZoneRemoteStore_Factory create(Provider<SettingsApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    // Reads neither provider, so creating the factory builds no store.
    return new BotTimeZoneRemoteStore_Factory(apiProvider, apiDispatcherProvider);
  }

  public static BotTimeZoneRemoteStore newInstance(SettingsApi api,
      CoroutineDispatcher apiDispatcher) {
    // Builds the store directly, for callers that already hold both values.
    return new BotTimeZoneRemoteStore(api, apiDispatcher);
  }
}
