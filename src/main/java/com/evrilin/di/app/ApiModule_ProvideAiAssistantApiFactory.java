/*
 * Supplies AiAssistantApi objects: get() pulls a Retrofit from retrofitProvider and hands it to
 * ApiModule.INSTANCE.provideAiAssistantApi, then puts the result through a non-null check.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.AiAssistantApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAiAssistantApiFactory implements Factory<AiAssistantApi> {
  // Queried on every get(). This class caches neither the Retrofit nor the API object, so any
  // sharing depends on how the provider and the binding are scoped.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAiAssistantApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AiAssistantApi get() {
    return provideAiAssistantApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAiAssistantApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAiAssistantApiFactory(retrofitProvider);
  }

  // A null from ApiModule becomes a NullPointerException here instead of reaching the caller.
  public static AiAssistantApi provideAiAssistantApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAiAssistantApi(retrofit));
  }
}
