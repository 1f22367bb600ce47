/*
 * Supplies ConnectTikTokApi: get() hands the Retrofit from its provider to
 * ApiModule.provideConnectTikTokApi and returns the checked result.
 */
package com.evrilin.di.app;

import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideConnectTikTokApiFactory implements Factory<ConnectTikTokApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConnectTikTokApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectTikTokApi get() {
    return provideConnectTikTokApi(retrofitProvider.get());
  }

  // Static factory that does the same as the public constructor; each call returns a new factory.
  public static ApiModule_ProvideConnectTikTokApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConnectTikTokApiFactory(retrofitProvider);
  }

  // A null module result throws NullPointerException.
  public static ConnectTikTokApi provideConnectTikTokApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConnectTikTokApi(retrofit));
  }
}
