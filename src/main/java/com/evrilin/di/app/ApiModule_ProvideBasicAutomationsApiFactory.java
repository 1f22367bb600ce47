/*
 * Supplies BasicAutomationsApi: each get() obtains a Retrofit from retrofitProvider and passes it
 * to ApiModule.provideBasicAutomationsApi, whose return must not be null.
 */
package com.evrilin.di.app;

import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideBasicAutomationsApiFactory implements Factory<BasicAutomationsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBasicAutomationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Nothing is cached, so repeated calls repeat both the Retrofit lookup and the module call.
  @Override
  public BasicAutomationsApi get() {
    return provideBasicAutomationsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideBasicAutomationsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBasicAutomationsApiFactory(retrofitProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static BasicAutomationsApi provideBasicAutomationsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBasicAutomationsApi(retrofit));
  }
}
