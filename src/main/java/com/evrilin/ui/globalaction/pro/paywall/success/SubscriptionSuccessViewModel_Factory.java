/*
 * Supplies SubscriptionSuccessViewModel instances, which take no dependencies: the factory holds
 * no state, and each get returns a new view model from the no-argument constructor via
 * newInstance.
 */
package com.evrilin.ui.globalaction.pro.paywall.success;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionSuccessViewModel_Factory implements Factory<SubscriptionSuccessViewModel> {
  public SubscriptionSuccessViewModel_Factory() {
  }

  @Override
  public SubscriptionSuccessViewModel get() {
    return newInstance();
  }

  public static SubscriptionSuccessViewModel_Factory create() {
    return new SubscriptionSuccessViewModel_Factory();
  }

  public static SubscriptionSuccessViewModel newInstance() {
    return new SubscriptionSuccessViewModel();
  }
}
