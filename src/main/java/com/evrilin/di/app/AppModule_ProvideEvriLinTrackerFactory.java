/*
 * Supplies the EvriLinTracker by gathering four dependencies, an AnalyticsApi, a CoroutineScope, a
 * DeviceIdProvider and a CoroutineDispatcher, from their providers and passing them in that order
 * to AppModule.INSTANCE.provideEvriLinTracker. The constructor only stores the providers; no
 * dependency is resolved until get() runs, and get() resolves all four again on each call.
 */
package com.evrilin.di.app;

import com.evrilin.analytics.DeviceIdProvider;
import com.evrilin.analytics.EvriLinTracker;
import com.evrilin.data.api.service.rest.AnalyticsApi;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideEvriLinTrackerFactory implements Factory<EvriLinTracker> {
  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  private final Provider<CoroutineDispatcher> analyticsDispatcherProvider;

  public AppModule_ProvideEvriLinTrackerFactory(Provider<AnalyticsApi> analyticsApiProvider, Provider<CoroutineScope> scopeProvider, Provider<DeviceIdProvider> deviceIdProviderProvider, Provider<CoroutineDispatcher> analyticsDispatcherProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
    this.scopeProvider = scopeProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public EvriLinTracker get() {
    // Each provider is called once per get(), in argument order: API, scope, device-id source,
    // then dispatcher.
    return provideEvriLinTracker(analyticsApiProvider.get(), scopeProvider.get(), deviceIdProviderProvider.get(), analyticsDispatcherProvider.get());
  }

  public static AppModule_ProvideEvriLinTrackerFactory create(Provider<AnalyticsApi> analyticsApiProvider, Provider<CoroutineScope> scopeProvider, Provider<DeviceIdProvider> deviceIdProviderProvider, Provider<CoroutineDispatcher> analyticsDispatcherProvider) {
    return new AppModule_ProvideEvriLinTrackerFactory(analyticsApiProvider, scopeProvider, deviceIdProviderProvider, analyticsDispatcherProvider);
  }

  public static EvriLinTracker provideEvriLinTracker(AnalyticsApi analyticsApi, CoroutineScope scope, DeviceIdProvider deviceIdProvider, CoroutineDispatcher analyticsDispatcher) {
    // The static form lets a caller that already holds all four values build the tracker without
    // Provider wrappers; a null from the module still ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEvriLinTracker(analyticsApi, scope, deviceIdProvider, analyticsDispatcher));
  }
}
