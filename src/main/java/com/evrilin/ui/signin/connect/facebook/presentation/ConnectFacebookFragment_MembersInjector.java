/*
 * Fills the injectable fields of a ConnectFacebookFragment after it exists. injectMembers reads
 * one value from each provider and hands them to the two static setters, which write the
 * fragment's fields directly.
 */
package com.evrilin.ui.signin.connect.facebook.presentation;

import com.evrilin.ui.signin.base.presentation.FbAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectFacebookFragment_MembersInjector implements MembersInjector<ConnectFacebookFragment> {
  private final Provider<FbAuthManager> fbAuthManagerProvider;

  private final Provider<ConnectFacebookViewModel.Factory> factoryProvider;

  public ConnectFacebookFragment_MembersInjector(Provider<FbAuthManager> fbAuthManagerProvider, Provider<ConnectFacebookViewModel.Factory> factoryProvider) {
    this.fbAuthManagerProvider = fbAuthManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConnectFacebookFragment> create(Provider<FbAuthManager> fbAuthManagerProvider, Provider<ConnectFacebookViewModel.Factory> factoryProvider) {
    return new ConnectFacebookFragment_MembersInjector(fbAuthManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ConnectFacebookFragment instance) {
    // Each call reads the providers again, so a second injection replaces both fields. The plain
    // writes below need those fields to be reachable from this package.
    injectFbAuthManager(instance, fbAuthManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFbAuthManager(ConnectFacebookFragment instance, FbAuthManager fbAuthManager) {
    instance.fbAuthManager = fbAuthManager;
  }

  public static void injectFactory(ConnectFacebookFragment instance, ConnectFacebookViewModel.Factory factory) {
    // The factory is stored in the fragment's field named viewModelFactory.
    instance.viewModelFactory = factory;
  }
}
