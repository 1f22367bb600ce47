/*
 * Builds SelectPageViewModel instances from three providers: the pages observer, the page-select
 * use case and analytics. get() resolves all three in that order and passes them to newInstance,
 * the single constructor call. create only stores the providers.
 */
package com.evrilin.ui.selectpage.presentation;

import com.evrilin.domain.usecase.SelectPageUC;
import com.evrilin.domain.usecase.observe.ObservePagesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectPageViewModel_Factory implements Factory<SelectPageViewModel> {
  private final Provider<ObservePagesUC> observePagesUCProvider;

  private final Provider<SelectPageUC> selectPageUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectPageViewModel_Factory(Provider<ObservePagesUC> observePagesUCProvider, Provider<SelectPageUC> selectPageUCProvider, Provider<Analytics> analyticsProvider) {
    this.observePagesUCProvider = observePagesUCProvider;
    this.selectPageUCProvider = selectPageUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Each call creates a new view model, so two calls mean six provider lookups.
  @Override
  public SelectPageViewModel get() {
    return newInstance(observePagesUCProvider.get(), selectPageUCProvider.get(), analyticsProvider.get());
  }

  public static SelectPageViewModel_Factory create(Provider<ObservePagesUC> observePagesUCProvider, Provider<SelectPageUC> selectPageUCProvider, Provider<Analytics> analyticsProvider) {
    return new SelectPageViewModel_Factory(observePagesUCProvider, selectPageUCProvider, analyticsProvider);
  }

  // Takes resolved values, for callers that already hold them, in the constructor's parameter
  // order.
  public static SelectPageViewModel newInstance(ObservePagesUC observePagesUC, SelectPageUC selectPageUC, Analytics analytics) {
    return new SelectPageViewModel(observePagesUC, selectPageUC, analytics);
  }
}
