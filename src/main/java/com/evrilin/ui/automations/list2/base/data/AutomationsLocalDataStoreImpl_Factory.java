/*
 * Builds an AutomationsLocalDataStoreImpl from a provider of the list DAO and a provider of the
 * dispatcher for database work. get reads both providers at call time and passes their values to
 * the constructor through newInstance.
 */
package com.evrilin.ui.automations.list2.base.data;

import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationsLocalDataStoreImpl_Factory implements Factory<AutomationsLocalDataStoreImpl> {
  private final Provider<AutomationsListDao> daoProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public AutomationsLocalDataStoreImpl_Factory(Provider<AutomationsListDao> daoProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public AutomationsLocalDataStoreImpl get() {
    // Each call constructs a new store. A single shared store would have to come from scoping in
    // the graph that calls this, not from this class.
    return newInstance(daoProvider.get(), dbDispatcherProvider.get());
  }

  public static AutomationsLocalDataStoreImpl_Factory create(Provider<AutomationsListDao> daoProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new AutomationsLocalDataStoreImpl_Factory(daoProvider, dbDispatcherProvider);
  }

  // Takes the DAO and dispatcher as plain values, in constructor order, without any providers.
  public static AutomationsLocalDataStoreImpl newInstance(AutomationsListDao dao, CoroutineDispatcher dbDispatcher) {
    return new AutomationsLocalDataStoreImpl(dao, dbDispatcher);
  }
}
