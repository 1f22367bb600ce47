/*
 * Supplies SmartSegmentApi to the dependency graph. The Retrofit from the stored provider is
 * handed to ApiModule.INSTANCE.provideSmartSegmentApi through the static provideSmartSegmentApi.
 * That static method rejects a null return with a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.SmartSegmentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSmartSegmentApiFactory implements Factory<SmartSegmentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSmartSegmentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmartSegmentApi get() {
    // Nothing is cached here; each call resolves Retrofit and asks the module again.
    return provideSmartSegmentApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSmartSegmentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSmartSegmentApiFactory(retrofitProvider);
  }

  public static SmartSegmentApi provideSmartSegmentApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSmartSegmentApi(retrofit));
  }
}
