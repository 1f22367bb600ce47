/*
 * Supplies DashboardApi by forwarding a newly resolved Retrofit to ApiModule.provideDashboardApi
 * and checking the return value.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.DashboardApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideDashboardApiFactory implements Factory<DashboardApi> {
  private final Provider<Retrofit> retrofitProvider;

  // Keeps the provider without calling it, so construction does not resolve a Retrofit.
  public ApiModule_ProvideDashboardApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardApi get() {
    return provideDashboardApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideDashboardApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDashboardApiFactory(retrofitProvider);
  }

  // A NullPointerException results if ApiModule returns null.
  public static DashboardApi provideDashboardApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDashboardApi(retrofit));
  }
}
