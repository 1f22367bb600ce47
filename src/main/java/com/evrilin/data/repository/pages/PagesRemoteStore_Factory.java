/*
 * Builds PagesRemoteStore objects for Dagger from a UserApi provider and the provider of the API
 * CoroutineDispatcher. create only stores the providers. get() resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.evrilin.data.repository.pages;

import com.evrilin.data.api.service.rest.UserApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PagesRemoteStore_Factory implements Factory<PagesRemoteStore> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public PagesRemoteStore_Factory(Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public PagesRemoteStore get() {
    // Both providers are asked on every call and a new PagesRemoteStore is always constructed, so
    // this factory does not share instances.
    return newInstance(userApiProvider.get(), apiDispatcherProvider.get());
  }

  public static PagesRemoteStore_Factory create(Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new PagesRemoteStore_Factory(userApiProvider, apiDispatcherProvider);
  }

  public static PagesRemoteStore newInstance(UserApi userApi, CoroutineDispatcher apiDispatcher) {
    return new PagesRemoteStore(userApi, apiDispatcher);
  }
}
