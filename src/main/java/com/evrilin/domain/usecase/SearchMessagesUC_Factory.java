/*
 * Builds SearchMessagesUC objects for Dagger from three providers: MessagesRepository,
 * UsersRepository and Analytics. get() reads all three in constructor order and hands them to
 * newInstance, so each call gives a new use case wired to whatever the providers return.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.messages.MessagesRepository;
import com.evrilin.data.repository.user.UsersRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchMessagesUC_Factory implements Factory<SearchMessagesUC> {
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  // Only stores the providers; none is queried until get().
  public SearchMessagesUC_Factory(Provider<MessagesRepository> messagesRepositoryProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SearchMessagesUC get() {
    // Java evaluates these arguments left to right, so messages, users and analytics are resolved
    // in that order.
    return newInstance(messagesRepositoryProvider.get(), usersRepositoryProvider.get(), analyticsProvider.get());
  }

  public static SearchMessagesUC_Factory create(Provider<MessagesRepository> messagesRepositoryProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new SearchMessagesUC_Factory(messagesRepositoryProvider, usersRepositoryProvider, analyticsProvider);
  }

  // Argument order must match the constructor: messages repository, users repository, then
  // analytics.
  public static SearchMessagesUC newInstance(MessagesRepository messagesRepository, UsersRepository usersRepository, Analytics analytics) {
    return new SearchMessagesUC(messagesRepository, usersRepository, analytics);
  }
}
