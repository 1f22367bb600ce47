/*
 * Runs from StoryPageFragment.onAttach: injectMembers reads one factory from the provider, and
 * injectFactory assigns it to the lateinit factory property, whose backing field shares the
 * property's public visibility. Both view model delegates then find it set on first access.
 */
package com.evrilin.ui.stories.pages.presentation.page;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets StoryPageFragment's injected view model factory.
 */
public final class StoryPageFragment_MembersInjector implements MembersInjector<StoryPageFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public StoryPageFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<StoryPageFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new StoryPageFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(StoryPageFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(StoryPageFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
