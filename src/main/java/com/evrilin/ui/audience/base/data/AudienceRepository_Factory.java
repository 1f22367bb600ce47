/*
 * Creates an AudienceRepository from the page remote store, the users DAO and a coroutine
 * dispatcher: get() takes one value from each provider on every call and hands them to
 * newInstance, so each get() builds a separate repository.
 */
package com.evrilin.ui.audience.base.data;

import com.evrilin.data.db.dao.UsersDao;
import com.evrilin.data.repository.page.PageRemoteStore;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudienceRepository_Factory implements Factory<AudienceRepository> {
  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  private final Provider<UsersDao> usersDaoProvider;

  // Which dispatcher arrives is decided by the binding behind this provider, not here; the
  // repository receives it as given.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public AudienceRepository_Factory(Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<UsersDao> usersDaoProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
    this.usersDaoProvider = usersDaoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  // No argument is checked for null before construction.
  @Override
  public AudienceRepository get() {
    return newInstance(pageRemoteStoreProvider.get(), usersDaoProvider.get(), coroutineDispatcherProvider.get());
  }

  public static AudienceRepository_Factory create(Provider<PageRemoteStore> pageRemoteStoreProvider, Provider<UsersDao> usersDaoProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AudienceRepository_Factory(pageRemoteStoreProvider, usersDaoProvider, coroutineDispatcherProvider);
  }

  // Arguments follow the constructor order: remote store, DAO, dispatcher.
  public static AudienceRepository newInstance(PageRemoteStore pageRemoteStore, UsersDao usersDao, CoroutineDispatcher coroutineDispatcher) {
    return new AudienceRepository(pageRemoteStore, usersDao, coroutineDispatcher);
  }
}
