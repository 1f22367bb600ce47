/*
 * Fills four fields on a ConversationFragment that already exists, instead of passing them to a
 * constructor: its preferences, push message dismisser, analytics and view model factory.
 * injectMembers fetches one value from each provider and hands it to a matching static inject
 * method, which assigns the field directly. Those fields must therefore stay visible to this
 * package. The static methods can also be called one at a time with values the caller supplies.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.push.PushMessageDismisser;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<PushMessageDismisser> pushMessageDismisserProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConversationViewModel.Factory> viewModelFactoryProvider;

  public ConversationFragment_MembersInjector(Provider<UserPrefs> prefsProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ConversationViewModel.Factory> viewModelFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.pushMessageDismisserProvider = pushMessageDismisserProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConversationFragment> create(Provider<UserPrefs> prefsProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ConversationViewModel.Factory> viewModelFactoryProvider) {
    return new ConversationFragment_MembersInjector(prefsProvider, pushMessageDismisserProvider, analyticsProvider, viewModelFactoryProvider);
  }

  /**
   * Runs the four assignments in a fixed order, prefs first and viewModelFactory last. Each call
   * overwrites whatever the field held, so injecting the same fragment twice replaces all four
   * values.
   */
  @Override
  public void injectMembers(ConversationFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectPushMessageDismisser(instance, pushMessageDismisserProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument is stored as is.
   */
  public static void injectPrefs(ConversationFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectPushMessageDismisser(ConversationFragment instance,
      PushMessageDismisser pushMessageDismisser) {
    instance.pushMessageDismisser = pushMessageDismisser;
  }

  public static void injectAnalytics(ConversationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(ConversationFragment instance,
      ConversationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
