/*
 * Supplies SendFileMessageRepositoryImpl, built from a WorkManager and a
 * SendingMessagesRepository, both resolved from providers on every get. The dependency is typed as
 * the SendingMessagesRepository interface, so whichever implementation the graph binds to that
 * interface is the one the file-message repository receives.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import androidx.work.WorkManager;

import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendFileMessageRepositoryImpl_Factory implements Factory<SendFileMessageRepositoryImpl> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider;

  public SendFileMessageRepositoryImpl_Factory(Provider<WorkManager> workManagerProvider,
      Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider) {
    this.workManagerProvider = workManagerProvider;
    this.sendingMessagesRepositoryProvider = sendingMessagesRepositoryProvider;
  }

  @Override
  public SendFileMessageRepositoryImpl get() {
    // Neither dependency is cached here. Repeated gets may share instances only if the providers
    // themselves return the same objects.
    return newInstance(workManagerProvider.get(), sendingMessagesRepositoryProvider.get());
  }

  public static SendFileMessageRepositoryImpl_Factory create(
      Provider<WorkManager> workManagerProvider,
      Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider) {
    return new SendFileMessageRepositoryImpl_Factory(workManagerProvider, sendingMessagesRepositoryProvider);
  }

  public static SendFileMessageRepositoryImpl newInstance(WorkManager workManager,
      SendingMessagesRepository sendingMessagesRepository) {
    return new SendFileMessageRepositoryImpl(workManager, sendingMessagesRepository);
  }
}
