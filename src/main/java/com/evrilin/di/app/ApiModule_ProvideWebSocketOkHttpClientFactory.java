/*
 * Builds the OkHttpClient returned by ApiModule.provideWebSocketOkHttpClient, giving it the
 * HttpLoggingInterceptor taken from the injected provider.
 */
package com.evrilin.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideWebSocketOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideWebSocketOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is consulted on each call, so unless the binding is scoped, every
    // get() may produce a separate OkHttpClient.
    return provideWebSocketOkHttpClient(loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideWebSocketOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideWebSocketOkHttpClientFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient provideWebSocketOkHttpClient(
      HttpLoggingInterceptor loggingInterceptor) {
    // A null client from the module causes checkNotNullFromProvides to throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWebSocketOkHttpClient(loggingInterceptor));
  }
}
