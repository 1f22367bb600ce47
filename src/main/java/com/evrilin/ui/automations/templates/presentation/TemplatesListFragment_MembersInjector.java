/*
 * Fills the two injected fields of TemplatesListFragment: the TemplatesListViewModel.Factory and
 * Analytics. injectMembers reads each provider once and calls the static setters, the factory
 * first and analytics second. Each setter writes one field directly, so those fields can't be
 * private.
 */
package com.evrilin.ui.automations.templates.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplatesListFragment_MembersInjector implements MembersInjector<TemplatesListFragment> {
  private final Provider<TemplatesListViewModel.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public TemplatesListFragment_MembersInjector(Provider<TemplatesListViewModel.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TemplatesListFragment> create(Provider<TemplatesListViewModel.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    return new TemplatesListFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TemplatesListFragment instance) {
    // The fragment receives the factory, not a view model, so it can pass its
    // TemplatesListFragmentParams when it asks the factory for one. The two assignments don't
    // depend on each other, so their order has no effect.
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(TemplatesListFragment instance, TemplatesListViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(TemplatesListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
