/*
 * Sets the analytics and factory fields of a SettingsFragment, following Dagger's MembersInjector
 * contract. Each injectMembers call asks both providers for a value and writes it straight into
 * the fragment through static setters. Because the setters assign the fields directly, those
 * fields must be visible from this package.
 */
package com.evrilin.ui.settings.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SettingsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SettingsFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Analytics is set before the factory. An exception from the factory provider leaves analytics
    // assigned and the factory unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(SettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(SettingsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
