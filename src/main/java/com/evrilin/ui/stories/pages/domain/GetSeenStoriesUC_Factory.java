/*
 * Supplies GetSeenStoriesUC objects built around a SeenStoriesUC. create and the constructor only
 * store the provider. Each get() then resolves it and hands the value to newInstance, so every
 * call returns a newly constructed use case.
 */
package com.evrilin.ui.stories.pages.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSeenStoriesUC_Factory implements Factory<GetSeenStoriesUC> {
  private final Provider<SeenStoriesUC> seenStoriesUCProvider;

  public GetSeenStoriesUC_Factory(Provider<SeenStoriesUC> seenStoriesUCProvider) {
    this.seenStoriesUCProvider = seenStoriesUCProvider;
  }

  @Override
  public GetSeenStoriesUC get() {
    return newInstance(seenStoriesUCProvider.get());
  }

  public static GetSeenStoriesUC_Factory create(
      Provider<SeenStoriesUC> seenStoriesUCProvider) {
    return new GetSeenStoriesUC_Factory(seenStoriesUCProvider);
  }

  public static GetSeenStoriesUC newInstance(SeenStoriesUC seenStoriesUC) {
    return new GetSeenStoriesUC(seenStoriesUC);
  }
}
