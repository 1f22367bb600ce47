/*
 * Lets Dagger build ScheduledMessagesRepository from a ScheduledMessagesApi provider and a
 * CoroutineDispatcher provider. create stores the two providers in a new factory. get() pulls one
 * value from each and passes them to newInstance, which calls the constructor, so each get() makes
 * a new repository.
 */
package com.evrilin.data.repository.scheduledmessages;

import com.evrilin.data.api.service.rest.ScheduledMessagesApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledMessagesRepository_Factory implements Factory<ScheduledMessagesRepository> {
  private final Provider<ScheduledMessagesApi> apiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public ScheduledMessagesRepository_Factory(Provider<ScheduledMessagesApi> apiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public ScheduledMessagesRepository get() {
    // Only position identifies the dispatcher: its provider's value goes second, as the
    // constructor expects.
    return newInstance(apiProvider.get(), apiDispatcherProvider.get());
  }

  public static ScheduledMessagesRepository_Factory create(Provider<ScheduledMessagesApi> apiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new ScheduledMessagesRepository_Factory(apiProvider, apiDispatcherProvider);
  }

  public static ScheduledMessagesRepository newInstance(ScheduledMessagesApi api, CoroutineDispatcher apiDispatcher) {
    return new ScheduledMessagesRepository(api, apiDispatcher);
  }
}
