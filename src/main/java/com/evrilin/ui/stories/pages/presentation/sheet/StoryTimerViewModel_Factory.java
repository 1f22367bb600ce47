/*
 * Creates StoryTimerViewModel, which takes no dependencies: get and newInstance each return a new
 * instance per call, and create returns a new factory.
 */
package com.evrilin.ui.stories.pages.presentation.sheet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryTimerViewModel_Factory implements Factory<StoryTimerViewModel> {
  public StoryTimerViewModel_Factory() {
  }

  @Override
  public StoryTimerViewModel get() {
    return newInstance();
  }

  public static StoryTimerViewModel_Factory create() {
    return new StoryTimerViewModel_Factory();
  }

  public static StoryTimerViewModel newInstance() {
    return new StoryTimerViewModel();
  }
}
