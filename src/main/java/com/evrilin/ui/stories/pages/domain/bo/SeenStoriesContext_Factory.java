/*
 * Builds SeenStoriesContext, which needs no dependencies: get() and newInstance() call the
 * no-argument constructor, so each call returns a new instance unless the graph caches it.
 */
package com.evrilin.ui.stories.pages.domain.bo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeenStoriesContext_Factory implements Factory<SeenStoriesContext> {
  public SeenStoriesContext_Factory() {
  }

  @Override
  public SeenStoriesContext get() {
    return newInstance();
  }

  public static SeenStoriesContext_Factory create() {
    return new SeenStoriesContext_Factory();
  }

  public static SeenStoriesContext newInstance() {
    return new SeenStoriesContext();
  }
}
