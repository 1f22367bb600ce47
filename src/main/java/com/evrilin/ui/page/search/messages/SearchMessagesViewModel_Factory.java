/*
 * Creates SearchMessagesViewModel instances: get pulls the search use case and Analytics from
 * their providers and passes them to newInstance, which calls the constructor. Every get yields a
 * new view model. Because the view model starts its search pipeline in init, each instance runs
 * its own pipeline from the moment it is built.
 */
package com.evrilin.ui.page.search.messages;

import com.evrilin.domain.usecase.SearchMessagesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchMessagesViewModel_Factory implements Factory<SearchMessagesViewModel> {
  private final Provider<SearchMessagesUC> searchMessagesUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SearchMessagesViewModel_Factory(Provider<SearchMessagesUC> searchMessagesUCProvider, Provider<Analytics> analyticsProvider) {
    this.searchMessagesUCProvider = searchMessagesUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SearchMessagesViewModel get() {
    return newInstance(searchMessagesUCProvider.get(), analyticsProvider.get());
  }

  public static SearchMessagesViewModel_Factory create(Provider<SearchMessagesUC> searchMessagesUCProvider, Provider<Analytics> analyticsProvider) {
    return new SearchMessagesViewModel_Factory(searchMessagesUCProvider, analyticsProvider);
  }

  // The argument order is use case first, then analytics, matching the view model's constructor.
  public static SearchMessagesViewModel newInstance(SearchMessagesUC searchMessagesUC, Analytics analytics) {
    return new SearchMessagesViewModel(searchMessagesUC, analytics);
  }
}
