/*
 * Creates SearchSuggestsUC objects for Dagger from four providers: three other use cases
 * (LoadSnippetsUC, LoadUserProfileUC, LoadFlowsUC) and Analytics. get() resolves each one and
 * passes them to newInstance, so the suggests use case is composed of these use cases and holds no
 * repository directly.
 */
package com.evrilin.domain.usecase;

import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSuggestsUC_Factory implements Factory<SearchSuggestsUC> {
  // These providers yield other use cases, so every get() here also resolves three use cases
  // through whatever binding supplies them.
  private final Provider<LoadSnippetsUC> loadSnippetsUCProvider;

  private final Provider<LoadUserProfileUC> loadUserProfileUCProvider;

  private final Provider<LoadFlowsUC> loadFlowsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SearchSuggestsUC_Factory(Provider<LoadSnippetsUC> loadSnippetsUCProvider, Provider<LoadUserProfileUC> loadUserProfileUCProvider, Provider<LoadFlowsUC> loadFlowsUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadSnippetsUCProvider = loadSnippetsUCProvider;
    this.loadUserProfileUCProvider = loadUserProfileUCProvider;
    this.loadFlowsUCProvider = loadFlowsUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SearchSuggestsUC get() {
    // Resolved left to right: snippets, user profile, flows, then analytics. A new
    // SearchSuggestsUC results from each call.
    return newInstance(loadSnippetsUCProvider.get(), loadUserProfileUCProvider.get(), loadFlowsUCProvider.get(), analyticsProvider.get());
  }

  public static SearchSuggestsUC_Factory create(Provider<LoadSnippetsUC> loadSnippetsUCProvider, Provider<LoadUserProfileUC> loadUserProfileUCProvider, Provider<LoadFlowsUC> loadFlowsUCProvider, Provider<Analytics> analyticsProvider) {
    return new SearchSuggestsUC_Factory(loadSnippetsUCProvider, loadUserProfileUCProvider, loadFlowsUCProvider, analyticsProvider);
  }

  public static SearchSuggestsUC newInstance(LoadSnippetsUC loadSnippetsUC, LoadUserProfileUC loadUserProfileUC, LoadFlowsUC loadFlowsUC, Analytics analytics) {
    return new SearchSuggestsUC(loadSnippetsUC, loadUserProfileUC, loadFlowsUC, analytics);
  }
}
