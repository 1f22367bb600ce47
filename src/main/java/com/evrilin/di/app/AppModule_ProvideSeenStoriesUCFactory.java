/*
 * Provides the SeenStoriesUC from AppModule and needs no dependencies, so create() returns one
 * shared factory held in InstanceHolder.
 */
package com.evrilin.di.app;

import com.evrilin.ui.stories.pages.domain.SeenStoriesUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSeenStoriesUCFactory implements Factory<SeenStoriesUC> {
  @Override
  public SeenStoriesUC get() {
    return provideSeenStoriesUC();
  }

  public static AppModule_ProvideSeenStoriesUCFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks AppModule again, and a null SeenStoriesUC causes checkNotNullFromProvides to
   * throw.
   */
  public static SeenStoriesUC provideSeenStoriesUC() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSeenStoriesUC());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideSeenStoriesUCFactory INSTANCE = new AppModule_ProvideSeenStoriesUCFactory();
  }
}
