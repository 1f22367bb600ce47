/*
 * Fills the injectable fields of a ConnectInstagramFragment once it exists. injectMembers reads
 * the auth manager and the view model factory from their providers and passes each one to a static
 * setter that writes the field directly.
 */
package com.evrilin.ui.signin.connect.instagram.presentation;

import com.evrilin.ui.signin.base.presentation.FbAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectInstagramFragment_MembersInjector implements MembersInjector<ConnectInstagramFragment> {
  private final Provider<FbAuthManager> fbAuthManagerProvider;

  private final Provider<ConnectInstagramViewModel.Factory> factoryProvider;

  public ConnectInstagramFragment_MembersInjector(Provider<FbAuthManager> fbAuthManagerProvider, Provider<ConnectInstagramViewModel.Factory> factoryProvider) {
    this.fbAuthManagerProvider = fbAuthManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConnectInstagramFragment> create(Provider<FbAuthManager> fbAuthManagerProvider, Provider<ConnectInstagramViewModel.Factory> factoryProvider) {
    return new ConnectInstagramFragment_MembersInjector(fbAuthManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ConnectInstagramFragment instance) {
    // The providers are read on each call, so a second injection overwrites both fields. The
    // writes below need those fields to be reachable from this package.
    injectFbAuthManager(instance, fbAuthManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFbAuthManager(ConnectInstagramFragment instance, FbAuthManager fbAuthManager) {
    instance.fbAuthManager = fbAuthManager;
  }

  public static void injectFactory(ConnectInstagramFragment instance, ConnectInstagramViewModel.Factory factory) {
    // The factory is stored in the fragment's field named viewModelFactory.
    instance.viewModelFactory = factory;
  }
}
