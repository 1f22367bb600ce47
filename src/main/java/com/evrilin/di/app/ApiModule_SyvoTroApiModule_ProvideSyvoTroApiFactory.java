/*
 * Produces SyvoTroApi by taking a Retrofit from the injected provider and handing it to
 * SyvoTroApiModule.INSTANCE.provideSyvoTroApi. The factory holds only that provider, so each get()
 * repeats the lookup and the module call, with the result null-checked.
 */
package com.evrilin.di.app;

import com.evrilin.ui.automations.syvotro.base.data.SyvoTroApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_SyvoTroApiModule_ProvideSyvoTroApiFactory implements Factory<SyvoTroApi> {
  // Read on every get() rather than at construction.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_SyvoTroApiModule_ProvideSyvoTroApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyvoTroApi get() {
    return provideSyvoTroApi(retrofitProvider.get());
  }

  public static ApiModule_SyvoTroApiModule_ProvideSyvoTroApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_SyvoTroApiModule_ProvideSyvoTroApiFactory(retrofitProvider);
  }

  public static SyvoTroApi provideSyvoTroApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.SyvoTroApiModule.INSTANCE.provideSyvoTroApi(retrofit));
  }
}
