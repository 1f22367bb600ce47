/*
 * Supplies GetOrCreateStarterFlowUC to dagger. Besides an IceBreakersApi and a
 * CoroutineDispatcher, it also takes a FlowApi, so it draws on three providers. The providers are
 * only stored at construction, and each get asks all three and builds a new use case.
 */
package com.evrilin.ui.automations.starters.edit.domain;

import com.evrilin.data.api.service.rest.FlowApi;
import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOrCreateStarterFlowUC_Factory implements Factory<GetOrCreateStarterFlowUC> {
  private final Provider<IceBreakersApi> iceBreakersApiProvider;

  private final Provider<FlowApi> flowApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetOrCreateStarterFlowUC_Factory(Provider<IceBreakersApi> iceBreakersApiProvider, Provider<FlowApi> flowApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.iceBreakersApiProvider = iceBreakersApiProvider;
    this.flowApiProvider = flowApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetOrCreateStarterFlowUC get() {
    // The order is IceBreakersApi, then FlowApi, then the dispatcher. The two api types differ, so
    // a swapped pair would fail to compile rather than wire the wrong api.
    return newInstance(iceBreakersApiProvider.get(), flowApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetOrCreateStarterFlowUC_Factory create(Provider<IceBreakersApi> iceBreakersApiProvider, Provider<FlowApi> flowApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetOrCreateStarterFlowUC_Factory(iceBreakersApiProvider, flowApiProvider, coroutineDispatcherProvider);
  }

  // Builds the use case directly from three values a caller already holds.
  public static GetOrCreateStarterFlowUC newInstance(IceBreakersApi iceBreakersApi, FlowApi flowApi, CoroutineDispatcher coroutineDispatcher) {
    return new GetOrCreateStarterFlowUC(iceBreakersApi, flowApi, coroutineDispatcher);
  }
}
