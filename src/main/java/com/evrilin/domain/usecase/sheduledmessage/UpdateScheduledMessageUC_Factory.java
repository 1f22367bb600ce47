/*
 * Builds UpdateScheduledMessageUC for Dagger from a ScheduledMessagesRepository provider, the same
 * single dependency the create and delete factories use. get() resolves the provider per call and
 * passes the repository to newInstance, which runs the constructor.
 */
package com.evrilin.domain.usecase.sheduledmessage;

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateScheduledMessageUC_Factory implements Factory<UpdateScheduledMessageUC> {
  // Asked anew on every get(), so any scoping of the repository lies with this provider.
  private final Provider<ScheduledMessagesRepository> repositoryProvider;

  public UpdateScheduledMessageUC_Factory(Provider<ScheduledMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateScheduledMessageUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateScheduledMessageUC_Factory create(Provider<ScheduledMessagesRepository> repositoryProvider) {
    return new UpdateScheduledMessageUC_Factory(repositoryProvider);
  }

  public static UpdateScheduledMessageUC newInstance(ScheduledMessagesRepository repository) {
    return new UpdateScheduledMessageUC(repository);
  }
}
