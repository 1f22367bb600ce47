/*
 * Builds a GetFlowDataUC from a FlowApi and a CoroutineDispatcher, both read from Dagger providers
 * each time get is called. As a Dagger Factory it can serve as the GetFlowDataUC provider that the
 * host view-model factory expects, and newInstance skips the providers for callers that hold both
 * values already.
 */
package com.evrilin.ui.automations.host.base.domain;

import com.evrilin.data.api.service.rest.FlowApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFlowDataUC_Factory implements Factory<GetFlowDataUC> {
  private final Provider<FlowApi> flowApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetFlowDataUC_Factory(Provider<FlowApi> flowApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.flowApiProvider = flowApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetFlowDataUC get() {
    // No caching: two get calls construct two use cases.
    return newInstance(flowApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetFlowDataUC_Factory create(Provider<FlowApi> flowApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetFlowDataUC_Factory(flowApiProvider, coroutineDispatcherProvider);
  }

  public static GetFlowDataUC newInstance(FlowApi flowApi, CoroutineDispatcher coroutineDispatcher) {
    return new GetFlowDataUC(flowApi, coroutineDispatcher);
  }
}
