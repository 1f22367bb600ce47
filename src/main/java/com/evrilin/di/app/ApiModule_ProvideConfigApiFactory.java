/*
 * Supplies ConfigApi by passing a Retrofit, fetched on each call, to ApiModule.provideConfigApi
 * and checking the result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.ConfigApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Retrofit> retrofitProvider;

  // Only stores the provider; no Retrofit is touched until get() runs.
  public ApiModule_ProvideConfigApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideConfigApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConfigApiFactory(retrofitProvider);
  }

  // Static version for a Retrofit that is already resolved; a null result throws
  // NullPointerException.
  public static ConfigApi provideConfigApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConfigApi(retrofit));
  }
}
