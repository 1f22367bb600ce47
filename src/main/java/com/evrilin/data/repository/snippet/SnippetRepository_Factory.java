/*
 * Lets Dagger build SnippetRepository from three providers: a LiveChatApi, a SnippetApi and a
 * CoroutineDispatcher. create keeps them in a new factory. get() asks each provider for a value,
 * left to right, and newInstance hands the three to the constructor in the same order. The factory
 * holds no instance, so every get() constructs a new repository.
 */
package com.evrilin.data.repository.snippet;

import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.api.service.rest.snippet.SnippetApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnippetRepository_Factory implements Factory<SnippetRepository> {
  // The LiveChatApi becomes the constructor's first argument, which newInstance names api.
  private final Provider<LiveChatApi> apiProvider;

  private final Provider<SnippetApi> snippetApiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public SnippetRepository_Factory(Provider<LiveChatApi> apiProvider, Provider<SnippetApi> snippetApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.snippetApiProvider = snippetApiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public SnippetRepository get() {
    return newInstance(apiProvider.get(), snippetApiProvider.get(), apiDispatcherProvider.get());
  }

  public static SnippetRepository_Factory create(Provider<LiveChatApi> apiProvider, Provider<SnippetApi> snippetApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new SnippetRepository_Factory(apiProvider, snippetApiProvider, apiDispatcherProvider);
  }

  public static SnippetRepository newInstance(LiveChatApi api, SnippetApi snippetApi, CoroutineDispatcher apiDispatcher) {
    return new SnippetRepository(api, snippetApi, apiDispatcher);
  }
}
