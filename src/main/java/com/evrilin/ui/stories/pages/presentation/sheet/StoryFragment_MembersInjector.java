/*
 * Assigns two provider values to StoryFragment's lateinit fields; injectMembers reads each
 * provider once per call. The static inject methods each write one field directly, so a caller
 * that already has a value can set that field without a provider.
 */
package com.evrilin.ui.stories.pages.presentation.sheet;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets StoryFragment's injected fields: the view model factory, then the application scope.
 */
public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public StoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.factoryProvider = factoryProvider;
    this.appScopeProvider = appScopeProvider;
  }

  public static MembersInjector<StoryFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new StoryFragment_MembersInjector(factoryProvider, appScopeProvider);
  }

  @Override
  public void injectMembers(StoryFragment instance) {
    // Each injection asks the providers again, so whether two fragments share a factory or scope
    // depends on how the providers are scoped.
    injectFactory(instance, factoryProvider.get());
    injectAppScope(instance, appScopeProvider.get());
  }

  public static void injectFactory(StoryFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppScope(StoryFragment instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }
}
