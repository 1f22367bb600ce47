/*
 * Sets the view-model factory and the analytics field on a SelectSmartSegmentFragment that already
 * exists; injectMembers pulls one value from each provider and writes it through the matching
 * static method, factory first.
 */
package com.evrilin.ui.audience.base.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.Analytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectSmartSegmentFragment_MembersInjector implements MembersInjector<SelectSmartSegmentFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Analytics here, whereas AudienceFragment and HowToUseSmartSegmentsFragment receive an
   * AnalyticsTracker; the field type must match what this provider supplies.
   */
  private final Provider<Analytics> analyticsProvider;

  public SelectSmartSegmentFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelectSmartSegmentFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    return new SelectSmartSegmentFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SelectSmartSegmentFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain assignment; calling it again replaces the earlier factory.
   */
  public static void injectFactory(SelectSmartSegmentFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(SelectSmartSegmentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
