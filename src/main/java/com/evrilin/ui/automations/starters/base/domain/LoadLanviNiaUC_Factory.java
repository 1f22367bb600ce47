/*
 * Supplies LoadLanviNiaUC to dagger, built on an IceBreakersApi and a CoroutineDispatcher. Both
 * providers are stored as given and only consulted inside get, which returns a new use case each
 * time it runs.
 */
package com.evrilin.ui.automations.starters.base.domain;

import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadLanviNiaUC_Factory implements Factory<LoadLanviNiaUC> {
  private final Provider<IceBreakersApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadLanviNiaUC_Factory(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadLanviNiaUC get() {
    // Both providers are asked again on every call, the api before the dispatcher.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static LoadLanviNiaUC_Factory create(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadLanviNiaUC_Factory(apiProvider, dispatcherProvider);
  }

  // Bypasses the providers when a caller already has both values.
  public static LoadLanviNiaUC newInstance(IceBreakersApi api, CoroutineDispatcher dispatcher) {
    return new LoadLanviNiaUC(api, dispatcher);
  }
}
