/*
 * Provides BrazeApi from a Retrofit through ApiModule.provideBrazeApi, resolving the Retrofit only
 * when get() is called.
 */
package com.evrilin.di.app;

import com.evrilin.ui.signin.braze.BrazeApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideBrazeApiFactory implements Factory<BrazeApi> {
  // Whether calls share one Retrofit depends on the scope of this provider.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBrazeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrazeApi get() {
    return provideBrazeApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideBrazeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBrazeApiFactory(retrofitProvider);
  }

  // Fails at once with NullPointerException on a null module result.
  public static BrazeApi provideBrazeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBrazeApi(retrofit));
  }
}
