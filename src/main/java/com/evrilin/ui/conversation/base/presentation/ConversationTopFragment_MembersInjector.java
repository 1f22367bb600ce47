/*
 * Injects five dependencies into a ConversationTopFragment: user prefs, a
 * ViewModelProvider.Factory, a push message dismisser, feature toggles and analytics. The
 * constructor and create only store the providers. injectMembers reads each provider once and
 * assigns the value through the matching static inject method, in constructor order. Each static
 * method sets exactly one field and can be called on its own.
 */
package com.evrilin.ui.conversation.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.push.PushMessageDismisser;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationTopFragment_MembersInjector implements MembersInjector<ConversationTopFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PushMessageDismisser> pushMessageDismisserProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<Analytics> analyticsProvider;

  public ConversationTopFragment_MembersInjector(Provider<UserPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
    this.pushMessageDismisserProvider = pushMessageDismisserProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConversationTopFragment> create(Provider<UserPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<Analytics> analyticsProvider) {
    return new ConversationTopFragment_MembersInjector(prefsProvider, factoryProvider, pushMessageDismisserProvider, featureTogglesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ConversationTopFragment instance) {
    // Fields are set one after another with no rollback. If a later provider throws, for example
    // the one for feature toggles, prefs, factory and the dismisser stay assigned while the rest
    // remain unset.
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPushMessageDismisser(instance, pushMessageDismisserProvider.get());
    injectFeatureToggles(instance, featureTogglesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPrefs(ConversationTopFragment instance, UserPrefs prefs) {
    // Plain field writes, so these fragment fields must not be private or final; a null value is
    // stored without a check.
    instance.prefs = prefs;
  }

  public static void injectFactory(ConversationTopFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectPushMessageDismisser(ConversationTopFragment instance,
      PushMessageDismisser pushMessageDismisser) {
    instance.pushMessageDismisser = pushMessageDismisser;
  }

  public static void injectFeatureToggles(ConversationTopFragment instance,
      FeatureToggles featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectAnalytics(ConversationTopFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
