/*
 * Builds FlowRepository objects for Dagger from a FlowApi provider and a CoroutineDispatcher
 * provider. create only wraps the providers. get() resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package com.evrilin.data.repository.flow;

import com.evrilin.data.api.service.rest.FlowApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowRepository_Factory implements Factory<FlowRepository> {
  private final Provider<FlowApi> flowApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public FlowRepository_Factory(Provider<FlowApi> flowApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.flowApiProvider = flowApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public FlowRepository get() {
    // Every call resolves both providers afresh and returns a newly constructed FlowRepository,
    // and this factory keeps no instance of its own.
    return newInstance(flowApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static FlowRepository_Factory create(Provider<FlowApi> flowApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new FlowRepository_Factory(flowApiProvider, coroutineDispatcherProvider);
  }

  public static FlowRepository newInstance(FlowApi flowApi, CoroutineDispatcher coroutineDispatcher) {
    return new FlowRepository(flowApi, coroutineDispatcher);
  }
}
