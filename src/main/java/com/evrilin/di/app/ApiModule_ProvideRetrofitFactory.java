/*
 * Supplies a Retrofit to the dependency graph. It combines an endpoint provider, an OkHttpClient
 * and a converter factory, each drawn from its own injected provider, and passes them to
 * ApiModule.INSTANCE.provideRetrofit. create wires the three providers in, and get resolves them
 * and delegates to the static provideRetrofit. Code that already holds the three arguments can
 * call that static method directly.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_ProvideRetrofitFactory(Provider<ApiEndpointProvider> apiEndpointProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are queried on every call, endpoint first, and the module is invoked
    // each time; this class keeps no Retrofit.
    return provideRetrofit(apiEndpointProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(
      Provider<ApiEndpointProvider> apiEndpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(apiEndpointProvider, httpClientProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofit(ApiEndpointProvider apiEndpointProvider,
      OkHttpClient httpClient, Converter.Factory converterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRetrofit(apiEndpointProvider, httpClient, converterFactory));
  }
}
