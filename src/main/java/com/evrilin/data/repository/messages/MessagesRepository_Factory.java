/*
 * Builds MessagesRepository objects for Dagger from a LiveChatApi provider and a
 * CoroutineDispatcher provider. create only stores the providers. get() pulls one value from each
 * and passes them to newInstance, which runs the constructor.
 */
package com.evrilin.data.repository.messages;

import com.evrilin.data.api.service.rest.LiveChatApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesRepository_Factory implements Factory<MessagesRepository> {
  private final Provider<LiveChatApi> liveChatApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public MessagesRepository_Factory(Provider<LiveChatApi> liveChatApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.liveChatApiProvider = liveChatApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public MessagesRepository get() {
    // The providers are queried on every call and a new MessagesRepository is always constructed,
    // so a single shared instance depends on how this factory is used elsewhere.
    return newInstance(liveChatApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static MessagesRepository_Factory create(Provider<LiveChatApi> liveChatApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new MessagesRepository_Factory(liveChatApiProvider, coroutineDispatcherProvider);
  }

  public static MessagesRepository newInstance(LiveChatApi liveChatApi, CoroutineDispatcher coroutineDispatcher) {
    return new MessagesRepository(liveChatApi, coroutineDispatcher);
  }
}
