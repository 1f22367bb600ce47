/*
 * Builds ApiStandInterceptor objects for Dagger. get() resolves the ApiEndpointProvider from its
 * provider and hands it to the constructor through newInstance, and the static create wraps that
 * provider.
 */
package com.evrilin.data.api.interceptor;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiStandInterceptor_Factory implements Factory<ApiStandInterceptor> {
  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  public ApiStandInterceptor_Factory(Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public ApiStandInterceptor get() {
    // The endpoint provider is resolved once per get(), so each interceptor receives the object
    // the provider returns at build time.
    return newInstance(apiEndpointProvider.get());
  }

  public static ApiStandInterceptor_Factory create(
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new ApiStandInterceptor_Factory(apiEndpointProvider);
  }

  public static ApiStandInterceptor newInstance(ApiEndpointProvider apiEndpointProvider) {
    return new ApiStandInterceptor(apiEndpointProvider);
  }
}
