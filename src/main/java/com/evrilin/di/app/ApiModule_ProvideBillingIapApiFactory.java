/*
 * Turns a Retrofit into a BillingIapApi through ApiModule.provideBillingIapApi. The factory keeps
 * only the Retrofit provider and builds a new result on each get().
 */
package com.evrilin.di.app;

import com.evrilin.ui.billing.data.BillingIapApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideBillingIapApiFactory implements Factory<BillingIapApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBillingIapApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingIapApi get() {
    return provideBillingIapApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideBillingIapApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBillingIapApiFactory(retrofitProvider);
  }

  // Can also be called directly with an existing Retrofit; a null result is rejected with
  // NullPointerException.
  public static BillingIapApi provideBillingIapApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBillingIapApi(retrofit));
  }
}
