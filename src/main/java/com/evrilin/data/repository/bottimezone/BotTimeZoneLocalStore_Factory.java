/*
 * Builds a BotTimeZoneLocalStore from the app database and the coroutine dispatcher meant for
 * database work. Both come from providers that create stores without reading, and get reads them
 * afresh on every call. Each get therefore returns a new store wired to whatever instances those
 * providers give at that time.
 */
package com.evrilin.data.repository.bottimezone;

import com.evrilin.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BotTimeZoneLocalStore_Factory implements Factory<BotTimeZoneLocalStore> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public BotTimeZoneLocalStore_Factory(Provider<AppDatabase> dbProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public BotTimeZoneLocalStore get() {
    // The database is read before the dispatcher, matching the constructor's order.
    return newInstance(dbProvider.get(), dbDispatcherProvider.get());
  }

  public static BotTimeZoneLocalStore_Factory create(Provider<AppDatabase> dbProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    // Holds the providers only, so nothing is built until get is called.
    return new BotTimeZoneLocalStore_Factory(dbProvider, dbDispatcherProvider);
  }

  public static BotTimeZoneLocalStore newInstance(AppDatabase db,
      CoroutineDispatcher dbDispatcher) {
    // Passes both arguments straight to the store's constructor with no checks.
    return new BotTimeZoneLocalStore(db, dbDispatcher);
  }
}
