/*
 * Writes an AppPrefs object and a ViewModelProvider.Factory into a LiveChatFragment. injectMembers
 * draws one value from each provider per call, prefs first and the factory second. It assigns them
 * through static setters that write the fields directly.
 */
package com.evrilin.ui.livechat;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveChatFragment_MembersInjector implements MembersInjector<LiveChatFragment> {
  private final Provider<AppPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LiveChatFragment_MembersInjector(Provider<AppPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LiveChatFragment> create(Provider<AppPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LiveChatFragment_MembersInjector(prefsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LiveChatFragment instance) {
    // Both assignments finish before injectMembers returns, so any code run after injection finds
    // the two fields already set.
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectPrefs(LiveChatFragment instance, AppPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(LiveChatFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
