/*
 * Builds SendFileMessageWorker.Factory for dependency injection. The four dependency providers are
 * stored at construction, and each get() asks every provider for its current value and passes
 * them, in constructor order, to newInstance. create is the static way to wrap the providers.
 * newInstance builds a Factory straight from ready values, with no providers involved.
 */
package com.evrilin.ui.livechat2.worker;

import androidx.core.app.NotificationManagerCompat;

import com.evrilin.common.android.download.domain.FileRepository;
import com.evrilin.data.repository.page.PageRemoteStore;
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SendFileMessageWorker_Factory_Factory implements Factory<SendFileMessageWorker.Factory> {
  // The constructor only stores these providers and resolves none of them, so no dependency is
  // needed until get() runs.
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<PageRemoteStore> pageRemoteStoreProvider;

  public SendFileMessageWorker_Factory_Factory(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<PageRemoteStore> pageRemoteStoreProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.sendingMessagesRepositoryProvider = sendingMessagesRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.pageRemoteStoreProvider = pageRemoteStoreProvider;
  }

  @Override
  public SendFileMessageWorker.Factory get() {
    // Each call builds a new Factory. Whether the dependencies are shared between calls depends
    // only on what each provider returns.
    return newInstance(notificationManagerCompatProvider.get(), sendingMessagesRepositoryProvider.get(), fileRepositoryProvider.get(), pageRemoteStoreProvider.get());
  }

  public static SendFileMessageWorker_Factory_Factory create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<PageRemoteStore> pageRemoteStoreProvider) {
    return new SendFileMessageWorker_Factory_Factory(notificationManagerCompatProvider, sendingMessagesRepositoryProvider, fileRepositoryProvider, pageRemoteStoreProvider);
  }

  // Argument order matches the Factory constructor: notification manager, sending messages
  // repository, file repository, then page remote store.
  public static SendFileMessageWorker.Factory newInstance(
      NotificationManagerCompat notificationManagerCompat,
      SendingMessagesRepository sendingMessagesRepository, FileRepository fileRepository,
      PageRemoteStore pageRemoteStore) {
    return new SendFileMessageWorker.Factory(notificationManagerCompat, sendingMessagesRepository, fileRepository, pageRemoteStore);
  }
}
