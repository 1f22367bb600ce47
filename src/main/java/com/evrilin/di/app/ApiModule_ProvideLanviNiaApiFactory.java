/*
 * Produces an IceBreakersApi through ApiModule's provideLanviNiaApi: get() takes a Retrofit from
 * the stored provider and forwards it. The result is null-checked, and because nothing is kept
 * between calls, two get() calls give whatever the module returns on two separate invocations.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideLanviNiaApiFactory implements Factory<IceBreakersApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLanviNiaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IceBreakersApi get() {
    return provideLanviNiaApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideLanviNiaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLanviNiaApiFactory(retrofitProvider);
  }

  // A null returned by the module is turned into a NullPointerException here rather than passed
  // on.
  public static IceBreakersApi provideLanviNiaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLanviNiaApi(retrofit));
  }
}
