/*
 * Builds StoryPageViewModel around analytics: get() reads the provider once per call and passes
 * the value to newInstance, which calls the constructor. The page data reaches the view model
 * later through setParams in StoryPageFragment.onCreate, not through this factory.
 */
package com.evrilin.ui.stories.pages.presentation.page;

import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryPageViewModel_Factory implements Factory<StoryPageViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public StoryPageViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StoryPageViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static StoryPageViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new StoryPageViewModel_Factory(analyticsProvider);
  }

  public static StoryPageViewModel newInstance(Analytics analytics) {
    return new StoryPageViewModel(analytics);
  }
}
