/*
 * Adapts ConnectChannelViewModel_Factory to the ConnectChannelViewModel.Factory interface, so code
 * holding that interface can create a view model by supplying only ConnectChannelParams. Both
 * static methods wrap a new adapter in an InstanceFactory, which hands back that same adapter on
 * every get. The two differ only in whether the result is typed as javax.inject.Provider or as
 * Dagger's own Provider.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectChannelViewModel_Factory_Impl implements ConnectChannelViewModel.Factory {
  private final ConnectChannelViewModel_Factory delegateFactory;

  ConnectChannelViewModel_Factory_Impl(ConnectChannelViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectChannelViewModel create(ConnectChannelParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<ConnectChannelViewModel.Factory> create(
      ConnectChannelViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectChannelViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConnectChannelViewModel.Factory> createFactoryProvider(
      ConnectChannelViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectChannelViewModel_Factory_Impl(delegateFactory));
  }
}
