/*
 * Makes FbSdkInitializer objects that receive an ApiEndpointProvider. get() takes the endpoint
 * provider from its own Provider at call time and passes it to newInstance to build a new
 * initializer. create() only stores that Provider.
 */
package com.evrilin.appinitializers;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FbSdkInitializer_Factory implements Factory<FbSdkInitializer> {
  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  public FbSdkInitializer_Factory(Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public FbSdkInitializer get() {
    return newInstance(apiEndpointProvider.get());
  }

  public static FbSdkInitializer_Factory create(Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new FbSdkInitializer_Factory(apiEndpointProvider);
  }

  /**
   * Builds directly from an endpoint provider already in hand.
   */
  public static FbSdkInitializer newInstance(ApiEndpointProvider apiEndpointProvider) {
    return new FbSdkInitializer(apiEndpointProvider);
  }
}
