/*
 * Although named for automation results, it yields an AutomationMetricsApi: get() passes a
 * resolved Retrofit to ApiModule.provideAutomationResultsApi and returns the non-null result.
 */
package com.evrilin.di.app;

import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAutomationResultsApiFactory implements Factory<AutomationMetricsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAutomationResultsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // The binding is keyed by this return type, so injection sites ask for AutomationMetricsApi.
  @Override
  public AutomationMetricsApi get() {
    return provideAutomationResultsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAutomationResultsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAutomationResultsApiFactory(retrofitProvider);
  }

  // A null module result becomes a NullPointerException.
  public static AutomationMetricsApi provideAutomationResultsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAutomationResultsApi(retrofit));
  }
}
