/*
 * Lets Dagger build UsersRepository from five providers: LiveChatApi, SubscriberApi, UsersDao and
 * two CoroutineDispatchers. create keeps them in a new factory. get() asks each provider for a
 * value, and newInstance passes all five to the constructor, so every get() makes a new
 * repository.
 */
package com.evrilin.data.repository.user;

import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.api.service.rest.SubscriberApi;
import com.evrilin.data.db.dao.UsersDao;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsersRepository_Factory implements Factory<UsersRepository> {
  private final Provider<LiveChatApi> liveChatApiProvider;

  private final Provider<SubscriberApi> subscriberApiProvider;

  private final Provider<UsersDao> usersDaoProvider;

  // This field and dbDispatcherProvider share one type, so only position tells them apart: the
  // fourth argument is the api dispatcher, the fifth the database one.
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public UsersRepository_Factory(Provider<LiveChatApi> liveChatApiProvider, Provider<SubscriberApi> subscriberApiProvider, Provider<UsersDao> usersDaoProvider, Provider<CoroutineDispatcher> apiDispatcherProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.liveChatApiProvider = liveChatApiProvider;
    this.subscriberApiProvider = subscriberApiProvider;
    this.usersDaoProvider = usersDaoProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public UsersRepository get() {
    // Swapping the last two arguments here or in newInstance would still compile, yet it would
    // pass each dispatcher into the other's parameter.
    return newInstance(liveChatApiProvider.get(), subscriberApiProvider.get(), usersDaoProvider.get(), apiDispatcherProvider.get(), dbDispatcherProvider.get());
  }

  public static UsersRepository_Factory create(Provider<LiveChatApi> liveChatApiProvider, Provider<SubscriberApi> subscriberApiProvider, Provider<UsersDao> usersDaoProvider, Provider<CoroutineDispatcher> apiDispatcherProvider, Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new UsersRepository_Factory(liveChatApiProvider, subscriberApiProvider, usersDaoProvider, apiDispatcherProvider, dbDispatcherProvider);
  }

  public static UsersRepository newInstance(LiveChatApi liveChatApi, SubscriberApi subscriberApi, UsersDao usersDao, CoroutineDispatcher apiDispatcher, CoroutineDispatcher dbDispatcher) {
    return new UsersRepository(liveChatApi, subscriberApi, usersDao, apiDispatcher, dbDispatcher);
  }
}
