/*
 * Fills the two injected fields of a BulkActionsMenuBottomSheet. It keeps one provider for a
 * ViewModelProvider.Factory and one for an AnalyticsTracker. injectMembers takes a value from each
 * and hands it to a static setter. Each setter can also be called on its own to set just one
 * field.
 */
package com.evrilin.ui.audience.bulk.presentation.menu;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkActionsMenuBottomSheet_MembersInjector implements MembersInjector<BulkActionsMenuBottomSheet> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public BulkActionsMenuBottomSheet_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BulkActionsMenuBottomSheet> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new BulkActionsMenuBottomSheet_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BulkActionsMenuBottomSheet instance) {
    // The factory is set before the tracker. Both providers are asked again on every injection, so
    // the sheet holds whatever they return at that moment.
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(BulkActionsMenuBottomSheet instance, ViewModelProvider.Factory factory) {
    // The factory is stored in the sheet's field named component, so code reading the factory on
    // the sheet must use that field.
    instance.component = factory;
  }

  public static void injectAnalytics(BulkActionsMenuBottomSheet instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
