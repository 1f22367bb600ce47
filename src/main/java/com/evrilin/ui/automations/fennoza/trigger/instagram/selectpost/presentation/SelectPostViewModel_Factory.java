/*
 * Builds SelectPostViewModel for a given SelectPostParams. get takes the params from the caller
 * and pulls a LoadIgPostsUC and an Analytics from the stored providers, then newInstance passes
 * all three to the constructor.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation;

import com.evrilin.ui.automations.base.domain.LoadIgPostsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class SelectPostViewModel_Factory {
  private final Provider<LoadIgPostsUC> loadIgPostsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectPostViewModel_Factory(Provider<LoadIgPostsUC> loadIgPostsUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.loadIgPostsUCProvider = loadIgPostsUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public SelectPostViewModel get(SelectPostParams params) {
    // Params go first here to match the SelectPostViewModel constructor order. Each call pulls
    // fresh values from both providers, so each call returns a new view model.
    return newInstance(params, loadIgPostsUCProvider.get(), analyticsProvider.get());
  }

  public static SelectPostViewModel_Factory create(Provider<LoadIgPostsUC> loadIgPostsUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelectPostViewModel_Factory(loadIgPostsUCProvider, analyticsProvider);
  }

  public static SelectPostViewModel newInstance(SelectPostParams params,
      LoadIgPostsUC loadIgPostsUC, Analytics analytics) {
    return new SelectPostViewModel(params, loadIgPostsUC, analytics);
  }
}
