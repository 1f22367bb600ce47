/*
 * Builds ObserveOnboardingStoryUC from a StoriesRepository and a CoroutineDispatcher: get() reads
 * each provider once per call and passes the two values, repository first, to newInstance, which
 * calls the constructor.
 */
package com.evrilin.ui.stories.base.domain;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveOnboardingStoryUC_Factory implements Factory<ObserveOnboardingStoryUC> {
  private final Provider<StoriesRepository> storiesRepositoryProvider;

  // The dispatcher is injected rather than fixed, so the graph, or a direct newInstance call,
  // chooses which dispatcher the use case gets.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ObserveOnboardingStoryUC_Factory(Provider<StoriesRepository> storiesRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ObserveOnboardingStoryUC get() {
    return newInstance(storiesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ObserveOnboardingStoryUC_Factory create(Provider<StoriesRepository> storiesRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ObserveOnboardingStoryUC_Factory(storiesRepositoryProvider, dispatcherProvider);
  }

  public static ObserveOnboardingStoryUC newInstance(StoriesRepository storiesRepository, CoroutineDispatcher dispatcher) {
    return new ObserveOnboardingStoryUC(storiesRepository, dispatcher);
  }
}
