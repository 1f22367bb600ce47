/*
 * Supplies StoryApi to the dependency graph. A Retrofit from the injected provider is passed to
 * ApiModule.INSTANCE.provideStoriesApi through the static provideStoriesApi, which throws a
 * NullPointerException on a null result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.StoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStoriesApiFactory implements Factory<StoryApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStoriesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryApi get() {
    // Each call resolves Retrofit afresh, and no StoryApi is kept here.
    return provideStoriesApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideStoriesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStoriesApiFactory(retrofitProvider);
  }

  public static StoryApi provideStoriesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideStoriesApi(retrofit));
  }
}
