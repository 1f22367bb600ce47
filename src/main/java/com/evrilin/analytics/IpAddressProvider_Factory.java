package com.evrilin.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The provider is queried only in get(). Changing the dispatcher binding therefore changes which
 * dispatcher each new IpAddressProvider receives.
 */
public final class IpAddressProvider_Factory implements Factory<IpAddressProvider> {
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public IpAddressProvider_Factory(Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public IpAddressProvider get() {
    return newInstance(apiDispatcherProvider.get());
  }

  public static IpAddressProvider_Factory create(
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new IpAddressProvider_Factory(apiDispatcherProvider);
  }

  public static IpAddressProvider newInstance(CoroutineDispatcher apiDispatcher) {
    return new IpAddressProvider(apiDispatcher);
  }
}
