/*
 * Supplies UpdatePushNotificationSettingsUC instances built from a PageRepository and a
 * CoroutineDispatcher. Each of the two is read from its provider at the moment get() runs.
 * NotificationsSettingsViewModel_Factory takes a provider of this use case type when it builds a
 * view model.
 */
package com.evrilin.ui.settings.notification.domain.uc;

import com.evrilin.data.repository.page.PageRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePushNotificationSettingsUC_Factory implements Factory<UpdatePushNotificationSettingsUC> {
  private final Provider<PageRepository> pageRepositoryProvider;

  // The dispatcher is injected as a plain CoroutineDispatcher, so the use case receives whichever
  // binding the graph holds for that type.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UpdatePushNotificationSettingsUC_Factory(Provider<PageRepository> pageRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public UpdatePushNotificationSettingsUC get() {
    // Arguments go in constructor order, repository before dispatcher. If the repository provider
    // throws, the dispatcher provider is never called.
    return newInstance(pageRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UpdatePushNotificationSettingsUC_Factory create(Provider<PageRepository> pageRepositoryProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UpdatePushNotificationSettingsUC_Factory(pageRepositoryProvider, coroutineDispatcherProvider);
  }

  public static UpdatePushNotificationSettingsUC newInstance(PageRepository pageRepository, CoroutineDispatcher coroutineDispatcher) {
    return new UpdatePushNotificationSettingsUC(pageRepository, coroutineDispatcher);
  }
}
