/*
 * Adapts ConnectTikTokViewModel_Factory to the ConnectTikTokViewModel.Factory interface.
 * create(params) forwards the params to the delegate's get, which fills in the repository,
 * analytics and holder arguments from its providers.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectTikTokViewModel_Factory_Impl implements ConnectTikTokViewModel.Factory {
  private final ConnectTikTokViewModel_Factory delegateFactory;

  ConnectTikTokViewModel_Factory_Impl(ConnectTikTokViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectTikTokViewModel create(ConnectTikTokParams params) {
    return delegateFactory.get(params);
  }

  // Both static methods wrap one new adapter in an InstanceFactory, so the returned provider
  // always gives that same adapter. They differ only in their Provider return type.
  public static Provider<ConnectTikTokViewModel.Factory> create(ConnectTikTokViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectTikTokViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConnectTikTokViewModel.Factory> createFactoryProvider(
      ConnectTikTokViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectTikTokViewModel_Factory_Impl(delegateFactory));
  }
}
