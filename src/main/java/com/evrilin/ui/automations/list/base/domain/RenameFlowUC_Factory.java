/*
 * Builds RenameFlowUC from three dependencies: a FlowApi, a CoroutineDispatcher and an
 * AutomationsLocalDataStore. get() resolves them in that order on each call and passes them by
 * position to newInstance, whose parameter order matches the use case's constructor. Building the
 * factory through create or the constructor reads no dependency. Dependencies are read only when
 * get() is called, and each call returns a new RenameFlowUC.
 */
package com.evrilin.ui.automations.list.base.domain;

import com.evrilin.data.api.service.rest.FlowApi;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStore;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenameFlowUC_Factory implements Factory<RenameFlowUC> {
  private final Provider<FlowApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AutomationsLocalDataStore> localDataStoreProvider;

  public RenameFlowUC_Factory(Provider<FlowApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<AutomationsLocalDataStore> localDataStoreProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public RenameFlowUC get() {
    return newInstance(apiProvider.get(), dispatcherProvider.get(), localDataStoreProvider.get());
  }

  public static RenameFlowUC_Factory create(Provider<FlowApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<AutomationsLocalDataStore> localDataStoreProvider) {
    return new RenameFlowUC_Factory(apiProvider, dispatcherProvider, localDataStoreProvider);
  }

  public static RenameFlowUC newInstance(FlowApi api, CoroutineDispatcher dispatcher, AutomationsLocalDataStore localDataStore) {
    return new RenameFlowUC(api, dispatcher, localDataStore);
  }
}
