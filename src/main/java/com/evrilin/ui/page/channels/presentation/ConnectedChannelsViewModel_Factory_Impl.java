/*
 * Adapts ConnectedChannelsViewModel_Factory to the ConnectedChannelsViewModel.Factory interface by
 * forwarding create(params) to the delegate's get(params). Each static method wraps one new
 * adapter in an InstanceFactory, so the returned provider gives back that same adapter on every
 * get. The two methods differ only in which Provider type they return.
 */
package com.evrilin.ui.page.channels.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectedChannelsViewModel_Factory_Impl implements ConnectedChannelsViewModel.Factory {
  private final ConnectedChannelsViewModel_Factory delegateFactory;

  // Package-private, so code outside this package reaches the adapter only through the static
  // methods.
  ConnectedChannelsViewModel_Factory_Impl(ConnectedChannelsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectedChannelsViewModel create(ConnectedChannelsParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<ConnectedChannelsViewModel.Factory> create(ConnectedChannelsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectedChannelsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConnectedChannelsViewModel.Factory> createFactoryProvider(
      ConnectedChannelsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectedChannelsViewModel_Factory_Impl(delegateFactory));
  }
}
