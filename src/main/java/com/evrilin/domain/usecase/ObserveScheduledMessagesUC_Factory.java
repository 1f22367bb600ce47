/*
 * Supplies ObserveScheduledMessagesUC objects through Dagger's Factory. On every get() a
 * ScheduledMessagesRepository is read from the stored provider and handed to the constructor
 * through newInstance.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveScheduledMessagesUC_Factory implements Factory<ObserveScheduledMessagesUC> {
  private final Provider<ScheduledMessagesRepository> repositoryProvider;

  public ObserveScheduledMessagesUC_Factory(Provider<ScheduledMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveScheduledMessagesUC get() {
    // Each call yields a new use case, even if the provider returns the same repository.
    return newInstance(repositoryProvider.get());
  }

  // Stores the provider without resolving it.
  public static ObserveScheduledMessagesUC_Factory create(Provider<ScheduledMessagesRepository> repositoryProvider) {
    return new ObserveScheduledMessagesUC_Factory(repositoryProvider);
  }

  public static ObserveScheduledMessagesUC newInstance(ScheduledMessagesRepository repository) {
    return new ObserveScheduledMessagesUC(repository);
  }
}
