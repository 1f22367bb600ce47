/*
 * Supplies UsersDao by passing the AppDatabase from dbProvider to DatabaseDaoModule.INSTANCE on
 * every get() call; the static provideUsersDao does the same for a database already in hand.
 */
package com.evrilin.di.app;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.UsersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvideUsersDaoFactory implements Factory<UsersDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseDaoModule_ProvideUsersDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UsersDao get() {
    return provideUsersDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvideUsersDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvideUsersDaoFactory(dbProvider);
  }

  public static UsersDao provideUsersDao(AppDatabase db) {
    // Null from the module becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideUsersDao(db));
  }
}
