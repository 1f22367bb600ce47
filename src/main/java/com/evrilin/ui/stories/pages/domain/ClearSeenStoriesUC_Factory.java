/*
 * Creates ClearSeenStoriesUC objects that wrap a SeenStoriesUC taken from a provider. get()
 * resolves that provider on each call and passes the result to newInstance, which constructs a new
 * use case. create stores the provider without calling it.
 */
package com.evrilin.ui.stories.pages.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearSeenStoriesUC_Factory implements Factory<ClearSeenStoriesUC> {
  private final Provider<SeenStoriesUC> seenStoriesUCProvider;

  public ClearSeenStoriesUC_Factory(Provider<SeenStoriesUC> seenStoriesUCProvider) {
    this.seenStoriesUCProvider = seenStoriesUCProvider;
  }

  @Override
  public ClearSeenStoriesUC get() {
    return newInstance(seenStoriesUCProvider.get());
  }

  public static ClearSeenStoriesUC_Factory create(
      Provider<SeenStoriesUC> seenStoriesUCProvider) {
    return new ClearSeenStoriesUC_Factory(seenStoriesUCProvider);
  }

  public static ClearSeenStoriesUC newInstance(SeenStoriesUC seenStoriesUC) {
    return new ClearSeenStoriesUC(seenStoriesUC);
  }
}
