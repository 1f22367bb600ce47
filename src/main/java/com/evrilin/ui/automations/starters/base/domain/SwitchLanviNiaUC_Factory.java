/*
 * Supplies SwitchLanviNiaUC to dagger from an IceBreakersApi provider and a CoroutineDispatcher
 * provider. The providers stay untouched until get, which asks each one once and builds a new use
 * case from the pair.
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
public final class SwitchLanviNiaUC_Factory implements Factory<SwitchLanviNiaUC> {
  private final Provider<IceBreakersApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SwitchLanviNiaUC_Factory(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SwitchLanviNiaUC get() {
    // The argument order is the api and then the dispatcher, matching newInstance.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static SwitchLanviNiaUC_Factory create(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SwitchLanviNiaUC_Factory(apiProvider, dispatcherProvider);
  }

  // Constructs the use case directly for a caller that already has the api and the dispatcher.
  public static SwitchLanviNiaUC newInstance(IceBreakersApi api, CoroutineDispatcher dispatcher) {
    return new SwitchLanviNiaUC(api, dispatcher);
  }
}
