/*
 * Builds LoadBasicAutomationsAndFlowsUC from a FlowRepository and a CoroutineDispatcher. The
 * factory keeps one provider for each. get() asks both providers and passes the results to
 * newInstance, which calls the constructor, so every get() yields a new use case. create() only
 * wraps the providers and resolves nothing until get() runs.
 */
package com.evrilin.ui.automations.base.domain;

import com.evrilin.data.repository.flow.FlowRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadBasicAutomationsAndFlowsUC_Factory implements Factory<LoadBasicAutomationsAndFlowsUC> {
  private final Provider<FlowRepository> flowRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public LoadBasicAutomationsAndFlowsUC_Factory(Provider<FlowRepository> flowRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.flowRepositoryProvider = flowRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public LoadBasicAutomationsAndFlowsUC get() {
    // Both providers are read on each call, repository first and then dispatcher, matching the
    // constructor's order.
    return newInstance(flowRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static LoadBasicAutomationsAndFlowsUC_Factory create(Provider<FlowRepository> flowRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new LoadBasicAutomationsAndFlowsUC_Factory(flowRepositoryProvider, coroutineDispatcherProvider);
  }

  public static LoadBasicAutomationsAndFlowsUC newInstance(FlowRepository flowRepository, CoroutineDispatcher coroutineDispatcher) {
    return new LoadBasicAutomationsAndFlowsUC(flowRepository, coroutineDispatcher);
  }
}
