/*
 * Builds LoadIgStoriesUC from a StoryReplyApi and a CoroutineDispatcher. get() reads both
 * providers and passes the values to newInstance, which calls the use case constructor with the
 * API first and the dispatcher second.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.domain;

import com.evrilin.data.api.service.rest.automation.StoryReplyApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadIgStoriesUC_Factory implements Factory<LoadIgStoriesUC> {
  // The story-reply API provider is stored under the name fennoZaApiProvider, and newInstance uses
  // the matching name for its parameter.
  private final Provider<StoryReplyApi> fennoZaApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadIgStoriesUC_Factory(Provider<StoryReplyApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fennoZaApiProvider = fennoZaApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadIgStoriesUC get() {
    // Each call builds a new use case, and nothing here keeps the previous one.
    return newInstance(fennoZaApiProvider.get(), dispatcherProvider.get());
  }

  public static LoadIgStoriesUC_Factory create(Provider<StoryReplyApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadIgStoriesUC_Factory(fennoZaApiProvider, dispatcherProvider);
  }

  public static LoadIgStoriesUC newInstance(StoryReplyApi fennoZaApi, CoroutineDispatcher dispatcher) {
    return new LoadIgStoriesUC(fennoZaApi, dispatcher);
  }
}
