/*
 * Builds IpAddressProvider objects from a coroutine dispatcher for API work and the developer
 * preferences. get() fetches both from their providers at call time and passes them to
 * newInstance, which constructs a new provider each time. create() stores the providers without
 * building anything.
 */
package com.evrilin.analytics;

import com.evrilin.data.prefs.DevPrefs;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IpAddressProvider_Factory implements Factory<IpAddressProvider> {
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  private final Provider<DevPrefs> devPrefsProvider;

  public IpAddressProvider_Factory(Provider<CoroutineDispatcher> apiDispatcherProvider,
      Provider<DevPrefs> devPrefsProvider) {
    this.apiDispatcherProvider = apiDispatcherProvider;
    this.devPrefsProvider = devPrefsProvider;
  }

  @Override
  public IpAddressProvider get() {
    return newInstance(apiDispatcherProvider.get(), devPrefsProvider.get());
  }

  public static IpAddressProvider_Factory create(
      Provider<CoroutineDispatcher> apiDispatcherProvider, Provider<DevPrefs> devPrefsProvider) {
    return new IpAddressProvider_Factory(apiDispatcherProvider, devPrefsProvider);
  }

  /**
   * Usable directly with ready values, with the dispatcher first and the prefs second.
   */
  public static IpAddressProvider newInstance(CoroutineDispatcher apiDispatcher, DevPrefs devPrefs) {
    return new IpAddressProvider(apiDispatcher, devPrefs);
  }
}
