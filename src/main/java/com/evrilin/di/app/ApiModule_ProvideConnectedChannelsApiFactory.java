/*
 * Produces ConnectedChannelsApi by resolving a Retrofit at call time and passing it to
 * ApiModule.provideConnectedChannelsApi, keeping nothing between calls.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.ConnectedChannelsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideConnectedChannelsApiFactory implements Factory<ConnectedChannelsApi> {
  // Resolved lazily inside get(), not when the factory is created.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConnectedChannelsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectedChannelsApi get() {
    return provideConnectedChannelsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideConnectedChannelsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConnectedChannelsApiFactory(retrofitProvider);
  }

  // Usable without a factory instance; fails with NullPointerException if ApiModule returns null.
  public static ConnectedChannelsApi provideConnectedChannelsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConnectedChannelsApi(retrofit));
  }
}
