/*
 * Builds StoriesViewModel from analytics and a SeenStoriesContext: get() reads each provider once
 * per call and passes the two values to newInstance, which calls the constructor.
 */
package com.evrilin.ui.stories.pages.presentation;

import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<Analytics> analyticsProvider;

  // With an unscoped binding, SeenStoriesContext_Factory yields a new context for each view model;
  // a scoped binding would make view models share one.
  private final Provider<SeenStoriesContext> seenStoriesContextProvider;

  public StoriesViewModel_Factory(Provider<Analytics> analyticsProvider, Provider<SeenStoriesContext> seenStoriesContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.seenStoriesContextProvider = seenStoriesContextProvider;
  }

  @Override
  public StoriesViewModel get() {
    return newInstance(analyticsProvider.get(), seenStoriesContextProvider.get());
  }

  public static StoriesViewModel_Factory create(Provider<Analytics> analyticsProvider, Provider<SeenStoriesContext> seenStoriesContextProvider) {
    return new StoriesViewModel_Factory(analyticsProvider, seenStoriesContextProvider);
  }

  public static StoriesViewModel newInstance(Analytics analytics, SeenStoriesContext seenStoriesContext) {
    return new StoriesViewModel(analytics, seenStoriesContext);
  }
}
