/*
 * Exposes SyvoTroSuccessViewModel_Factory through the SyvoTroSuccessViewModel.Factory interface,
 * forwarding create(params) to the delegate's get, and offers two static helpers that wrap a new
 * adapter in an InstanceFactory.
 */
package com.evrilin.ui.automations.syvotro.success;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyvoTroSuccessViewModel_Factory_Impl implements SyvoTroSuccessViewModel.Factory {
  private final SyvoTroSuccessViewModel_Factory delegateFactory;

  SyvoTroSuccessViewModel_Factory_Impl(SyvoTroSuccessViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyvoTroSuccessViewModel create(SyvoTroSuccessParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<SyvoTroSuccessViewModel.Factory> create(
      SyvoTroSuccessViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SyvoTroSuccessViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Returns the same kind of wrapped adapter as create, differing only in that the result is typed
   * as dagger.internal.Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<SyvoTroSuccessViewModel.Factory> createFactoryProvider(
      SyvoTroSuccessViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SyvoTroSuccessViewModel_Factory_Impl(delegateFactory));
  }
}
