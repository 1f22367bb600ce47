/*
 * Supplies a Retrofit instance to the dependency graph. It pulls an endpoint provider, an
 * OkHttpClient and a converter factory from three injected providers and hands them to
 * ApiModule.INSTANCE.provideLongTimeoutRetrofit. The graph builds the factory through create and
 * then calls get whenever a Retrofit is needed. Callers that already hold the three arguments can
 * skip the providers and call the static provideLongTimeoutRetrofit directly.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideLongTimeoutRetrofitFactory implements Factory<Retrofit> {
  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_ProvideLongTimeoutRetrofitFactory(
      Provider<ApiEndpointProvider> apiEndpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: every call asks all three providers again, left to right, and runs
    // the module method anew.
    return provideLongTimeoutRetrofit(apiEndpointProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static ApiModule_ProvideLongTimeoutRetrofitFactory create(
      Provider<ApiEndpointProvider> apiEndpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiModule_ProvideLongTimeoutRetrofitFactory(apiEndpointProvider, httpClientProvider, converterFactoryProvider);
  }

  public static Retrofit provideLongTimeoutRetrofit(ApiEndpointProvider apiEndpointProvider,
      OkHttpClient httpClient, Converter.Factory converterFactory) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so the null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLongTimeoutRetrofit(apiEndpointProvider, httpClient, converterFactory));
  }
}
