/*
 * Builds PageLocalStore objects for Dagger from an AppDatabase provider and a CoroutineDispatcher
 * provider. create only stores the providers. get() resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package com.evrilin.data.repository.page;

import com.evrilin.data.db.AppDatabase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageLocalStore_Factory implements Factory<PageLocalStore> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public PageLocalStore_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PageLocalStore get() {
    // Both providers are asked again on every call, and a new PageLocalStore is always
    // constructed, so this factory keeps no instance between calls.
    return newInstance(appDatabaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static PageLocalStore_Factory create(Provider<AppDatabase> appDatabaseProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new PageLocalStore_Factory(appDatabaseProvider, coroutineDispatcherProvider);
  }

  public static PageLocalStore newInstance(AppDatabase appDatabase, CoroutineDispatcher coroutineDispatcher) {
    return new PageLocalStore(appDatabase, coroutineDispatcher);
  }
}
