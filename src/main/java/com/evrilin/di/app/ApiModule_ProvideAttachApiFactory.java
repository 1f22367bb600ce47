/*
 * Provides AttachApi by resolving a Retrofit and passing it to ApiModule.provideAttachApi; a null
 * return is rejected.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.AttachApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAttachApiFactory implements Factory<AttachApi> {
  // Read inside get(), so a Retrofit is fetched on each call rather than at construction.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAttachApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AttachApi get() {
    return provideAttachApi(retrofitProvider.get());
  }

  // Static entry point that does the same as the public constructor.
  public static ApiModule_ProvideAttachApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAttachApiFactory(retrofitProvider);
  }

  public static AttachApi provideAttachApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAttachApi(retrofit));
  }
}
