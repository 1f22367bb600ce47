/*
 * Holds the injected dependencies of AutomationListViewModel, while pageId is supplied with each
 * call. get(pageId) resolves the providers and builds a new view model through newInstance, in
 * constructor order. The class implements no factory interface. create and the constructor only
 * store providers, and nothing is read from them before get runs. Unlike the other nine
 * dependencies, the token is passed on as its provider, so this factory never reads a token
 * string.
 */
package com.evrilin.ui.automations.list.base.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.ui.automations.base.domain.LoadBasicAutomationsAndFlowsUC;
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC;
import com.evrilin.ui.automations.list.base.domain.DuplicateFlowUC;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationListViewModel_Factory {
  // The first two providers supply the loading use cases, LoadFlowsUC and
  // LoadBasicAutomationsAndFlowsUC. They are read in that order, before the delete and duplicate
  // use cases.
  private final Provider<LoadFlowsUC> loadFlowsUCProvider;

  private final Provider<LoadBasicAutomationsAndFlowsUC> loadBasicAutomationsAndFlowsUCProvider;

  private final Provider<DeleteFlowUC> deleteFlowUCProvider;

  private final Provider<DuplicateFlowUC> duplicateFlowUCProvider;

  private final Provider<SyvoTroRepository> syvoTroRepositoryProvider;

  // WebSocketClient and ApiEndpointProvider are resolved on every get(pageId), so two view models
  // share a client or endpoint provider only if the bound providers return the same object.
  private final Provider<WebSocketClient> webSocketClientProvider;

  // This is kept as a provider of the token string rather than a resolved value; get passes the
  // provider object itself to the view model.
  private final Provider<String> tokenProvider;

  private final Provider<ApiEndpointProvider> endpointProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public AutomationListViewModel_Factory(Provider<LoadFlowsUC> loadFlowsUCProvider, Provider<LoadBasicAutomationsAndFlowsUC> loadBasicAutomationsAndFlowsUCProvider, Provider<DeleteFlowUC> deleteFlowUCProvider, Provider<DuplicateFlowUC> duplicateFlowUCProvider, Provider<SyvoTroRepository> syvoTroRepositoryProvider, Provider<WebSocketClient> webSocketClientProvider, Provider<String> tokenProvider, Provider<ApiEndpointProvider> endpointProviderProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.loadFlowsUCProvider = loadFlowsUCProvider;
    this.loadBasicAutomationsAndFlowsUCProvider = loadBasicAutomationsAndFlowsUCProvider;
    this.deleteFlowUCProvider = deleteFlowUCProvider;
    this.duplicateFlowUCProvider = duplicateFlowUCProvider;
    this.syvoTroRepositoryProvider = syvoTroRepositoryProvider;
    this.webSocketClientProvider = webSocketClientProvider;
    this.tokenProvider = tokenProvider;
    this.endpointProviderProvider = endpointProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  public AutomationListViewModel get(Page.Id pageId) {
    // Ten providers feed the call. Nine are resolved here with get(), while tokenProvider is
    // passed on unread. This call never reads the token; when and how often it is read is up to
    // the view model.
    return newInstance(pageId, loadFlowsUCProvider.get(), loadBasicAutomationsAndFlowsUCProvider.get(), deleteFlowUCProvider.get(), duplicateFlowUCProvider.get(), syvoTroRepositoryProvider.get(), webSocketClientProvider.get(), tokenProvider, endpointProviderProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get());
  }

  public static AutomationListViewModel_Factory create(Provider<LoadFlowsUC> loadFlowsUCProvider, Provider<LoadBasicAutomationsAndFlowsUC> loadBasicAutomationsAndFlowsUCProvider, Provider<DeleteFlowUC> deleteFlowUCProvider, Provider<DuplicateFlowUC> duplicateFlowUCProvider, Provider<SyvoTroRepository> syvoTroRepositoryProvider, Provider<WebSocketClient> webSocketClientProvider, Provider<String> tokenProvider, Provider<ApiEndpointProvider> endpointProviderProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new AutomationListViewModel_Factory(loadFlowsUCProvider, loadBasicAutomationsAndFlowsUCProvider, deleteFlowUCProvider, duplicateFlowUCProvider, syvoTroRepositoryProvider, webSocketClientProvider, tokenProvider, endpointProviderProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  // The token parameter is typed javax.inject.Provider while the field is
  // dagger.internal.Provider. get passes the field here directly, so the latter type is assignable
  // to the former.
  public static AutomationListViewModel newInstance(Page.Id pageId, LoadFlowsUC loadFlowsUC, LoadBasicAutomationsAndFlowsUC loadBasicAutomationsAndFlowsUC, DeleteFlowUC deleteFlowUC, DuplicateFlowUC duplicateFlowUC, SyvoTroRepository syvoTroRepository, WebSocketClient webSocketClient, javax.inject.Provider<String> token, ApiEndpointProvider endpointProvider, Analytics analytics, MarketingAnalytics marketingAnalytics) {
    return new AutomationListViewModel(pageId, loadFlowsUC, loadBasicAutomationsAndFlowsUC, deleteFlowUC, duplicateFlowUC, syvoTroRepository, webSocketClient, token, endpointProvider, analytics, marketingAnalytics);
  }
}
