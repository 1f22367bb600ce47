/*
 * Builds CreateScheduledMessageUC for Dagger from a ScheduledMessagesRepository provider. get()
 * resolves the provider on every call and passes the repository to newInstance, which runs the
 * constructor. create() wraps a provider in a new factory.
 */
package com.evrilin.domain.usecase.sheduledmessage;

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateScheduledMessageUC_Factory implements Factory<CreateScheduledMessageUC> {
  // The use case's only dependency, so this provider alone decides which repository its create
  // requests reach.
  private final Provider<ScheduledMessagesRepository> repositoryProvider;

  public CreateScheduledMessageUC_Factory(Provider<ScheduledMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateScheduledMessageUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateScheduledMessageUC_Factory create(Provider<ScheduledMessagesRepository> repositoryProvider) {
    return new CreateScheduledMessageUC_Factory(repositoryProvider);
  }

  public static CreateScheduledMessageUC newInstance(ScheduledMessagesRepository repository) {
    return new CreateScheduledMessageUC(repository);
  }
}
