/*
 * Fills two fields of a LiveChatSettingsFragment that already exists. injectMembers reads each
 * provider once and passes the result to a static setter that assigns the field directly. The
 * fragment gets a general ViewModelProvider.Factory in factory and the
 * LiveChatSettingsViewModel.Factory in viewModelFactory. The static setters can also be called on
 * their own with any value, which skips the providers.
 */
package com.evrilin.ui.settings.livechat.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class LiveChatSettingsFragment_MembersInjector implements MembersInjector<LiveChatSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<LiveChatSettingsViewModel.Factory> viewModelFactoryProvider;

  public LiveChatSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<LiveChatSettingsViewModel.Factory> viewModelFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LiveChatSettingsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<LiveChatSettingsViewModel.Factory> viewModelFactoryProvider) {
    return new LiveChatSettingsFragment_MembersInjector(factoryProvider, viewModelFactoryProvider);
  }

  /**
   * Each field is assigned right after its provider's get(), factory first. If the second provider
   * throws, factory is already set and viewModelFactory is not.
   */
  @Override
  public void injectMembers(LiveChatSettingsFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFactory(LiveChatSettingsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectViewModelFactory(LiveChatSettingsFragment instance, LiveChatSettingsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
