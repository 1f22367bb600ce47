/*
 * Supplies ConversationFilterRepositoryFactoryImpl objects built around the application database.
 * The database provider is stored at construction and read on each get, which builds a fresh
 * implementation every time. newInstance does the same from a database the caller already holds.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.data;

import com.evrilin.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ConversationFilterRepositoryFactoryImpl_Factory implements Factory<ConversationFilterRepositoryFactoryImpl> {
  private final Provider<AppDatabase> dbProvider;

  public ConversationFilterRepositoryFactoryImpl_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  // No caching here: two get calls yield two distinct objects.
  @Override
  public ConversationFilterRepositoryFactoryImpl get() {
    return newInstance(dbProvider.get());
  }

  public static ConversationFilterRepositoryFactoryImpl_Factory create(
      Provider<AppDatabase> dbProvider) {
    return new ConversationFilterRepositoryFactoryImpl_Factory(dbProvider);
  }

  public static ConversationFilterRepositoryFactoryImpl newInstance(AppDatabase db) {
    return new ConversationFilterRepositoryFactoryImpl(db);
  }
}
