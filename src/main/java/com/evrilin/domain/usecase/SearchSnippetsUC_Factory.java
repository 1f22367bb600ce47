/*
 * Builds SearchSnippetsUC objects for Dagger from three providers: a LoadSnippetsUC, a
 * LoadUserProfileUC, and a CoroutineScope passed in as the app scope. get resolves all three and
 * forwards them to newInstance, which only calls the constructor.
 */
package com.evrilin.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SearchSnippetsUC_Factory implements Factory<SearchSnippetsUC> {
  private final Provider<LoadSnippetsUC> loadSnippetsUCProvider;

  private final Provider<LoadUserProfileUC> loadUserProfileUCProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public SearchSnippetsUC_Factory(Provider<LoadSnippetsUC> loadSnippetsUCProvider,
      Provider<LoadUserProfileUC> loadUserProfileUCProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.loadSnippetsUCProvider = loadSnippetsUCProvider;
    this.loadUserProfileUCProvider = loadUserProfileUCProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public SearchSnippetsUC get() {
    // Java evaluates arguments left to right, so the snippets provider is asked first and the
    // scope provider last. An exception from any provider stops construction before the
    // constructor runs.
    return newInstance(loadSnippetsUCProvider.get(), loadUserProfileUCProvider.get(), appScopeProvider.get());
  }

  public static SearchSnippetsUC_Factory create(Provider<LoadSnippetsUC> loadSnippetsUCProvider,
      Provider<LoadUserProfileUC> loadUserProfileUCProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new SearchSnippetsUC_Factory(loadSnippetsUCProvider, loadUserProfileUCProvider, appScopeProvider);
  }

  public static SearchSnippetsUC newInstance(LoadSnippetsUC loadSnippetsUC,
      LoadUserProfileUC loadUserProfileUC, CoroutineScope appScope) {
    return new SearchSnippetsUC(loadSnippetsUC, loadUserProfileUC, appScope);
  }
}
