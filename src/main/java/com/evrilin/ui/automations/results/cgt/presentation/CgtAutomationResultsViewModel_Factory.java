/*
 * Creates CgtAutomationResultsViewModel instances from a params value given at call time plus
 * seven dependencies kept as providers. These cover post and channel loading, metrics,
 * preferences, a results mapper and analytics. The constructor and create only store the
 * providers. get resolves each of them on every call and passes them with the params to
 * newInstance, the only constructor call site here. That argument order must stay in step with the
 * view model's constructor.
 */
package com.evrilin.ui.automations.results.cgt.presentation;

import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.ui.automations.base.domain.LoadIgPostUC;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsRepository;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class CgtAutomationResultsViewModel_Factory {
  /**
   * The seven provider fields mirror the view model's constructor parameters after the params, in
   * the same order. This order is repeated in get and in newInstance.
   */
  private final Provider<SyvoTroRepository> syvoTroRepositoryProvider;

  private final Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider;

  private final Provider<LoadIgPostUC> loadIgPostUCProvider;

  private final Provider<AutomationMetricsRepository> automationMetricsRepositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * A CgtAutomationResultsMapper_Factory in this document can serve as this provider; its get
   * builds a new mapper each time.
   */
  private final Provider<CgtAutomationResultsMapper> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  public CgtAutomationResultsViewModel_Factory(
      Provider<SyvoTroRepository> syvoTroRepositoryProvider,
      Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider,
      Provider<LoadIgPostUC> loadIgPostUCProvider,
      Provider<AutomationMetricsRepository> automationMetricsRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CgtAutomationResultsMapper> mapperProvider,
      Provider<Analytics> analyticsProvider) {
    this.syvoTroRepositoryProvider = syvoTroRepositoryProvider;
    this.loadConnectedChannelsUCProvider = loadConnectedChannelsUCProvider;
    this.loadIgPostUCProvider = loadIgPostUCProvider;
    this.automationMetricsRepositoryProvider = automationMetricsRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Reached through CgtAutomationResultsViewModel_Factory_Impl.create. The providers are read left
   * to right, so an exception from one stops construction before later providers are touched. Each
   * call returns a new view model.
   */
  public CgtAutomationResultsViewModel get(CgtAutomationResultsParams cgtAutomationResultsParams) {
    return newInstance(cgtAutomationResultsParams, syvoTroRepositoryProvider.get(), loadConnectedChannelsUCProvider.get(), loadIgPostUCProvider.get(), automationMetricsRepositoryProvider.get(), appPrefsProvider.get(), mapperProvider.get(), analyticsProvider.get());
  }

  /**
   * Matches the constructor argument for argument and always returns a new factory.
   */
  public static CgtAutomationResultsViewModel_Factory create(
      Provider<SyvoTroRepository> syvoTroRepositoryProvider,
      Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider,
      Provider<LoadIgPostUC> loadIgPostUCProvider,
      Provider<AutomationMetricsRepository> automationMetricsRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CgtAutomationResultsMapper> mapperProvider,
      Provider<Analytics> analyticsProvider) {
    return new CgtAutomationResultsViewModel_Factory(syvoTroRepositoryProvider, loadConnectedChannelsUCProvider, loadIgPostUCProvider, automationMetricsRepositoryProvider, appPrefsProvider, mapperProvider, analyticsProvider);
  }

  /**
   * Takes values that are already resolved, so a view model can be built without any provider. No
   * argument is checked here.
   */
  public static CgtAutomationResultsViewModel newInstance(
      CgtAutomationResultsParams cgtAutomationResultsParams,
      SyvoTroRepository syvoTroRepository,
      LoadConnectedChannelsUC loadConnectedChannelsUC, LoadIgPostUC loadIgPostUC,
      AutomationMetricsRepository automationMetricsRepository, AppPrefs appPrefs,
      CgtAutomationResultsMapper mapper, Analytics analytics) {
    return new CgtAutomationResultsViewModel(cgtAutomationResultsParams, syvoTroRepository, loadConnectedChannelsUC, loadIgPostUC, automationMetricsRepository, appPrefs, mapper, analytics);
  }
}
