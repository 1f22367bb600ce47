/*
 * Creates AutomationResultsViewModel instances from a params value given by the caller and three
 * dependencies held as providers: the metrics repository, the preferences and analytics. get
 * resolves all three again on each call and passes them with the params to newInstance.
 * newInstance is the only constructor call site here, so its argument order has to follow the view
 * model constructor.
 */
package com.evrilin.ui.automations.results.base.presentation;

import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class AutomationResultsViewModel_Factory {
  private final Provider<AutomationMetricsRepository> automationMetricsRepositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AutomationResultsViewModel_Factory(
      Provider<AutomationMetricsRepository> automationMetricsRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<Analytics> analyticsProvider) {
    this.automationMetricsRepositoryProvider = automationMetricsRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Reached through AutomationResultsViewModel_Factory_Impl.create. A new view model is returned
   * on every call; none is kept.
   */
  public AutomationResultsViewModel get(AutomationResultsParams automationResultsParams) {
    return newInstance(automationResultsParams, automationMetricsRepositoryProvider.get(), appPrefsProvider.get(), analyticsProvider.get());
  }

  /**
   * Works the same as the constructor; each call yields an independent factory.
   */
  public static AutomationResultsViewModel_Factory create(
      Provider<AutomationMetricsRepository> automationMetricsRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<Analytics> analyticsProvider) {
    return new AutomationResultsViewModel_Factory(automationMetricsRepositoryProvider, appPrefsProvider, analyticsProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without touching any provider.
   */
  public static AutomationResultsViewModel newInstance(
      AutomationResultsParams automationResultsParams,
      AutomationMetricsRepository automationMetricsRepository, AppPrefs appPrefs,
      Analytics analytics) {
    return new AutomationResultsViewModel(automationResultsParams, automationMetricsRepository, appPrefs, analytics);
  }
}
