/*
 * Builds a RecentAutomationsRepositoryFactoryImpl from providers of the list API, the local data
 * store and a coroutine dispatcher. get reads all three providers at call time, in field order,
 * and passes the values to newInstance, which calls the constructor. create only stores the
 * providers.
 */
package com.evrilin.ui.automations.list2.recentautomations.data;

import com.evrilin.ui.automations.list2.base.data.AutomationListApi;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentAutomationsRepositoryFactoryImpl_Factory implements Factory<RecentAutomationsRepositoryFactoryImpl> {
  private final Provider<AutomationListApi> apiProvider;

  private final Provider<AutomationsLocalDataStoreImpl> localStoreProvider;

  // Supplies the dispatcher that is passed as the constructor's third argument.
  private final Provider<CoroutineDispatcher> argProvider;

  public RecentAutomationsRepositoryFactoryImpl_Factory(Provider<AutomationListApi> apiProvider, Provider<AutomationsLocalDataStoreImpl> localStoreProvider, Provider<CoroutineDispatcher> argProvider) {
    this.apiProvider = apiProvider;
    this.localStoreProvider = localStoreProvider;
    this.argProvider = argProvider;
  }

  @Override
  public RecentAutomationsRepositoryFactoryImpl get() {
    // Each call builds a new repository factory. Whether the API, store and dispatcher are shared
    // depends on what the providers return.
    return newInstance(apiProvider.get(), localStoreProvider.get(), argProvider.get());
  }

  public static RecentAutomationsRepositoryFactoryImpl_Factory create(Provider<AutomationListApi> apiProvider, Provider<AutomationsLocalDataStoreImpl> localStoreProvider, Provider<CoroutineDispatcher> argProvider) {
    return new RecentAutomationsRepositoryFactoryImpl_Factory(apiProvider, localStoreProvider, argProvider);
  }

  // Builds the repository factory from plain values without providers. The order must stay api,
  // localStore, then the dispatcher, to match the constructor.
  public static RecentAutomationsRepositoryFactoryImpl newInstance(AutomationListApi api, AutomationsLocalDataStoreImpl localStore, CoroutineDispatcher arg) {
    return new RecentAutomationsRepositoryFactoryImpl(api, localStore, arg);
  }
}
