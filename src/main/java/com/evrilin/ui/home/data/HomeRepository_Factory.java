/*
 * Supplies HomeRepository instances from a HomeApi and a CoroutineDispatcher, each behind its own
 * provider. get resolves both on each call and builds a new repository via newInstance, so this
 * class keeps no single shared repository of its own.
 */
package com.evrilin.ui.home.data;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  // HomeApi is used without an import, so it is a type of this same package.
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public HomeRepository_Factory(Provider<HomeApi> homeApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.homeApiProvider = homeApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(homeApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApi> homeApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new HomeRepository_Factory(homeApiProvider, coroutineDispatcherProvider);
  }

  public static HomeRepository newInstance(HomeApi homeApi, CoroutineDispatcher coroutineDispatcher) {
    return new HomeRepository(homeApi, coroutineDispatcher);
  }
}
