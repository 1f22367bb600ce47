/*
 * Supplies AutomationApi: get() resolves a Retrofit, calls ApiModule.provideAutomationApi with it
 * and returns the checked result without keeping it.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.AutomationApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAutomationApiFactory implements Factory<AutomationApi> {
  // Final and set once in the constructor; it is the only state the factory holds.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAutomationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutomationApi get() {
    return provideAutomationApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAutomationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAutomationApiFactory(retrofitProvider);
  }

  // Static path for when a Retrofit is already at hand; a null result throws NullPointerException.
  public static AutomationApi provideAutomationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAutomationApi(retrofit));
  }
}
