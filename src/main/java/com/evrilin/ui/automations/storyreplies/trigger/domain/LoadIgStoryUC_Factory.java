/*
 * Supplies LoadIgStoryUC objects by pairing a StoryReplyApi with a CoroutineDispatcher. create
 * wires the two providers once, and get builds a use case on demand.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain;

import com.evrilin.data.api.service.rest.automation.StoryReplyApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadIgStoryUC_Factory implements Factory<LoadIgStoryUC> {
  private final Provider<StoryReplyApi> fennoZaApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadIgStoryUC_Factory(Provider<StoryReplyApi> fennoZaApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fennoZaApiProvider = fennoZaApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadIgStoryUC get() {
    // On every call the providers are queried in constructor order, fennoZaApiProvider and then
    // dispatcherProvider, and nothing is cached here.
    return newInstance(this.fennoZaApiProvider.get(), this.dispatcherProvider.get());
  }

  public static LoadIgStoryUC_Factory create(Provider<StoryReplyApi> fennoZaApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadIgStoryUC_Factory(fennoZaApiProvider, dispatcherProvider);
  }

  /**
   * Callers that already hold both values can use this to skip the providers entirely.
   */
  public static LoadIgStoryUC newInstance(StoryReplyApi fennoZaApi,
      CoroutineDispatcher dispatcher) {
    return new LoadIgStoryUC(fennoZaApi, dispatcher);
  }
}
