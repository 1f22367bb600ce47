/*
 * Fills a PlayServicesWarningActivity's analytics and userPrefs fields from two providers.
 * injectMembers reads analytics first, then user prefs, each once per call, and hands them to the
 * static setters, which callers with ready values can also use alone.
 */
package com.evrilin.ui.warning;

import com.evrilin.data.prefs.UserPrefs;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class PlayServicesWarningActivity_MembersInjector implements MembersInjector<PlayServicesWarningActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public PlayServicesWarningActivity_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPrefs> userPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static MembersInjector<PlayServicesWarningActivity> create(Provider<Analytics> analyticsProvider, Provider<UserPrefs> userPrefsProvider) {
    return new PlayServicesWarningActivity_MembersInjector(analyticsProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(PlayServicesWarningActivity instance) {
    // If userPrefsProvider throws, analytics is already set and userPrefs is not.
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  public static void injectAnalytics(PlayServicesWarningActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPrefs(PlayServicesWarningActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
