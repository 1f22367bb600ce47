/*
 * Produces HomeApi from a Retrofit through ApiModule.provideHomeApi, fetching the Retrofit from
 * its provider whenever get() runs.
 */
package com.evrilin.di.app;

import com.evrilin.ui.home.data.HomeApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  // Construction only stores the provider; the Retrofit is resolved later.
  public ApiModule_ProvideHomeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideHomeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHomeApiFactory(retrofitProvider);
  }

  // Static path for an existing Retrofit; throws NullPointerException if the module returns null.
  public static HomeApi provideHomeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHomeApi(retrofit));
  }
}
