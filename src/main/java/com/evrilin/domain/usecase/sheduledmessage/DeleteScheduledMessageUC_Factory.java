/*
 * Builds DeleteScheduledMessageUC for Dagger. The stored ScheduledMessagesRepository provider is
 * asked once per get(), and the repository goes to newInstance, which runs the constructor.
 * create() is the static way to wrap a provider.
 */
package com.evrilin.domain.usecase.sheduledmessage;

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteScheduledMessageUC_Factory implements Factory<DeleteScheduledMessageUC> {
  private final Provider<ScheduledMessagesRepository> repositoryProvider;

  public DeleteScheduledMessageUC_Factory(Provider<ScheduledMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteScheduledMessageUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteScheduledMessageUC_Factory create(Provider<ScheduledMessagesRepository> repositoryProvider) {
    return new DeleteScheduledMessageUC_Factory(repositoryProvider);
  }

  // Takes the repository directly, so callers that already hold one need no provider.
  public static DeleteScheduledMessageUC newInstance(ScheduledMessagesRepository repository) {
    return new DeleteScheduledMessageUC(repository);
  }
}
