/*
 * Implements NotificationsSettingsViewModel.Factory, the type that NotificationsSettingsFragment
 * receives in its presenter field. It forwards create(pageId) to a
 * NotificationsSettingsViewModel_Factory, which adds the injected dependencies.
 */
package com.evrilin.ui.settings.notification.presentation;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsViewModel_Factory_Impl implements NotificationsSettingsViewModel.Factory {
  private final NotificationsSettingsViewModel_Factory delegateFactory;

  NotificationsSettingsViewModel_Factory_Impl(NotificationsSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsSettingsViewModel create(Page.Id pageId) {
    return delegateFactory.get(pageId);
  }

  // Wraps a new Impl in InstanceFactory, whose get() then returns that same wrapper each time.
  // createFactoryProvider builds the same thing under the other Provider type.
  public static Provider<NotificationsSettingsViewModel.Factory> create(NotificationsSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsSettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationsSettingsViewModel.Factory> createFactoryProvider(
      NotificationsSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
