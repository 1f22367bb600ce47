/*
 * Builds StoriesRepositoryImpl from the story API, a coroutine scope and a coroutine dispatcher.
 * get() reads each provider once and passes the three values to newInstance, which calls the
 * constructor; create() only wraps the providers.
 */
package com.evrilin.ui.stories.base.data;

import com.evrilin.data.api.service.rest.StoryApi;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesRepositoryImpl_Factory implements Factory<StoriesRepositoryImpl> {
  private final Provider<StoryApi> storyApiProvider;

  // The scope is supplied by the graph, so its lifetime is decided by that binding, not here.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public StoriesRepositoryImpl_Factory(Provider<StoryApi> storyApiProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.storyApiProvider = storyApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public StoriesRepositoryImpl get() {
    // A new repository per call unless the graph caches this factory's result through a scoped
    // binding.
    return newInstance(storyApiProvider.get(), coroutineScopeProvider.get(), coroutineDispatcherProvider.get());
  }

  public static StoriesRepositoryImpl_Factory create(Provider<StoryApi> storyApiProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new StoriesRepositoryImpl_Factory(storyApiProvider, coroutineScopeProvider, coroutineDispatcherProvider);
  }

  public static StoriesRepositoryImpl newInstance(StoryApi storyApi, CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher) {
    return new StoriesRepositoryImpl(storyApi, coroutineScope, coroutineDispatcher);
  }
}
