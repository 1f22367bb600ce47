/*
 * Builds DeleteFlowUC from a FlowApi and a CoroutineDispatcher. get() reads both providers on
 * every call and passes them, API first, to newInstance, returning a new use case each time.
 * create wraps the two providers without reading them, so no dependency is resolved until the
 * first get().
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
public final class DeleteFlowUC_Factory implements Factory<DeleteFlowUC> {
  private final Provider<FlowApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteFlowUC_Factory(Provider<FlowApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteFlowUC get() {
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static DeleteFlowUC_Factory create(Provider<FlowApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteFlowUC_Factory(apiProvider, dispatcherProvider);
  }

  public static DeleteFlowUC newInstance(FlowApi api, CoroutineDispatcher dispatcher) {
    return new DeleteFlowUC(api, dispatcher);
  }
}
