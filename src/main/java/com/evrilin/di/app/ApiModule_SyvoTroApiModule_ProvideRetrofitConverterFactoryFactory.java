/*
 * Turns a Gson into a Retrofit Converter.Factory through
 * SyvoTroApiModule.INSTANCE.provideRetrofitConverterFactory. get() resolves Gson from the injected
 * provider on every call, so the Gson used is whatever that provider currently yields, and the
 * result is null-checked before it is returned.
 */
package com.evrilin.di.app;

import com.google.gson.Gson;
import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_SyvoTroApiModule_ProvideRetrofitConverterFactoryFactory implements Factory<Converter.Factory> {
  // Assigned once in the constructor and read only when get() runs, so no Gson is created at
  // construction.
  private final Provider<Gson> gsonProvider;

  public ApiModule_SyvoTroApiModule_ProvideRetrofitConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideRetrofitConverterFactory(gsonProvider.get());
  }

  public static ApiModule_SyvoTroApiModule_ProvideRetrofitConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new ApiModule_SyvoTroApiModule_ProvideRetrofitConverterFactoryFactory(gsonProvider);
  }

  // Usable directly with an existing Gson; a null result surfaces as a NullPointerException.
  public static Converter.Factory provideRetrofitConverterFactory(Gson gson) {
    return Preconditions.checkNotNullFromProvides(ApiModule.SyvoTroApiModule.INSTANCE.provideRetrofitConverterFactory(gson));
  }
}
