/*
 * Builds an AutomationsRepositoryFactoryImpl from providers of the list API, the local data store
 * and the API dispatcher. AutomationListApi needs no import because it sits in this package. get
 * resolves all three providers at call time and passes the values, in order, to newInstance, which
 * calls the constructor. create only stores the providers.
 */
package com.evrilin.ui.automations.list2.base.data;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationsRepositoryFactoryImpl_Factory implements Factory<AutomationsRepositoryFactoryImpl> {
  private final Provider<AutomationListApi> apiProvider;

  private final Provider<AutomationsLocalDataStoreImpl> localStoreProvider;

  // Supplies the dispatcher that the constructor receives as its apiDispatcher argument.
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public AutomationsRepositoryFactoryImpl_Factory(Provider<AutomationListApi> apiProvider, Provider<AutomationsLocalDataStoreImpl> localStoreProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.localStoreProvider = localStoreProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public AutomationsRepositoryFactoryImpl get() {
    // Each call builds a new repository factory from whatever the three providers return at that
    // moment.
    return newInstance(apiProvider.get(), localStoreProvider.get(), apiDispatcherProvider.get());
  }

  public static AutomationsRepositoryFactoryImpl_Factory create(Provider<AutomationListApi> apiProvider, Provider<AutomationsLocalDataStoreImpl> localStoreProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new AutomationsRepositoryFactoryImpl_Factory(apiProvider, localStoreProvider, apiDispatcherProvider);
  }

  public static AutomationsRepositoryFactoryImpl newInstance(AutomationListApi api, AutomationsLocalDataStoreImpl localStore, CoroutineDispatcher apiDispatcher) {
    // The argument order must stay api, localStore, apiDispatcher to match the constructor.
    return new AutomationsRepositoryFactoryImpl(api, localStore, apiDispatcher);
  }
}
