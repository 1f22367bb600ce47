/*
 * Adapts the seven-provider AutomationPromoViewModel_Factory to the
 * AutomationPromoViewModel.Factory interface, so callers supply only the params and create
 * forwards them to delegateFactory.get. The two static methods each wrap one new adapter in an
 * InstanceFactory. One returns it as a javax.inject Provider and the other as a dagger.internal
 * Provider. Every get on that provider hands back the same adapter.
 */
package com.evrilin.ui.automations.promo.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AutomationPromoViewModel_Factory_Impl implements AutomationPromoViewModel.Factory {
  private final AutomationPromoViewModel_Factory delegateFactory;

  AutomationPromoViewModel_Factory_Impl(AutomationPromoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutomationPromoViewModel create(AutomationPromoParams automationPromoParams) {
    return delegateFactory.get(automationPromoParams);
  }

  public static Provider<AutomationPromoViewModel.Factory> create(
      AutomationPromoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationPromoViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AutomationPromoViewModel.Factory> createFactoryProvider(
      AutomationPromoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationPromoViewModel_Factory_Impl(delegateFactory));
  }
}
