/*
 * Adapts ConnectInstagramViewModel_Factory to the ConnectInstagramViewModel.Factory interface.
 * create(params) forwards the params to the delegate's get, which supplies the other six arguments
 * from its providers.
 */
package com.evrilin.ui.signin.connect.instagram.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectInstagramViewModel_Factory_Impl implements ConnectInstagramViewModel.Factory {
  private final ConnectInstagramViewModel_Factory delegateFactory;

  ConnectInstagramViewModel_Factory_Impl(ConnectInstagramViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectInstagramViewModel create(ConnectInstagramParams params) {
    return delegateFactory.get(params);
  }

  // Both static methods wrap one new adapter in an InstanceFactory, so the returned provider gives
  // out that same adapter every time. They differ only in which Provider type they return.
  public static Provider<ConnectInstagramViewModel.Factory> create(ConnectInstagramViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectInstagramViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConnectInstagramViewModel.Factory> createFactoryProvider(
      ConnectInstagramViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectInstagramViewModel_Factory_Impl(delegateFactory));
  }
}
