/*
 * Yields MarkStoryAsSeenUC objects that depend on a SeenStoriesUC. Each get() asks the provider
 * for that dependency and constructs a fresh use case via newInstance. newInstance can also be
 * called directly by code that already holds a SeenStoriesUC.
 */
package com.evrilin.ui.stories.pages.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkStoryAsSeenUC_Factory implements Factory<MarkStoryAsSeenUC> {
  private final Provider<SeenStoriesUC> seenStoriesUCProvider;

  public MarkStoryAsSeenUC_Factory(Provider<SeenStoriesUC> seenStoriesUCProvider) {
    this.seenStoriesUCProvider = seenStoriesUCProvider;
  }

  @Override
  public MarkStoryAsSeenUC get() {
    return newInstance(seenStoriesUCProvider.get());
  }

  public static MarkStoryAsSeenUC_Factory create(
      Provider<SeenStoriesUC> seenStoriesUCProvider) {
    return new MarkStoryAsSeenUC_Factory(seenStoriesUCProvider);
  }

  public static MarkStoryAsSeenUC newInstance(SeenStoriesUC seenStoriesUC) {
    return new MarkStoryAsSeenUC(seenStoriesUC);
  }
}
