/*
 * Supplies AutomationMetricsRepositoryImpl to dagger from an AutomationMetricsApi provider and a
 * CoroutineDispatcher provider. The providers are kept as given and consulted only inside get,
 * which builds a new repository each time from their current values.
 */
package com.evrilin.ui.automations.results.metrics.common.data;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationMetricsRepositoryImpl_Factory implements Factory<AutomationMetricsRepositoryImpl> {
  private final Provider<AutomationMetricsApi> apiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public AutomationMetricsRepositoryImpl_Factory(Provider<AutomationMetricsApi> apiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public AutomationMetricsRepositoryImpl get() {
    // The api goes first and the dispatcher second, in the order the repository's constructor
    // takes them.
    return newInstance(apiProvider.get(), apiDispatcherProvider.get());
  }

  public static AutomationMetricsRepositoryImpl_Factory create(Provider<AutomationMetricsApi> apiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new AutomationMetricsRepositoryImpl_Factory(apiProvider, apiDispatcherProvider);
  }

  // Lets a caller holding both values build the repository without any providers.
  public static AutomationMetricsRepositoryImpl newInstance(AutomationMetricsApi api, CoroutineDispatcher apiDispatcher) {
    return new AutomationMetricsRepositoryImpl(api, apiDispatcher);
  }
}
