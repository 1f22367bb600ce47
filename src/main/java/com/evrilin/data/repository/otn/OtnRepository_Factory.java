/*
 * Builds an OtnRepository from a LiveChatApi and a CoroutineDispatcher. create() wraps the two
 * providers in a new factory. get() pulls one value from each provider, API first, and passes them
 * to newInstance(), which calls the repository constructor directly.
 */
package com.evrilin.data.repository.otn;

import com.evrilin.data.api.service.rest.LiveChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OtnRepository_Factory implements Factory<OtnRepository> {
  private final Provider<LiveChatApi> apiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public OtnRepository_Factory(Provider<LiveChatApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public OtnRepository get() {
    // Nothing is cached here, so repeated get() calls construct separate repositories.
    return newInstance(apiProvider.get(), apiDispatcherProvider.get());
  }

  public static OtnRepository_Factory create(Provider<LiveChatApi> apiProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new OtnRepository_Factory(apiProvider, apiDispatcherProvider);
  }

  public static OtnRepository newInstance(LiveChatApi api, CoroutineDispatcher apiDispatcher) {
    return new OtnRepository(api, apiDispatcher);
  }
}
