/*
 * Yields KeywordApi by resolving a Retrofit and passing it to
 * ApiModule.INSTANCE.provideKeywordApi. The factory holds only the Retrofit provider and no
 * result, so every get() repeats both the provider lookup and the module call.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.KeywordApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideKeywordApiFactory implements Factory<KeywordApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideKeywordApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeywordApi get() {
    return provideKeywordApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideKeywordApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideKeywordApiFactory(retrofitProvider);
  }

  // Callers that already hold a Retrofit can use this static form and skip the Provider; a null
  // return from the module surfaces as a NullPointerException.
  public static KeywordApi provideKeywordApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideKeywordApi(retrofit));
  }
}
