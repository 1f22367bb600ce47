/*
 * Builds SyvoTroRepositoryImpl from seven dependencies: the SyvoTroApi, Gson, an Android Context,
 * a CoroutineScope named appScope, the local data store of the automations list, and two
 * CoroutineDispatchers. The constructor only stores the providers. get() reads each provider once
 * per call, in field order, and newInstance forwards the values to the repository constructor in
 * that same order. No repository is kept here, so every get() makes another one.
 */
package com.evrilin.ui.automations.syvotro.base.data;

import android.content.Context;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyvoTroRepositoryImpl_Factory implements Factory<SyvoTroRepositoryImpl> {
  private final Provider<SyvoTroApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<AutomationsLocalDataStoreImpl> localDataStoreProvider;

  // The two dispatcher providers share the type CoroutineDispatcher, so only their position tells
  // them apart: the sixth argument is the API dispatcher and the seventh is the IO dispatcher. If
  // the two were swapped here, in get() or in newInstance, the code would still compile without
  // error.
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SyvoTroRepositoryImpl_Factory(Provider<SyvoTroApi> apiProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<CoroutineScope> appScopeProvider, Provider<AutomationsLocalDataStoreImpl> localDataStoreProvider, Provider<CoroutineDispatcher> apiDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyvoTroRepositoryImpl get() {
    // The order of the get() calls matches the constructor parameters one for one. Each provider
    // is read at this call, never earlier.
    return newInstance(apiProvider.get(), gsonProvider.get(), contextProvider.get(), appScopeProvider.get(), localDataStoreProvider.get(), apiDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static SyvoTroRepositoryImpl_Factory create(Provider<SyvoTroApi> apiProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<CoroutineScope> appScopeProvider, Provider<AutomationsLocalDataStoreImpl> localDataStoreProvider, Provider<CoroutineDispatcher> apiDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyvoTroRepositoryImpl_Factory(apiProvider, gsonProvider, contextProvider, appScopeProvider, localDataStoreProvider, apiDispatcherProvider, ioDispatcherProvider);
  }

  // This method is static, so a caller that already has all seven values can build the repository
  // directly. Keep the argument order the same as the constructor's, especially for the two
  // dispatchers.
  public static SyvoTroRepositoryImpl newInstance(SyvoTroApi api, Gson gson, Context context, CoroutineScope appScope, AutomationsLocalDataStoreImpl localDataStore, CoroutineDispatcher apiDispatcher, CoroutineDispatcher ioDispatcher) {
    return new SyvoTroRepositoryImpl(api, gson, context, appScope, localDataStore, apiDispatcher, ioDispatcher);
  }
}
