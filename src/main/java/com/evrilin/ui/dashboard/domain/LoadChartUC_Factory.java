/*
 * Supplies LoadChartUC instances: each get resolves the DashboardRepository provider once and
 * passes the result to newInstance, which constructs a new use case around it. create and the
 * constructor only store the provider, so nothing is resolved until get runs.
 */
package com.evrilin.ui.dashboard.domain;

import com.evrilin.ui.dashboard.data.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadChartUC_Factory implements Factory<LoadChartUC> {
  private final Provider<DashboardRepository> repositoryProvider;

  public LoadChartUC_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadChartUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadChartUC_Factory create(Provider<DashboardRepository> repositoryProvider) {
    return new LoadChartUC_Factory(repositoryProvider);
  }

  public static LoadChartUC newInstance(DashboardRepository repository) {
    return new LoadChartUC(repository);
  }
}
