/*
 * Injects user prefs, a ViewModelProvider.Factory and analytics into a MessageListFragment. create
 * and the constructor only store the three providers. injectMembers resolves each provider once
 * and hands the value to the matching static inject method, which writes one field on the
 * fragment.
 */
package com.evrilin.ui.conversation.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.UserPrefs;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public MessageListFragment_MembersInjector(Provider<UserPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MessageListFragment> create(Provider<UserPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    return new MessageListFragment_MembersInjector(prefsProvider, factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    // Assignment follows constructor order: prefs, then factory, then analytics. If a provider
    // throws, the fields before it stay set and those after it remain unset.
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Direct field writes need the fragment's fields to be reachable from this package and not
  // final; no null check is made before storing.
  public static void injectPrefs(MessageListFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(MessageListFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(MessageListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
