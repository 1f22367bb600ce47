/*
 * Turns a Retrofit into an AnalyticsApi through ApiModule.provideAnalyticsApi, called once per
 * get() with a newly resolved Retrofit.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.AnalyticsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAnalyticsApiFactory implements Factory<AnalyticsApi> {
  private final Provider<Retrofit> retrofitProvider;

  // Holds only the provider, not a Retrofit, so nothing is resolved until get() runs.
  public ApiModule_ProvideAnalyticsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsApi get() {
    return provideAnalyticsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAnalyticsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAnalyticsApiFactory(retrofitProvider);
  }

  // Static, so the object can be built without a factory instance; fails with NullPointerException
  // if ApiModule returns null.
  public static AnalyticsApi provideAnalyticsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAnalyticsApi(retrofit));
  }
}
