/*
 * Provides the Retrofit Converter.Factory by taking a Moshi instance from its provider and passing
 * it to ApiModule.INSTANCE.provideRetrofitConverterFactory. get delegates to the static method of
 * the same name, which rejects a null result with a NullPointerException.
 */
package com.evrilin.di.app;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class ApiModule_ProvideRetrofitConverterFactoryFactory implements Factory<Converter.Factory> {
  private final Provider<Moshi> moshiProvider;

  public ApiModule_ProvideRetrofitConverterFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    // Moshi is fetched again on each call, and no converter factory is kept between calls.
    return provideRetrofitConverterFactory(moshiProvider.get());
  }

  public static ApiModule_ProvideRetrofitConverterFactoryFactory create(
      Provider<Moshi> moshiProvider) {
    return new ApiModule_ProvideRetrofitConverterFactoryFactory(moshiProvider);
  }

  public static Converter.Factory provideRetrofitConverterFactory(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRetrofitConverterFactory(moshi));
  }
}
