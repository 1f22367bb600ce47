/*
 * Resolves a Retrofit on demand and converts it to an AudienceApi through
 * ApiModule.provideAudienceApi, wrapped in the Dagger non-null check.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.AudienceApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAudienceApiFactory implements Factory<AudienceApi> {
  private final Provider<Retrofit> retrofitProvider;

  // Stores the provider as given. A null provider would only fail later, when get() calls it.
  public ApiModule_ProvideAudienceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AudienceApi get() {
    return provideAudienceApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAudienceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAudienceApiFactory(retrofitProvider);
  }

  // Usable without a factory instance; throws NullPointerException on a null module result.
  public static AudienceApi provideAudienceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAudienceApi(retrofit));
  }
}
