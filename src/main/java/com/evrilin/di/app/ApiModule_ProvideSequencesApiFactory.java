/*
 * Supplies SequenceApi to the dependency graph by passing a Retrofit from its single provider to
 * ApiModule.INSTANCE.provideSequencesApi. Both get and the static provideSequencesApi end in a
 * non-null check on the module's result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.SequenceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSequencesApiFactory implements Factory<SequenceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSequencesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SequenceApi get() {
    // Retrofit is resolved on every call and the module is invoked again, so nothing is reused
    // inside this class.
    return provideSequencesApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSequencesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSequencesApiFactory(retrofitProvider);
  }

  public static SequenceApi provideSequencesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSequencesApi(retrofit));
  }
}
