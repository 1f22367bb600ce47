/*
 * Supplies an OkHttpClient from WebSocketModule.INSTANCE.provideWebSocketOkHttpClient, which
 * receives the HttpLoggingInterceptor obtained from the stored provider. The interceptor is
 * fetched on each get() call. The module's result passes through checkNotNullFromProvides, so a
 * null client raises a NullPointerException. Nothing is cached here, and each get() asks the
 * module for another client.
 */
package com.evrilin.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebSocketModule_ProvideWebSocketOkHttpClientFactory implements Factory<OkHttpClient> {
  // Resolved only inside get(), so creating this factory does not create the interceptor.
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public WebSocketModule_ProvideWebSocketOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideWebSocketOkHttpClient(loggingInterceptorProvider.get());
  }

  public static WebSocketModule_ProvideWebSocketOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new WebSocketModule_ProvideWebSocketOkHttpClientFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient provideWebSocketOkHttpClient(
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.provideWebSocketOkHttpClient(loggingInterceptor));
  }
}
