/*
 * Provides AutomationStarterApi: it fetches a Retrofit from its provider at call time, hands it to
 * ApiModule.provideAutomationStarterApi and checks that the result is non-null.
 */
package com.evrilin.di.app;

import com.evrilin.ui.automations.newautomation.data.AutomationStarterApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAutomationStarterApiFactory implements Factory<AutomationStarterApi> {
  // Not read in the constructor, so building the factory does not resolve a Retrofit.
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAutomationStarterApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutomationStarterApi get() {
    return provideAutomationStarterApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAutomationStarterApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAutomationStarterApiFactory(retrofitProvider);
  }

  // Static and needs no instance; a null from ApiModule throws NullPointerException.
  public static AutomationStarterApi provideAutomationStarterApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAutomationStarterApi(retrofit));
  }
}
