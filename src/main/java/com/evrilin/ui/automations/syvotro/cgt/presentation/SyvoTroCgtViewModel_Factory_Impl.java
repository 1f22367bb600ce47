/*
 * Adapts SyvoTroCgtViewModel_Factory to the SyvoTroCgtViewModel.Factory interface by forwarding
 * the params of each create call to the delegate's get. Both static helpers wrap one new adapter
 * in an InstanceFactory, so every request on the returned provider yields that same adapter.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyvoTroCgtViewModel_Factory_Impl implements SyvoTroCgtViewModel.Factory {
  private final SyvoTroCgtViewModel_Factory delegateFactory;

  SyvoTroCgtViewModel_Factory_Impl(SyvoTroCgtViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyvoTroCgtViewModel create(SyvoTroCgtParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<SyvoTroCgtViewModel.Factory> create(
      SyvoTroCgtViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SyvoTroCgtViewModel_Factory_Impl(delegateFactory));
  }

  // Produces the same result as the static create, but typed as the dagger.internal Provider for
  // callers that expect that type.
  public static dagger.internal.Provider<SyvoTroCgtViewModel.Factory> createFactoryProvider(
      SyvoTroCgtViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SyvoTroCgtViewModel_Factory_Impl(delegateFactory));
  }
}
