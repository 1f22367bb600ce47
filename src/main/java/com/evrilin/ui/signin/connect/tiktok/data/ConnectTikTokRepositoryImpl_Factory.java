/*
 * Builds ConnectTikTokRepositoryImpl objects from four providers: the user API, the TikTok connect
 * API, an API endpoint provider and a coroutine dispatcher. create and the constructor only store
 * the providers, and nothing is read until get. Each get reads all four and passes them to
 * newInstance, which calls the constructor, so every call yields a new repository.
 */
package com.evrilin.ui.signin.connect.tiktok.data;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.service.rest.UserApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectTikTokRepositoryImpl_Factory implements Factory<ConnectTikTokRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<ConnectTikTokApi> connectTikTokApiProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProviderProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public ConnectTikTokRepositoryImpl_Factory(Provider<UserApi> userApiProvider, Provider<ConnectTikTokApi> connectTikTokApiProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.connectTikTokApiProvider = connectTikTokApiProvider;
    this.apiEndpointProviderProvider = apiEndpointProviderProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public ConnectTikTokRepositoryImpl get() {
    // Arguments go by position in the order user API, TikTok API, endpoint provider, dispatcher,
    // which newInstance and the constructor share. A change to the repository constructor needs
    // all three places updated together.
    return newInstance(userApiProvider.get(), connectTikTokApiProvider.get(), apiEndpointProviderProvider.get(), apiDispatcherProvider.get());
  }

  public static ConnectTikTokRepositoryImpl_Factory create(Provider<UserApi> userApiProvider, Provider<ConnectTikTokApi> connectTikTokApiProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new ConnectTikTokRepositoryImpl_Factory(userApiProvider, connectTikTokApiProvider, apiEndpointProviderProvider, apiDispatcherProvider);
  }

  // This method is static, so the constructor can be called without providers.
  public static ConnectTikTokRepositoryImpl newInstance(UserApi userApi, ConnectTikTokApi connectTikTokApi, ApiEndpointProvider apiEndpointProvider, CoroutineDispatcher apiDispatcher) {
    return new ConnectTikTokRepositoryImpl(userApi, connectTikTokApi, apiEndpointProvider, apiDispatcher);
  }
}
