/*
 * Supplies MessageSendDataDao. get() asks dbProvider for the AppDatabase on each call and hands it
 * to the static provideMessageSendDataDao, which delegates to DatabaseDaoModule.INSTANCE. Creating
 * the factory only stores the provider, so no database is requested until get() runs.
 */
package com.evrilin.di.app;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.MessageSendDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvideMessageSendDataDaoFactory implements Factory<MessageSendDataDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseDaoModule_ProvideMessageSendDataDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageSendDataDao get() {
    return provideMessageSendDataDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvideMessageSendDataDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvideMessageSendDataDaoFactory(dbProvider);
  }

  public static MessageSendDataDao provideMessageSendDataDao(AppDatabase db) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.provideMessageSendDataDao(db));
  }
}
