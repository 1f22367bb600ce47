/*
 * Builds a StoryViewModel from a LoadStoryUc and an Analytics. get reads both providers on each
 * call and passes the values to newInstance, which callers that already hold both values can use
 * directly.
 */
package com.evrilin.ui.stories.pages.presentation.sheet;

import com.evrilin.ui.stories.pages.domain.LoadStoryUc;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  private final Provider<LoadStoryUc> loadStoryUcProvider;

  private final Provider<Analytics> analyticsProvider;

  public StoryViewModel_Factory(Provider<LoadStoryUc> loadStoryUcProvider, Provider<Analytics> analyticsProvider) {
    this.loadStoryUcProvider = loadStoryUcProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StoryViewModel get() {
    // A new view model on every call, with the providers read in constructor order, use case
    // first.
    return newInstance(loadStoryUcProvider.get(), analyticsProvider.get());
  }

  public static StoryViewModel_Factory create(Provider<LoadStoryUc> loadStoryUcProvider, Provider<Analytics> analyticsProvider) {
    return new StoryViewModel_Factory(loadStoryUcProvider, analyticsProvider);
  }

  public static StoryViewModel newInstance(LoadStoryUc loadStoryUc, Analytics analytics) {
    return new StoryViewModel(loadStoryUc, analytics);
  }
}
