/*
 * Builds a SubscriptionsViewModel from SubscriptionsSettingsParams that the caller gives and a
 * BillingRepository read from its provider at call time. SubscriptionsViewModel_Factory_Impl
 * forwards its create(params) to get.
 */
package com.evrilin.ui.settings.purchases.presentation;

import com.evrilin.ui.billing.data.GooglePlaySubscriptionParams;
import com.evrilin.ui.billing.domain.BillingRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsViewModel_Factory {
  private final Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider;

  public SubscriptionsViewModel_Factory(Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  // params is not stored here; each call passes its own value straight through.
  public SubscriptionsViewModel get(SubscriptionsSettingsParams params) {
    return newInstance(params, billingRepositoryProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider) {
    return new SubscriptionsViewModel_Factory(billingRepositoryProvider);
  }

  // The billing repository is typed on GooglePlaySubscriptionParams, the same repository type that
  // SettingsViewModel_Factory asks for.
  public static SubscriptionsViewModel newInstance(SubscriptionsSettingsParams params, BillingRepository<GooglePlaySubscriptionParams> billingRepository) {
    return new SubscriptionsViewModel(params, billingRepository);
  }
}
