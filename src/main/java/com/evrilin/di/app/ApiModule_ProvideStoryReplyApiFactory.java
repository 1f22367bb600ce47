/*
 * Supplies StoryReplyApi to the dependency graph. get takes a Retrofit from its provider and hands
 * it, through the static provideStoryReplyApi, to ApiModule.INSTANCE.provideStoryReplyApi. A null
 * from the module is rejected there with a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.StoryReplyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStoryReplyApiFactory implements Factory<StoryReplyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStoryReplyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryReplyApi get() {
    // Retrofit is fetched and the module is called again on every invocation.
    return provideStoryReplyApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideStoryReplyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStoryReplyApiFactory(retrofitProvider);
  }

  public static StoryReplyApi provideStoryReplyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideStoryReplyApi(retrofit));
  }
}
