/*
 * Supplies RecentLocationsDao from the AppDatabase. Each get() pulls the database from dbProvider
 * and passes it through provideRecentLocationsDao to DatabaseDaoModule.INSTANCE. The static create
 * and provide methods let callers build the factory, or get a DAO straight from a database they
 * already hold.
 */
package com.evrilin.di.app;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvideRecentLocationsDaoFactory implements Factory<RecentLocationsDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseDaoModule_ProvideRecentLocationsDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RecentLocationsDao get() {
    return provideRecentLocationsDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvideRecentLocationsDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvideRecentLocationsDaoFactory(dbProvider);
  }

  public static RecentLocationsDao provideRecentLocationsDao(AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException on a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideRecentLocationsDao(db));
  }
}
