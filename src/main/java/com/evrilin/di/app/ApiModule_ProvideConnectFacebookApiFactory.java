/*
 * Provides ConnectFacebookApi objects: get() resolves a Retrofit and passes it to
 * ApiModule.provideConnectFacebookApi, returning a result that is checked to be non-null.
 */
package com.evrilin.di.app;

import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideConnectFacebookApiFactory implements Factory<ConnectFacebookApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConnectFacebookApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Builds a new result on each call unless the module or an outer scope reuses one.
  @Override
  public ConnectFacebookApi get() {
    return provideConnectFacebookApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideConnectFacebookApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConnectFacebookApiFactory(retrofitProvider);
  }

  // Throws NullPointerException here if ApiModule returns null.
  public static ConnectFacebookApi provideConnectFacebookApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConnectFacebookApi(retrofit));
  }
}
