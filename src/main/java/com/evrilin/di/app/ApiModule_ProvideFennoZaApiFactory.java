/*
 * Turns a Retrofit into a FennoZaApi through ApiModule.provideFennoZaApi, resolving the Retrofit
 * each time get() is called.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.FennoZaApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideFennoZaApiFactory implements Factory<FennoZaApi> {
  // The only dependency, stored as given and read only inside get().
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFennoZaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FennoZaApi get() {
    return provideFennoZaApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideFennoZaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFennoZaApiFactory(retrofitProvider);
  }

  // Can also be called with an existing Retrofit; a null result throws NullPointerException.
  public static FennoZaApi provideFennoZaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFennoZaApi(retrofit));
  }
}
