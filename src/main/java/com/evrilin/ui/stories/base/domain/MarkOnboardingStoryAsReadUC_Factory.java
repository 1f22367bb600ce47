/*
 * Builds MarkOnboardingStoryAsReadUC around a StoriesRepository: get() reads the repository
 * provider once per call and passes it to newInstance, which calls the constructor.
 */
package com.evrilin.ui.stories.base.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkOnboardingStoryAsReadUC_Factory implements Factory<MarkOnboardingStoryAsReadUC> {
  // Typed as the StoriesRepository interface, so the implementation used is whichever one the
  // graph binds to it.
  private final Provider<StoriesRepository> storiesRepositoryProvider;

  public MarkOnboardingStoryAsReadUC_Factory(Provider<StoriesRepository> storiesRepositoryProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
  }

  @Override
  public MarkOnboardingStoryAsReadUC get() {
    return newInstance(storiesRepositoryProvider.get());
  }

  public static MarkOnboardingStoryAsReadUC_Factory create(Provider<StoriesRepository> storiesRepositoryProvider) {
    return new MarkOnboardingStoryAsReadUC_Factory(storiesRepositoryProvider);
  }

  public static MarkOnboardingStoryAsReadUC newInstance(StoriesRepository storiesRepository) {
    return new MarkOnboardingStoryAsReadUC(storiesRepository);
  }
}
