/*
 * Builds the ApiEndpointProvider from DevPrefs: get() resolves DevPrefs from its provider, passes
 * it to ApiModule.provideApiEndpoint and rejects a null result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.prefs.DevPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideApiEndpointFactory implements Factory<ApiEndpointProvider> {
  // Consulted on each get(), so every call hands ApiModule whatever DevPrefs the provider yields
  // at that moment.
  private final Provider<DevPrefs> devPrefsProvider;

  public ApiModule_ProvideApiEndpointFactory(Provider<DevPrefs> devPrefsProvider) {
    this.devPrefsProvider = devPrefsProvider;
  }

  @Override
  public ApiEndpointProvider get() {
    return provideApiEndpoint(devPrefsProvider.get());
  }

  public static ApiModule_ProvideApiEndpointFactory create(Provider<DevPrefs> devPrefsProvider) {
    return new ApiModule_ProvideApiEndpointFactory(devPrefsProvider);
  }

  // Callable directly without a factory instance; fails with NullPointerException if ApiModule
  // returns null.
  public static ApiEndpointProvider provideApiEndpoint(DevPrefs devPrefs) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiEndpoint(devPrefs));
  }
}
