/*
 * Supplies RecentsDao: get() reads the AppDatabase from dbProvider at call time and hands it to
 * provideRecentsDao, which asks DatabaseDaoModule.INSTANCE for the DAO.
 */
package com.evrilin.di.app;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvideRecentsDaoFactory implements Factory<RecentsDao> {
  // Held as a provider, so the database is only requested when get() runs.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseDaoModule_ProvideRecentsDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RecentsDao get() {
    return provideRecentsDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvideRecentsDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvideRecentsDaoFactory(dbProvider);
  }

  public static RecentsDao provideRecentsDao(AppDatabase db) {
    // A null DAO from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideRecentsDao(db));
  }
}
