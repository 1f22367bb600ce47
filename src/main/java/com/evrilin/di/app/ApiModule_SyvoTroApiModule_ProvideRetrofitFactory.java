/*
 * Assembles the Retrofit for the nested SyvoTroApiModule from three inputs: an
 * ApiEndpointProvider, an OkHttpClient and a Converter.Factory. get() resolves all three
 * providers, in that order, on every call and passes them to the module's provideRetrofit. Nothing
 * is cached, so each get() yields a separate module call.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_SyvoTroApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  // Which endpoint the Retrofit targets comes from this provider's value at the moment get() runs.
  private final Provider<ApiEndpointProvider> apiEndpointProviderProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_SyvoTroApiModule_ProvideRetrofitFactory(Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<OkHttpClient> httpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.apiEndpointProviderProvider = apiEndpointProviderProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right; a failure in an earlier provider means the later ones
    // are never asked and no Retrofit is built.
    return provideRetrofit(apiEndpointProviderProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static ApiModule_SyvoTroApiModule_ProvideRetrofitFactory create(Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<OkHttpClient> httpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiModule_SyvoTroApiModule_ProvideRetrofitFactory(apiEndpointProviderProvider, httpClientProvider, converterFactoryProvider);
  }

  // The three parameter types differ, so arguments swapped in position fail to compile; a null
  // Retrofit from the module is turned into a NullPointerException.
  public static Retrofit provideRetrofit(ApiEndpointProvider apiEndpointProvider, OkHttpClient httpClient, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(ApiModule.SyvoTroApiModule.INSTANCE.provideRetrofit(apiEndpointProvider, httpClient, converterFactory));
  }
}
