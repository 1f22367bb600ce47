/*
 * Builds ConnectFacebookRepositoryFactoryImpl objects for the dependency graph from two providers,
 * one for the Facebook connect API and one for a coroutine dispatcher. create or the constructor
 * only stores the providers; get reads both and passes them to newInstance, which calls the
 * constructor.
 */
package com.evrilin.ui.signin.connect.facebook.data;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectFacebookRepositoryFactoryImpl_Factory implements Factory<ConnectFacebookRepositoryFactoryImpl> {
  private final Provider<ConnectFacebookApi> connectFacebookApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ConnectFacebookRepositoryFactoryImpl_Factory(Provider<ConnectFacebookApi> connectFacebookApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.connectFacebookApiProvider = connectFacebookApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ConnectFacebookRepositoryFactoryImpl get() {
    // Both providers are read on every call, so each get builds a new object. The arguments keep
    // constructor order: API first, dispatcher second.
    return newInstance(connectFacebookApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ConnectFacebookRepositoryFactoryImpl_Factory create(Provider<ConnectFacebookApi> connectFacebookApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ConnectFacebookRepositoryFactoryImpl_Factory(connectFacebookApiProvider, coroutineDispatcherProvider);
  }

  public static ConnectFacebookRepositoryFactoryImpl newInstance(ConnectFacebookApi connectFacebookApi, CoroutineDispatcher coroutineDispatcher) {
    return new ConnectFacebookRepositoryFactoryImpl(connectFacebookApi, coroutineDispatcher);
  }
}
