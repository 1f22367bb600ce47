/*
 * Sets the NotificationsSettingsViewModel.Factory on a NotificationsSettingsFragment that already
 * exists, reading the provider once per injectMembers call.
 */
package com.evrilin.ui.settings.notification.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsFragment_MembersInjector implements MembersInjector<NotificationsSettingsFragment> {
  private final Provider<NotificationsSettingsViewModel.Factory> factoryProvider;

  public NotificationsSettingsFragment_MembersInjector(Provider<NotificationsSettingsViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotificationsSettingsFragment> create(Provider<NotificationsSettingsViewModel.Factory> factoryProvider) {
    return new NotificationsSettingsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The factory is stored in the fragment's presenter field, not in a field named factory. Code in
   * the fragment that uses the view model factory reads it from presenter.
   */
  public static void injectFactory(NotificationsSettingsFragment instance, NotificationsSettingsViewModel.Factory factory) {
    instance.presenter = factory;
  }
}
