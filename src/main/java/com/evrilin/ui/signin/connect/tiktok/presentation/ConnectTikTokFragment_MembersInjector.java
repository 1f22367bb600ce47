/*
 * Fills the injectable fields of a ConnectTikTokFragment once it exists. injectMembers reads the
 * auth manager and the view model factory from their providers and hands each one to a static
 * setter that writes the field directly.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation;

import com.evrilin.ui.signin.base.presentation.FbAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectTikTokFragment_MembersInjector implements MembersInjector<ConnectTikTokFragment> {
  private final Provider<FbAuthManager> fbAuthManagerProvider;

  private final Provider<ConnectTikTokViewModel.Factory> factoryProvider;

  public ConnectTikTokFragment_MembersInjector(Provider<FbAuthManager> fbAuthManagerProvider, Provider<ConnectTikTokViewModel.Factory> factoryProvider) {
    this.fbAuthManagerProvider = fbAuthManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConnectTikTokFragment> create(Provider<FbAuthManager> fbAuthManagerProvider, Provider<ConnectTikTokViewModel.Factory> factoryProvider) {
    return new ConnectTikTokFragment_MembersInjector(fbAuthManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ConnectTikTokFragment instance) {
    // The providers are read again on each call, so injecting twice replaces both fields. The
    // fields must be reachable from this package.
    injectFbAuthManager(instance, fbAuthManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFbAuthManager(ConnectTikTokFragment instance, FbAuthManager fbAuthManager) {
    instance.fbAuthManager = fbAuthManager;
  }

  public static void injectFactory(ConnectTikTokFragment instance, ConnectTikTokViewModel.Factory factory) {
    // Unlike the Facebook and Instagram fragments, the TikTok fragment keeps its view model
    // factory in a field named factory.
    instance.factory = factory;
  }
}
