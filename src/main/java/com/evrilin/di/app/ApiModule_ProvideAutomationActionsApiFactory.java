/*
 * Binds AutomationActionsApi, a type from the automations UI package, by feeding a Retrofit from
 * retrofitProvider into ApiModule.provideAutomationActionsApi on each get().
 */
package com.evrilin.di.app;

import com.evrilin.ui.automations.list2.automation.data.AutomationActionsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAutomationActionsApiFactory implements Factory<AutomationActionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAutomationActionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutomationActionsApi get() {
    return provideAutomationActionsApi(retrofitProvider.get());
  }

  // Wraps the provider in a new factory on every call; no factory instance is shared.
  public static ApiModule_ProvideAutomationActionsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAutomationActionsApiFactory(retrofitProvider);
  }

  // Rejects a null from ApiModule with NullPointerException before returning.
  public static AutomationActionsApi provideAutomationActionsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAutomationActionsApi(retrofit));
  }
}
