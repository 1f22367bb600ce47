/*
 * Implements LaunchViewModel.Factory by forwarding the first-install flag to
 * LaunchViewModel_Factory.get, which fills in the injected dependencies. Both static methods wrap
 * one new adapter in an InstanceFactory, so the returned provider yields that same adapter on
 * every get. They differ only in the Provider type they return.
 */
package com.evrilin.ui.launch;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchViewModel_Factory_Impl implements LaunchViewModel.Factory {
  private final LaunchViewModel_Factory delegateFactory;

  LaunchViewModel_Factory_Impl(LaunchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LaunchViewModel create(boolean isFirstInstall) {
    return delegateFactory.get(isFirstInstall);
  }

  public static Provider<LaunchViewModel.Factory> create(LaunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LaunchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LaunchViewModel.Factory> createFactoryProvider(
      LaunchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LaunchViewModel_Factory_Impl(delegateFactory));
  }
}
