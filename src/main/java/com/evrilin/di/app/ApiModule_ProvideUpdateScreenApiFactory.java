/*
 * Supplies UpdateScreenApi to the dependency graph. The Retrofit from the stored provider goes to
 * ApiModule.INSTANCE.provideUpdateScreenApi through the static provideUpdateScreenApi, where a
 * null result becomes a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.UpdateScreenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUpdateScreenApiFactory implements Factory<UpdateScreenApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUpdateScreenApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateScreenApi get() {
    // Nothing is cached here: Retrofit is fetched and the module is called on every invocation.
    return provideUpdateScreenApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUpdateScreenApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUpdateScreenApiFactory(retrofitProvider);
  }

  public static UpdateScreenApi provideUpdateScreenApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUpdateScreenApi(retrofit));
  }
}
