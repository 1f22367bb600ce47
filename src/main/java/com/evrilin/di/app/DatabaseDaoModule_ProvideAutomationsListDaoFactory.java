/*
 * Supplies the AutomationsListDao by resolving the AppDatabase from its provider and asking
 * DatabaseDaoModule.INSTANCE.provideAutomationsListDao for the DAO.
 */
package com.evrilin.di.app;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvideAutomationsListDaoFactory implements Factory<AutomationsListDao> {
  // The database is resolved inside get() and not in the constructor, so building this factory
  // does not resolve the database.
  private final Provider<AppDatabase> dbProvider;

  public DatabaseDaoModule_ProvideAutomationsListDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AutomationsListDao get() {
    return provideAutomationsListDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvideAutomationsListDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvideAutomationsListDaoFactory(dbProvider);
  }

  public static AutomationsListDao provideAutomationsListDao(AppDatabase db) {
    // A null DAO from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideAutomationsListDao(db));
  }
}
