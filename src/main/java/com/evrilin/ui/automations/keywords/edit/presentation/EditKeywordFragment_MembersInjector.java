/*
 * Injects EditKeywordFragment's two fields: analytics, typed as AnalyticsTracker, and a
 * ViewModelProvider.Factory. injectMembers resolves and stores analytics before the factory. Each
 * static inject method sets one field and does nothing else, so wiring code can set a field on its
 * own. The writes are plain field assignments, so both fields must be reachable from this package.
 */
package com.evrilin.ui.automations.keywords.edit.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditKeywordFragment_MembersInjector implements MembersInjector<EditKeywordFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditKeywordFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditKeywordFragment> create(Provider<AnalyticsTracker> analyticsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditKeywordFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditKeywordFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(EditKeywordFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(EditKeywordFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
