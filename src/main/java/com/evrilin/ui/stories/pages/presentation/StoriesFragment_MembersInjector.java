/*
 * Sets StoriesFragment's ViewModelProvider.Factory: injectMembers reads one factory from the
 * provider, and injectFactory writes it straight into the fragment's factory field, which
 * therefore must not be private.
 */
package com.evrilin.ui.stories.pages.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoriesFragment_MembersInjector implements MembersInjector<StoriesFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public StoriesFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<StoriesFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new StoriesFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(StoriesFragment instance) {
    // Reads the provider once per injected fragment.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(StoriesFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
