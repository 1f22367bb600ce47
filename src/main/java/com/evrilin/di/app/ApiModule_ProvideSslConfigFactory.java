/*
 * Wraps ApiModule.provideSslConfig so that an SslConfig can be obtained from the current
 * ApiEndpoint and a Context.
 */
package com.evrilin.di.app;

import android.content.Context;

import com.evrilin.data.api.ApiEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideSslConfigFactory implements Factory<SslConfig> {
  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideSslConfigFactory(Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Context> contextProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SslConfig get() {
    return provideSslConfig(apiEndpointProvider.get(), contextProvider.get());
  }

  public static ApiModule_ProvideSslConfigFactory create(Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideSslConfigFactory(apiEndpointProvider, contextProvider);
  }

  /**
   * Unlike the other module calls in these factories, this result is not passed through
   * checkNotNullFromProvides. Whatever ApiModule returns, null included, goes straight to the
   * caller.
   */
  public static SslConfig provideSslConfig(ApiEndpoint apiEndpoint, Context context) {
    return ApiModule.INSTANCE.provideSslConfig(apiEndpoint, context);
  }
}
