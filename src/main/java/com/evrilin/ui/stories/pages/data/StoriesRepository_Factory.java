/*
 * Builds StoriesRepository objects from a StoryApi provider and a CoroutineDispatcher provider.
 * Each get() resolves both and calls newInstance, so a new repository is constructed per call.
 * create only stores the providers.
 */
package com.evrilin.ui.stories.pages.data;

import com.evrilin.data.api.service.rest.StoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StoriesRepository_Factory implements Factory<StoriesRepository> {
  private final Provider<StoryApi> apiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public StoriesRepository_Factory(Provider<StoryApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public StoriesRepository get() {
    // The API comes first and the dispatcher second, matching the repository constructor. Both are
    // looked up afresh on every call.
    return newInstance(apiProvider.get(), apiDispatcherProvider.get());
  }

  public static StoriesRepository_Factory create(Provider<StoryApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new StoriesRepository_Factory(apiProvider, apiDispatcherProvider);
  }

  public static StoriesRepository newInstance(StoryApi api,
      CoroutineDispatcher apiDispatcher) {
    return new StoriesRepository(api, apiDispatcher);
  }
}
