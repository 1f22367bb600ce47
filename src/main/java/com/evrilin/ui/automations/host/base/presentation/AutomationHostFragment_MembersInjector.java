/*
 * Fills the two injected fields of an AutomationHostFragment: the view-model factory and the
 * Analytics. injectMembers reads each provider once and passes the value to its own static setter,
 * which assigns the matching field on the instance. The setters can also be called directly with
 * values already in hand.
 */
package com.evrilin.ui.automations.host.base.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutomationHostFragment_MembersInjector implements MembersInjector<AutomationHostFragment> {
  private final Provider<AutomationHostViewModel.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AutomationHostFragment_MembersInjector(Provider<AutomationHostViewModel.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AutomationHostFragment> create(Provider<AutomationHostViewModel.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    return new AutomationHostFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AutomationHostFragment instance) {
    // Each injection reads both providers again, so injecting a second fragment receives whatever
    // the bindings return at that time.
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(AutomationHostFragment instance, AutomationHostViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(AutomationHostFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
