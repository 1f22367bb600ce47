/*
 * Supplies SendingMessagesRepositoryImpl with an AppDatabase, a MessageSendDataDao and a
 * CoroutineDispatcher. The repository receives both the database object and one of its DAOs.
 * create stores the three providers once, and get resolves each one on every call. newInstance
 * then passes them to the constructor in the same order: database, DAO, dispatcher.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.MessageSendDataDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SendingMessagesRepositoryImpl_Factory implements Factory<SendingMessagesRepositoryImpl> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<MessageSendDataDao> messageSendDataDaoProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public SendingMessagesRepositoryImpl_Factory(Provider<AppDatabase> dbProvider,
      Provider<MessageSendDataDao> messageSendDataDaoProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.messageSendDataDaoProvider = messageSendDataDaoProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public SendingMessagesRepositoryImpl get() {
    // Each call resolves all three providers again. Whether repositories share the same database,
    // DAO or dispatcher depends on how those providers are scoped.
    return newInstance(dbProvider.get(), messageSendDataDaoProvider.get(), dbDispatcherProvider.get());
  }

  public static SendingMessagesRepositoryImpl_Factory create(Provider<AppDatabase> dbProvider,
      Provider<MessageSendDataDao> messageSendDataDaoProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new SendingMessagesRepositoryImpl_Factory(dbProvider, messageSendDataDaoProvider, dbDispatcherProvider);
  }

  /**
   * Static, for callers that already hold the three dependencies and need no provider lookup.
   */
  public static SendingMessagesRepositoryImpl newInstance(AppDatabase db,
      MessageSendDataDao messageSendDataDao, CoroutineDispatcher dbDispatcher) {
    return new SendingMessagesRepositoryImpl(db, messageSendDataDao, dbDispatcher);
  }
}
