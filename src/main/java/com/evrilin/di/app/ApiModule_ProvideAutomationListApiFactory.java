/*
 * Creates AutomationListApi objects from a Retrofit through ApiModule.provideAutomationListApi.
 * Apart from the Retrofit provider, the factory holds no state.
 */
package com.evrilin.di.app;

import com.evrilin.ui.automations.list2.base.data.AutomationListApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAutomationListApiFactory implements Factory<AutomationListApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAutomationListApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Every call re-resolves the Retrofit and calls ApiModule again, so two calls may return
  // different objects unless scoping elsewhere caches them.
  @Override
  public AutomationListApi get() {
    return provideAutomationListApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAutomationListApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAutomationListApiFactory(retrofitProvider);
  }

  // Throws NullPointerException if ApiModule returns null.
  public static AutomationListApi provideAutomationListApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAutomationListApi(retrofit));
  }
}
