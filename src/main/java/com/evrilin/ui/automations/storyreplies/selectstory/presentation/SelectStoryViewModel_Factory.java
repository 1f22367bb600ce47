/*
 * Holds providers for the story-loading use case and analytics, while the caller supplies
 * SelectStoryParams when it creates a view model. This class implements no factory interface.
 * SelectStoryViewModel_Factory_Impl wraps it and forwards each create(params) to get(params).
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation;

import com.evrilin.ui.automations.storyreplies.selectstory.domain.LoadIgStoriesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectStoryViewModel_Factory {
  private final Provider<LoadIgStoriesUC> loadIgStoriesUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectStoryViewModel_Factory(Provider<LoadIgStoriesUC> loadIgStoriesUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadIgStoriesUCProvider = loadIgStoriesUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // params comes from the caller and the other two values from providers read at this moment. Each
  // call builds a separate view model.
  public SelectStoryViewModel get(SelectStoryParams params) {
    return newInstance(params, loadIgStoriesUCProvider.get(), analyticsProvider.get());
  }

  public static SelectStoryViewModel_Factory create(Provider<LoadIgStoriesUC> loadIgStoriesUCProvider, Provider<Analytics> analyticsProvider) {
    return new SelectStoryViewModel_Factory(loadIgStoriesUCProvider, analyticsProvider);
  }

  public static SelectStoryViewModel newInstance(SelectStoryParams params, LoadIgStoriesUC loadIgStoriesUC, Analytics analytics) {
    return new SelectStoryViewModel(params, loadIgStoriesUC, analytics);
  }
}
