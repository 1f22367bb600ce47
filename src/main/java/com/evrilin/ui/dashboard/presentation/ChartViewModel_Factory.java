/*
 * Supplies ChartViewModel instances built around a LoadChartUC. get resolves the use-case provider
 * on each call and passes it to newInstance, so every call yields a new view model, while create
 * and the constructor only keep the provider for later.
 */
package com.evrilin.ui.dashboard.presentation;

import com.evrilin.ui.dashboard.domain.LoadChartUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartViewModel_Factory implements Factory<ChartViewModel> {
  private final Provider<LoadChartUC> loadChartUCProvider;

  public ChartViewModel_Factory(Provider<LoadChartUC> loadChartUCProvider) {
    this.loadChartUCProvider = loadChartUCProvider;
  }

  @Override
  public ChartViewModel get() {
    return newInstance(loadChartUCProvider.get());
  }

  public static ChartViewModel_Factory create(Provider<LoadChartUC> loadChartUCProvider) {
    return new ChartViewModel_Factory(loadChartUCProvider);
  }

  public static ChartViewModel newInstance(LoadChartUC loadChartUC) {
    return new ChartViewModel(loadChartUC);
  }
}
