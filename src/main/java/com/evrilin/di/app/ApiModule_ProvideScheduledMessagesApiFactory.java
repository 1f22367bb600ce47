/*
 * Supplies ScheduledMessagesApi to the dependency graph. get takes a Retrofit from its provider
 * and hands it to ApiModule.INSTANCE.provideScheduledMessagesApi through the static method of the
 * same name. That static method turns a null result into a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.ScheduledMessagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideScheduledMessagesApiFactory implements Factory<ScheduledMessagesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideScheduledMessagesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduledMessagesApi get() {
    // Each call fetches Retrofit again and asks the module again, since no service object is kept
    // here.
    return provideScheduledMessagesApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideScheduledMessagesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideScheduledMessagesApiFactory(retrofitProvider);
  }

  public static ScheduledMessagesApi provideScheduledMessagesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideScheduledMessagesApi(retrofit));
  }
}
