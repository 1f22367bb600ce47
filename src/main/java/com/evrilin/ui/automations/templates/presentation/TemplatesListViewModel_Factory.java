/*
 * Keeps providers for the three injectable dependencies of TemplatesListViewModel: the use case
 * that loads combined templates, analytics, and the page-observing use case. It builds the view
 * model only when a caller supplies TemplatesListFragmentParams. It implements no factory
 * interface. TemplatesListViewModel_Factory_Impl forwards each create(params) call here.
 */
package com.evrilin.ui.automations.templates.presentation;

import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplatesListViewModel_Factory {
  private final Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  public TemplatesListViewModel_Factory(Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider, Provider<Analytics> analyticsProvider, Provider<ObservePageUC> observePageUCProvider) {
    this.loadCombinedTemplatesUCProvider = loadCombinedTemplatesUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.observePageUCProvider = observePageUCProvider;
  }

  // params comes first, and then each provider is read at this call. Every call makes a new view
  // model, so nothing carries over between two calls with the same params.
  public TemplatesListViewModel get(TemplatesListFragmentParams params) {
    return newInstance(params, loadCombinedTemplatesUCProvider.get(), analyticsProvider.get(), observePageUCProvider.get());
  }

  public static TemplatesListViewModel_Factory create(Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider, Provider<Analytics> analyticsProvider, Provider<ObservePageUC> observePageUCProvider) {
    return new TemplatesListViewModel_Factory(loadCombinedTemplatesUCProvider, analyticsProvider, observePageUCProvider);
  }

  // The argument order must follow the view model constructor: params, the template loader,
  // analytics, then the page observer.
  public static TemplatesListViewModel newInstance(TemplatesListFragmentParams params, LoadCombinedTemplatesUC loadCombinedTemplatesUC, Analytics analytics, ObservePageUC observePageUC) {
    return new TemplatesListViewModel(params, loadCombinedTemplatesUC, analytics, observePageUC);
  }
}
