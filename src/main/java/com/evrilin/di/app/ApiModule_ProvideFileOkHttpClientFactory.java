/*
 * Builds an OkHttpClient from an HttpLoggingInterceptor by handing the resolved interceptor to
 * ApiModule.provideFileOkHttpClient on every get().
 */
package com.evrilin.di.app;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideFileOkHttpClientFactory implements Factory<OkHttpClient> {
  // Unlike the API factories, the input here is a logging interceptor rather than a Retrofit. The
  // Coil client factory also yields OkHttpClient, but from a different interceptor.
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideFileOkHttpClientFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideFileOkHttpClient(loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideFileOkHttpClientFactory create(Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideFileOkHttpClientFactory(loggingInterceptorProvider);
  }

  // A null client from ApiModule throws NullPointerException.
  public static OkHttpClient provideFileOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFileOkHttpClient(loggingInterceptor));
  }
}
