/*
 * Creates EvriLinTracker objects that combine the analytics REST API, a coroutine scope, a
 * DeviceIdProvider and a dispatcher for analytics work. get() resolves the four providers and
 * forwards the results by position to newInstance, which calls the constructor. create() just
 * stores the providers. Each get() returns a new tracker, but the API, scope and dispatcher inside
 * it are whatever the providers hand out.
 */
package com.evrilin.analytics;

import com.evrilin.data.api.service.rest.AnalyticsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a EvriLinTracker from four dependencies. Each one is fetched from its provider on every
 * get() call.
 */
public final class EvriLinTracker_Factory implements Factory<EvriLinTracker> {
  private final Provider<AnalyticsApi> apiProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<CoroutineDispatcher> analyticsDispatcherProvider;

  public EvriLinTracker_Factory(Provider<AnalyticsApi> apiProvider,
      Provider<CoroutineScope> scopeProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<CoroutineDispatcher> analyticsDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.scopeProvider = scopeProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public EvriLinTracker get() {
    // Arguments follow the constructor's order: api, scope, device id source, then dispatcher.
    return newInstance(apiProvider.get(), scopeProvider.get(), deviceIdProvider.get(), analyticsDispatcherProvider.get());
  }

  public static EvriLinTracker_Factory create(Provider<AnalyticsApi> apiProvider,
      Provider<CoroutineScope> scopeProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<CoroutineDispatcher> analyticsDispatcherProvider) {
    return new EvriLinTracker_Factory(apiProvider, scopeProvider, deviceIdProvider, analyticsDispatcherProvider);
  }

  /**
   * Static entry for building from ready values, without providers.
   */
  public static EvriLinTracker newInstance(AnalyticsApi api, CoroutineScope scope,
      DeviceIdProvider deviceIdProvider, CoroutineDispatcher analyticsDispatcher) {
    return new EvriLinTracker(api, scope, deviceIdProvider, analyticsDispatcher);
  }
}
