/*
 * Fills a SelectUserSequenceFragment's injected fields after the fragment exists: the view-model
 * factory first, then the analytics tracker. The constructor and create keep one provider per
 * field. injectMembers pulls a fresh value from each provider on every call and hands it to the
 * static setters. Those setters can also be called on their own with a value already in hand.
 */
package com.evrilin.ui.profile.sequences.select.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserSequenceFragment_MembersInjector implements MembersInjector<SelectUserSequenceFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public SelectUserSequenceFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelectUserSequenceFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new SelectUserSequenceFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  /**
   * Each call asks both providers again, so injecting one fragment twice makes two get() calls on
   * each provider.
   */
  @Override
  public void injectMembers(SelectUserSequenceFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(SelectUserSequenceFragment instance, ViewModelProvider.Factory factory) {
    instance.navigator = factory;
  }

  public static void injectAnalytics(SelectUserSequenceFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
