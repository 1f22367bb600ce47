/*
 * Builds SmsPricingLocalRepository objects for Dagger from an AppDatabase provider and the
 * provider of the CoroutineDispatcher used for the database. create only stores the providers.
 * get() resolves both and passes them to newInstance, which calls the constructor.
 */
package com.evrilin.data.repository.config;

import com.evrilin.data.db.AppDatabase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsPricingLocalRepository_Factory implements Factory<SmsPricingLocalRepository> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public SmsPricingLocalRepository_Factory(Provider<AppDatabase> dbProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public SmsPricingLocalRepository get() {
    // Each call constructs a new repository and asks both providers again, and nothing is cached
    // between calls.
    return newInstance(dbProvider.get(), dbDispatcherProvider.get());
  }

  public static SmsPricingLocalRepository_Factory create(Provider<AppDatabase> dbProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new SmsPricingLocalRepository_Factory(dbProvider, dbDispatcherProvider);
  }

  public static SmsPricingLocalRepository newInstance(AppDatabase db, CoroutineDispatcher dbDispatcher) {
    return new SmsPricingLocalRepository(db, dbDispatcher);
  }
}
