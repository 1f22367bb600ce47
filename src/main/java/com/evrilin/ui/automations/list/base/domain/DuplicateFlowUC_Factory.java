/*
 * Produces DuplicateFlowUC objects from FlowApi and CoroutineDispatcher providers. The providers
 * are stored at construction and read only in get(), once each per call, in API-then-dispatcher
 * order; newInstance then calls the constructor directly. The factory keeps no built use case, so
 * repeated get() calls return distinct DuplicateFlowUC instances.
 */
package com.evrilin.ui.automations.list.base.domain;

import com.evrilin.data.api.service.rest.FlowApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DuplicateFlowUC_Factory implements Factory<DuplicateFlowUC> {
  private final Provider<FlowApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DuplicateFlowUC_Factory(Provider<FlowApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DuplicateFlowUC get() {
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static DuplicateFlowUC_Factory create(Provider<FlowApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DuplicateFlowUC_Factory(apiProvider, dispatcherProvider);
  }

  public static DuplicateFlowUC newInstance(FlowApi api, CoroutineDispatcher dispatcher) {
    return new DuplicateFlowUC(api, dispatcher);
  }
}
