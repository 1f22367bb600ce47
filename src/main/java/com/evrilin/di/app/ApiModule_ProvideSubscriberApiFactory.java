/*
 * Supplies SubscriberApi to the dependency graph by handing a Retrofit from its provider to
 * ApiModule.INSTANCE.provideSubscriberApi. Both get and the static provideSubscriberApi finish
 * with a non-null check on the result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.SubscriberApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSubscriberApiFactory implements Factory<SubscriberApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSubscriberApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriberApi get() {
    // This class keeps no instance, so every call resolves Retrofit and invokes the module again.
    return provideSubscriberApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSubscriberApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSubscriberApiFactory(retrofitProvider);
  }

  public static SubscriberApi provideSubscriberApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSubscriberApi(retrofit));
  }
}
