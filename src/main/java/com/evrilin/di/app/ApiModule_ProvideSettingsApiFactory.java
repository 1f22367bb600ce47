/*
 * Supplies SettingsApi to the dependency graph. get resolves one Retrofit and routes it through
 * the static provideSettingsApi to ApiModule.INSTANCE.provideSettingsApi, and a null result there
 * raises a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.SettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSettingsApiFactory implements Factory<SettingsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSettingsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApi get() {
    // No instance is kept: Retrofit is fetched and the module method runs on every call.
    return provideSettingsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSettingsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSettingsApiFactory(retrofitProvider);
  }

  public static SettingsApi provideSettingsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSettingsApi(retrofit));
  }
}
