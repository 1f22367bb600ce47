/*
 * Builds LoadBrazeTokenUC instances for Dagger by pairing a BrazeApi with a CoroutineDispatcher,
 * each taken from a provider the factory holds.
 */
package com.evrilin.ui.signin.braze;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadBrazeTokenUC_Factory implements Factory<LoadBrazeTokenUC> {
  private final Provider<BrazeApi> apiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public LoadBrazeTokenUC_Factory(Provider<BrazeApi> apiProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  // Each call reads both providers at that moment and passes the results to newInstance. Whether
  // the api or dispatcher is shared between returned objects depends on how those two providers
  // are bound, not on this factory.
  @Override
  public LoadBrazeTokenUC get() {
    return newInstance(apiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static LoadBrazeTokenUC_Factory create(Provider<BrazeApi> apiProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new LoadBrazeTokenUC_Factory(apiProvider, coroutineDispatcherProvider);
  }

  public static LoadBrazeTokenUC newInstance(BrazeApi api,
      CoroutineDispatcher coroutineDispatcher) {
    return new LoadBrazeTokenUC(api, coroutineDispatcher);
  }
}
