/*
 * Builds PagesLocalStore objects for Dagger from an AppDatabase provider and the provider of the
 * database CoroutineDispatcher. create only keeps the providers. get() resolves both and hands
 * them to newInstance, which runs the constructor.
 */
package com.evrilin.data.repository.pages;

import com.evrilin.data.db.AppDatabase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PagesLocalStore_Factory implements Factory<PagesLocalStore> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public PagesLocalStore_Factory(Provider<AppDatabase> dbProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public PagesLocalStore get() {
    // Each call resolves the providers again and returns a new PagesLocalStore, and no instance is
    // kept here.
    return newInstance(dbProvider.get(), dbDispatcherProvider.get());
  }

  public static PagesLocalStore_Factory create(Provider<AppDatabase> dbProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new PagesLocalStore_Factory(dbProvider, dbDispatcherProvider);
  }

  public static PagesLocalStore newInstance(AppDatabase db, CoroutineDispatcher dbDispatcher) {
    return new PagesLocalStore(db, dbDispatcher);
  }
}
