/*
 * Assembles the WebSocketClient from five inputs: the WebSocketApi, WebSocketCredentials, a
 * PageLocalStore, a CoroutineDispatcher and a CoroutineScope. get() resolves each provider in that
 * order and forwards the values to ApiModule.provideWebSocketClient, whose output is checked for
 * null. ApiModule_ProvideWebSocketStateCheckerFactory takes a WebSocketClient provider as its only
 * input.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.api.service.ws.WebSocketCredentials;
import com.evrilin.data.repository.page.PageLocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ApiModule_ProvideWebSocketClientFactory implements Factory<WebSocketClient> {
  private final Provider<WebSocketApi> apiProvider;

  private final Provider<WebSocketCredentials> credentialsProvider;

  private final Provider<PageLocalStore> pageLocalStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ApiModule_ProvideWebSocketClientFactory(Provider<WebSocketApi> apiProvider,
      Provider<WebSocketCredentials> credentialsProvider,
      Provider<PageLocalStore> pageLocalStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
    this.pageLocalStoreProvider = pageLocalStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public WebSocketClient get() {
    // All five provider calls happen on every get(), so a new client is assembled each time unless
    // the surrounding binding caches this factory's output.
    return provideWebSocketClient(apiProvider.get(), credentialsProvider.get(), pageLocalStoreProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  public static ApiModule_ProvideWebSocketClientFactory create(Provider<WebSocketApi> apiProvider,
      Provider<WebSocketCredentials> credentialsProvider,
      Provider<PageLocalStore> pageLocalStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new ApiModule_ProvideWebSocketClientFactory(apiProvider, credentialsProvider, pageLocalStoreProvider, dispatcherProvider, scopeProvider);
  }

  public static WebSocketClient provideWebSocketClient(WebSocketApi api,
      WebSocketCredentials credentials, PageLocalStore pageLocalStore,
      CoroutineDispatcher dispatcher, CoroutineScope scope) {
    // Throws NullPointerException if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWebSocketClient(api, credentials, pageLocalStore, dispatcher, scope));
  }
}
