/*
 * Implements LiveChatSettingsViewModel.Factory, the type that LiveChatSettingsFragment receives in
 * viewModelFactory. It does this by forwarding create(pageId) to a
 * LiveChatSettingsViewModel_Factory, which supplies the injected dependencies.
 */
package com.evrilin.ui.settings.livechat.presentation;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveChatSettingsViewModel_Factory_Impl implements LiveChatSettingsViewModel.Factory {
  private final LiveChatSettingsViewModel_Factory delegateFactory;

  LiveChatSettingsViewModel_Factory_Impl(LiveChatSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveChatSettingsViewModel create(Page.Id pageId) {
    return delegateFactory.get(pageId);
  }

  // Each call builds a new wrapper around the given delegate, and InstanceFactory returns that one
  // wrapper on every get(). createFactoryProvider does the same under the other Provider type.
  public static Provider<LiveChatSettingsViewModel.Factory> create(LiveChatSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveChatSettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LiveChatSettingsViewModel.Factory> createFactoryProvider(
      LiveChatSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveChatSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
