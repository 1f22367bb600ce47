/*
 * Builds LoadAutomationsAndFlowsUC instances for Dagger from providers of the automation API, the
 * flow API and a coroutine dispatcher. get takes one value from each provider and passes them to
 * newInstance, which calls the use case constructor. create is the static entry point for wiring
 * code, and newInstance can be called directly when the three values are already at hand.
 */
package com.evrilin.ui.automations.base.domain;

import com.evrilin.data.api.service.rest.FlowApi;
import com.evrilin.data.api.service.rest.automation.AutomationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadAutomationsAndFlowsUC_Factory implements Factory<LoadAutomationsAndFlowsUC> {
  private final Provider<AutomationApi> automationApiProvider;

  private final Provider<FlowApi> flowApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadAutomationsAndFlowsUC_Factory(Provider<AutomationApi> automationApiProvider,
      Provider<FlowApi> flowApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.automationApiProvider = automationApiProvider;
    this.flowApiProvider = flowApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadAutomationsAndFlowsUC get() {
    // Queries the providers again on every call, so each call builds a new use case. Whether the
    // API objects inside it are shared depends on how those providers are scoped.
    return newInstance(automationApiProvider.get(), flowApiProvider.get(), dispatcherProvider.get());
  }

  public static LoadAutomationsAndFlowsUC_Factory create(
      Provider<AutomationApi> automationApiProvider, Provider<FlowApi> flowApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadAutomationsAndFlowsUC_Factory(automationApiProvider, flowApiProvider, dispatcherProvider);
  }

  public static LoadAutomationsAndFlowsUC newInstance(AutomationApi automationApi, FlowApi flowApi,
      CoroutineDispatcher dispatcher) {
    return new LoadAutomationsAndFlowsUC(automationApi, flowApi, dispatcher);
  }
}
