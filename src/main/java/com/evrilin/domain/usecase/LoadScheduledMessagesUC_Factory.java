/*
 * Builds LoadScheduledMessagesUC for Dagger. get() resolves a ScheduledMessagesRepository from the
 * stored provider and passes it to newInstance, which calls the use case constructor.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadScheduledMessagesUC_Factory implements Factory<LoadScheduledMessagesUC> {
  private final Provider<ScheduledMessagesRepository> repositoryProvider;

  public LoadScheduledMessagesUC_Factory(Provider<ScheduledMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadScheduledMessagesUC get() {
    // Each call yields a distinct use case object. Whether the repositories behind those objects
    // are shared depends on how the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static LoadScheduledMessagesUC_Factory create(Provider<ScheduledMessagesRepository> repositoryProvider) {
    return new LoadScheduledMessagesUC_Factory(repositoryProvider);
  }

  // Needs no provider or factory instance, only a repository to construct the use case with.
  public static LoadScheduledMessagesUC newInstance(ScheduledMessagesRepository repository) {
    return new LoadScheduledMessagesUC(repository);
  }
}
