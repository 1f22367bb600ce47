/*
 * Supplies DashboardRepository instances from a DashboardApi and a CoroutineDispatcher, each drawn
 * from its own provider. get resolves both providers on every call and builds a fresh repository
 * through newInstance. This class itself never keeps or reuses a repository.
 */
package com.evrilin.ui.dashboard.data;

import com.evrilin.data.api.service.rest.DashboardApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<DashboardApi> apiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public DashboardRepository_Factory(Provider<DashboardApi> apiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public DashboardRepository get() {
    return newInstance(apiProvider.get(), apiDispatcherProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<DashboardApi> apiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new DashboardRepository_Factory(apiProvider, apiDispatcherProvider);
  }

  // Argument order follows DashboardRepository's constructor: the API first, then the dispatcher
  // the repository is given for its API work.
  public static DashboardRepository newInstance(DashboardApi api, CoroutineDispatcher apiDispatcher) {
    return new DashboardRepository(api, apiDispatcher);
  }
}
