/*
 * Builds a SettingsViewModel from one SettingsParams value that the caller supplies, plus three
 * dependencies taken from providers. get(params) asks each provider for its current instance at
 * call time and hands everything to newInstance, which is the only place the constructor is
 * called. create only wraps the three providers. SettingsViewModel_Factory_Impl holds one of these
 * and forwards its create(params) here.
 */
package com.evrilin.ui.settings.base2.presentation;

import com.evrilin.ui.billing.data.GooglePlaySubscriptionParams;
import com.evrilin.ui.billing.domain.BillingRepository;
import com.evrilin.ui.settings.base2.domain.SettingsRepositoryFactory;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory {
  private final Provider<SettingsRepositoryFactory> settingsRepositoryFactoryProvider;

  private final Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SettingsViewModel_Factory(Provider<SettingsRepositoryFactory> settingsRepositoryFactoryProvider, Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.settingsRepositoryFactoryProvider = settingsRepositoryFactoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Arguments follow the SettingsViewModel constructor: params first, then the repository factory,
  // the billing repository and analytics. The providers are read on every call, not when this
  // factory is built, so each view model gets whatever they return at that moment.
  public SettingsViewModel get(SettingsParams params) {
    return newInstance(params, settingsRepositoryFactoryProvider.get(), billingRepositoryProvider.get(), analyticsProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsRepositoryFactory> settingsRepositoryFactoryProvider, Provider<BillingRepository<GooglePlaySubscriptionParams>> billingRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryFactoryProvider, billingRepositoryProvider, analyticsProvider);
  }

  public static SettingsViewModel newInstance(SettingsParams params, SettingsRepositoryFactory settingsRepositoryFactory, BillingRepository<GooglePlaySubscriptionParams> billingRepository, Analytics analytics) {
    return new SettingsViewModel(params, settingsRepositoryFactory, billingRepository, analytics);
  }
}
