/*
 * Creates ConnectInstagramApi from a Retrofit by calling ApiModule.provideConnectInstagramApi on
 * each get(), with the Dagger non-null precondition applied to the result.
 */
package com.evrilin.di.app;

import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideConnectInstagramApiFactory implements Factory<ConnectInstagramApi> {
  // Final reference set by the constructor or create(); it is the factory's only field.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConnectInstagramApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectInstagramApi get() {
    return provideConnectInstagramApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideConnectInstagramApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConnectInstagramApiFactory(retrofitProvider);
  }

  // Throws NullPointerException when the module returns null.
  public static ConnectInstagramApi provideConnectInstagramApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConnectInstagramApi(retrofit));
  }
}
