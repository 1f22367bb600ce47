/*
 * Builds ConnectInstagramRepositoryImpl objects from three providers: the Instagram connect API,
 * an API endpoint provider and a coroutine dispatcher. Each get reads all three and hands them to
 * newInstance, which calls the constructor, so every call yields a new repository.
 */
package com.evrilin.ui.signin.connect.instagram.data;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectInstagramRepositoryImpl_Factory implements Factory<ConnectInstagramRepositoryImpl> {
  private final Provider<ConnectInstagramApi> apiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProviderProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public ConnectInstagramRepositoryImpl_Factory(Provider<ConnectInstagramApi> apiProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiEndpointProviderProvider = apiEndpointProviderProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public ConnectInstagramRepositoryImpl get() {
    // Arguments go by position in the order API, endpoint provider, dispatcher, which newInstance
    // and the repository constructor share. A change to that constructor means changing all three
    // places here together.
    return newInstance(apiProvider.get(), apiEndpointProviderProvider.get(), apiDispatcherProvider.get());
  }

  public static ConnectInstagramRepositoryImpl_Factory create(Provider<ConnectInstagramApi> apiProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new ConnectInstagramRepositoryImpl_Factory(apiProvider, apiEndpointProviderProvider, apiDispatcherProvider);
  }

  // This method is static, so the constructor can be called without providers.
  public static ConnectInstagramRepositoryImpl newInstance(ConnectInstagramApi api, ApiEndpointProvider apiEndpointProvider, CoroutineDispatcher apiDispatcher) {
    return new ConnectInstagramRepositoryImpl(api, apiEndpointProvider, apiDispatcher);
  }
}
