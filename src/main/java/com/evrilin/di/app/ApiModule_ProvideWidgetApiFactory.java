package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.WidgetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideWidgetApiFactory implements Factory<WidgetApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWidgetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetApi get() {
    return provideWidgetApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideWidgetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWidgetApiFactory(retrofitProvider);
  }

  public static WidgetApi provideWidgetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWidgetApi(retrofit));
  }
}
