/*
 * Provides DefaultReplyApi: get() pulls a Retrofit from retrofitProvider, passes it to
 * ApiModule.provideDefaultReplyApi and returns the non-null result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideDefaultReplyApiFactory implements Factory<DefaultReplyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDefaultReplyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // No memoization, so each call repeats both the lookup and the module call.
  @Override
  public DefaultReplyApi get() {
    return provideDefaultReplyApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideDefaultReplyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDefaultReplyApiFactory(retrofitProvider);
  }

  // Throws NullPointerException on a null module result.
  public static DefaultReplyApi provideDefaultReplyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDefaultReplyApi(retrofit));
  }
}
