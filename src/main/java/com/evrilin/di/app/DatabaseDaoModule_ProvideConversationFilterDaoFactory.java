/*
 * Supplies the ConversationFilterDao to Dagger by passing the database to
 * DatabaseDaoModule.provideConversationFilterDao.
 */
package com.evrilin.di.app;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.ConversationFilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DatabaseDaoModule_ProvideConversationFilterDaoFactory implements Factory<ConversationFilterDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseDaoModule_ProvideConversationFilterDaoFactory(
      Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ConversationFilterDao get() {
    // The database is fetched from the provider on every get() call rather than held from
    // construction.
    return provideConversationFilterDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvideConversationFilterDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvideConversationFilterDaoFactory(dbProvider);
  }

  public static ConversationFilterDao provideConversationFilterDao(AppDatabase db) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.provideConversationFilterDao(db));
  }
}
