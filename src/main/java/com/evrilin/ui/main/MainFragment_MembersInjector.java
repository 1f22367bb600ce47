/*
 * Sets the three injected fields of a MainFragment in order: prefs, view model factory, then
 * analytics. Each value is taken once from its provider per injectMembers call.
 */
package com.evrilin.ui.main;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.prefs.UserPrefs;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public MainFragment_MembersInjector(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new MainFragment_MembersInjector(prefsProvider, factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * prefs gets the UserPrefs value exactly as passed; a null from the caller is stored as is.
   */
  public static void injectPrefs(MainFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * The factory parameter is stored in the field viewModelFactory, not in a field named factory.
   */
  public static void injectFactory(MainFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * The analytics field receives an AnalyticsTracker. The static setters can be called one at a
   * time, and each touches only its own field.
   */
  public static void injectAnalytics(MainFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
