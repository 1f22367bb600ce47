/*
 * Builds SaveAndPublishFlowUC from four dependencies: a FlowApi, an IceBreakersApi, an
 * AutomationsLocalDataStoreImpl and a CoroutineDispatcher. The factory stores one provider per
 * dependency. get() resolves all four in constructor order and passes them to newInstance, so each
 * get() produces a new use case.
 */
package com.evrilin.ui.automations.common.domain;

import com.evrilin.data.api.service.rest.FlowApi;
import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveAndPublishFlowUC_Factory implements Factory<SaveAndPublishFlowUC> {
  private final Provider<FlowApi> flowApiProvider;

  private final Provider<IceBreakersApi> iceBreakersApiProvider;

  // The local store is requested by its concrete class AutomationsLocalDataStoreImpl, so the graph
  // must offer a binding for exactly that class.
  private final Provider<AutomationsLocalDataStoreImpl> automationsLocalDataStoreImplProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SaveAndPublishFlowUC_Factory(Provider<FlowApi> flowApiProvider, Provider<IceBreakersApi> iceBreakersApiProvider, Provider<AutomationsLocalDataStoreImpl> automationsLocalDataStoreImplProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.flowApiProvider = flowApiProvider;
    this.iceBreakersApiProvider = iceBreakersApiProvider;
    this.automationsLocalDataStoreImplProvider = automationsLocalDataStoreImplProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SaveAndPublishFlowUC get() {
    // Providers are read left to right in the constructor's order: flow api, ice-breakers api,
    // local store, dispatcher. Reordering the constructor means reordering these arguments.
    return newInstance(flowApiProvider.get(), iceBreakersApiProvider.get(), automationsLocalDataStoreImplProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SaveAndPublishFlowUC_Factory create(Provider<FlowApi> flowApiProvider, Provider<IceBreakersApi> iceBreakersApiProvider, Provider<AutomationsLocalDataStoreImpl> automationsLocalDataStoreImplProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SaveAndPublishFlowUC_Factory(flowApiProvider, iceBreakersApiProvider, automationsLocalDataStoreImplProvider, coroutineDispatcherProvider);
  }

  // Static entry for callers that already hold all four objects; it skips the providers entirely.
  public static SaveAndPublishFlowUC newInstance(FlowApi flowApi, IceBreakersApi iceBreakersApi, AutomationsLocalDataStoreImpl automationsLocalDataStoreImpl, CoroutineDispatcher coroutineDispatcher) {
    return new SaveAndPublishFlowUC(flowApi, iceBreakersApi, automationsLocalDataStoreImpl, coroutineDispatcher);
  }
}
