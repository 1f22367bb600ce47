/*
 * Despite its name, it supplies LiveChatApi, obtained by passing a resolved Retrofit to
 * ApiModule.provideConversationsApi on each get().
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.LiveChatApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideConversationsApiFactory implements Factory<LiveChatApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConversationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Injection sites request LiveChatApi; the conversations name appears only on the factory and
  // the module method.
  @Override
  public LiveChatApi get() {
    return provideConversationsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideConversationsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConversationsApiFactory(retrofitProvider);
  }

  // Rejects a null result with NullPointerException.
  public static LiveChatApi provideConversationsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConversationsApi(retrofit));
  }
}
