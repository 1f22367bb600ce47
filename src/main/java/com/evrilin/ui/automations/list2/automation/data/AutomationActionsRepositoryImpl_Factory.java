/*
 * Builds an AutomationActionsRepositoryImpl from three providers: the actions API, the local data
 * store and a coroutine dispatcher. create and the constructor only store the providers, and
 * nothing is resolved until get runs. get then reads each provider once, in field order, and
 * passes the values to newInstance, which calls the constructor.
 */
package com.evrilin.ui.automations.list2.automation.data;

import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationActionsRepositoryImpl_Factory implements Factory<AutomationActionsRepositoryImpl> {
  private final Provider<AutomationActionsApi> apiProvider;

  private final Provider<AutomationsLocalDataStoreImpl> localStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AutomationActionsRepositoryImpl_Factory(Provider<AutomationActionsApi> apiProvider, Provider<AutomationsLocalDataStoreImpl> localStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.localStoreProvider = localStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AutomationActionsRepositoryImpl get() {
    // The providers are read again on every call and a new repository is constructed each time.
    // Whether the API, store and dispatcher are shared between repositories depends on what those
    // providers return.
    return newInstance(apiProvider.get(), localStoreProvider.get(), dispatcherProvider.get());
  }

  public static AutomationActionsRepositoryImpl_Factory create(Provider<AutomationActionsApi> apiProvider, Provider<AutomationsLocalDataStoreImpl> localStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AutomationActionsRepositoryImpl_Factory(apiProvider, localStoreProvider, dispatcherProvider);
  }

  // Builds the repository directly from given values without going through the providers. The
  // argument order matches the constructor.
  public static AutomationActionsRepositoryImpl newInstance(AutomationActionsApi api, AutomationsLocalDataStoreImpl localStore, CoroutineDispatcher dispatcher) {
    return new AutomationActionsRepositoryImpl(api, localStore, dispatcher);
  }
}
