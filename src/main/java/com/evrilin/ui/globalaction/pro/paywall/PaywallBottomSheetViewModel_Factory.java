/*
 * Supplies PaywallBottomSheetViewModel instances from a billing repository typed to
 * GooglePlaySubscriptionParams and from UserPrefs. Each get resolves both providers and builds a
 * new view model through newInstance; create and the constructor just keep the providers.
 */
package com.evrilin.ui.globalaction.pro.paywall;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.ui.billing.data.GooglePlaySubscriptionParams;
import com.evrilin.ui.billing.domain.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallBottomSheetViewModel_Factory implements Factory<PaywallBottomSheetViewModel> {
  // The provider's generic type fixes the parameter type, so only a BillingRepository for
  // GooglePlaySubscriptionParams can be supplied here.
  private final Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider;

  private final Provider<UserPrefs> prefsProvider;

  public PaywallBottomSheetViewModel_Factory(Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider, Provider<UserPrefs> prefsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PaywallBottomSheetViewModel get() {
    return newInstance(billingRepositoryProvider.get(), prefsProvider.get());
  }

  public static PaywallBottomSheetViewModel_Factory create(Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider, Provider<UserPrefs> prefsProvider) {
    return new PaywallBottomSheetViewModel_Factory(billingRepositoryProvider, prefsProvider);
  }

  // Arguments follow the view model's constructor: the billing repository first, the prefs second.
  public static PaywallBottomSheetViewModel newInstance(BillingRepository<GooglePlaySubscriptionParams> billingRepository, UserPrefs prefs) {
    return new PaywallBottomSheetViewModel(billingRepository, prefs);
  }
}
