/*
 * Supplies ConversationLabelsApi by handing a Retrofit from the injected provider to ApiModule's
 * provideLabelsApi. The only state is that provider, so each get() fetches a Retrofit and asks the
 * module again, with the result null-checked before it is returned.
 */
package com.evrilin.di.app;

import com.evrilin.ui.livechat.common.data.service.ConversationLabelsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideLabelsApiFactory implements Factory<ConversationLabelsApi> {
  // Stored unresolved; the constructor only assigns it, so building the factory creates no
  // Retrofit.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLabelsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConversationLabelsApi get() {
    return provideLabelsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideLabelsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLabelsApiFactory(retrofitProvider);
  }

  public static ConversationLabelsApi provideLabelsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLabelsApi(retrofit));
  }
}
