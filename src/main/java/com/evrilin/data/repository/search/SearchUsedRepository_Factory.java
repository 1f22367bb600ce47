/*
 * Lets Dagger build SearchUsedRepository from an AppDatabase provider and a CoroutineDispatcher
 * provider. get() takes one value from each, database first, and newInstance passes them to the
 * constructor. The factory keeps no instance, so each get() returns a new repository; whether the
 * database object is shared depends on its provider alone.
 */
package com.evrilin.data.repository.search;

import com.evrilin.data.db.AppDatabase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchUsedRepository_Factory implements Factory<SearchUsedRepository> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public SearchUsedRepository_Factory(Provider<AppDatabase> dbProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public SearchUsedRepository get() {
    return newInstance(dbProvider.get(), dbDispatcherProvider.get());
  }

  public static SearchUsedRepository_Factory create(Provider<AppDatabase> dbProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new SearchUsedRepository_Factory(dbProvider, dbDispatcherProvider);
  }

  public static SearchUsedRepository newInstance(AppDatabase db, CoroutineDispatcher dbDispatcher) {
    return new SearchUsedRepository(db, dbDispatcher);
  }
}
