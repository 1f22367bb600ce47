/*
 * Supplies ConversationLabelsDao by resolving the AppDatabase from its provider and passing it to
 * DatabaseDaoModule.INSTANCE.provideLabelsDao.
 */
package com.evrilin.di.app;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvideLabelsDaoFactory implements Factory<ConversationLabelsDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseDaoModule_ProvideLabelsDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ConversationLabelsDao get() {
    // The database is looked up on each get(); the factory stores only the provider, never the
    // database or the DAO.
    return provideLabelsDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvideLabelsDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvideLabelsDaoFactory(dbProvider);
  }

  public static ConversationLabelsDao provideLabelsDao(AppDatabase db) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideLabelsDao(db));
  }
}
