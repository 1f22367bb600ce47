/*
 * Builds GooglePlayBillingRepository from an Android Context, the BillingIapApi, a CoroutineScope
 * named appScope and a CoroutineDispatcher for API calls. The constructor stores the four
 * providers. Each get() call reads them in that order and passes the values to newInstance, which
 * calls the repository constructor with the same order.
 */
package com.evrilin.ui.billing.data;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePlayBillingRepository_Factory implements Factory<GooglePlayBillingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingIapApi> billingIapApiProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public GooglePlayBillingRepository_Factory(Provider<Context> contextProvider, Provider<BillingIapApi> billingIapApiProvider, Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.billingIapApiProvider = billingIapApiProvider;
    this.appScopeProvider = appScopeProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public GooglePlayBillingRepository get() {
    // Nothing is cached here, so each get() makes another repository with the values the providers
    // return at that moment.
    return newInstance(contextProvider.get(), billingIapApiProvider.get(), appScopeProvider.get(), apiDispatcherProvider.get());
  }

  public static GooglePlayBillingRepository_Factory create(Provider<Context> contextProvider, Provider<BillingIapApi> billingIapApiProvider, Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new GooglePlayBillingRepository_Factory(contextProvider, billingIapApiProvider, appScopeProvider, apiDispatcherProvider);
  }

  // This method is static, so a caller that already has the four values can build the repository
  // without providers. The argument order is the constructor's.
  public static GooglePlayBillingRepository newInstance(Context context, BillingIapApi billingIapApi, CoroutineScope appScope, CoroutineDispatcher apiDispatcher) {
    return new GooglePlayBillingRepository(context, billingIapApi, appScope, apiDispatcher);
  }
}
