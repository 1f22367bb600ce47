/*
 * Adapts ConnectFacebookViewModel_Factory to the ConnectFacebookViewModel.Factory interface.
 * create(params) forwards the params to the delegate's get, which fills in the other arguments
 * from its providers.
 */
package com.evrilin.ui.signin.connect.facebook.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectFacebookViewModel_Factory_Impl implements ConnectFacebookViewModel.Factory {
  private final ConnectFacebookViewModel_Factory delegateFactory;

  ConnectFacebookViewModel_Factory_Impl(ConnectFacebookViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectFacebookViewModel create(ConnectFacebookParams params) {
    return delegateFactory.get(params);
  }

  // Both static methods wrap one new adapter in an InstanceFactory, so the returned provider hands
  // out that same adapter every time. They differ only in which Provider type they return.
  public static Provider<ConnectFacebookViewModel.Factory> create(ConnectFacebookViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectFacebookViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConnectFacebookViewModel.Factory> createFactoryProvider(
      ConnectFacebookViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectFacebookViewModel_Factory_Impl(delegateFactory));
  }
}
