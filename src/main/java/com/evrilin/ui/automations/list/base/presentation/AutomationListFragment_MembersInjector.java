/*
 * Sets AutomationListFragment's three injected fields: a ViewModelProvider.Factory, an
 * AutomationListViewModel.Factory and Analytics. injectMembers reads one value from each provider
 * and writes them in a fixed order: view-model factory, list view-model factory, then analytics.
 * Each static inject method assigns a single field directly, so the fragment must expose those
 * fields to this package.
 */
package com.evrilin.ui.automations.list.base.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.Analytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutomationListFragment_MembersInjector implements MembersInjector<AutomationListFragment> {
  private final Provider<ViewModelProvider.Factory> mainViewModelFactoryProvider;

  private final Provider<AutomationListViewModel.Factory> automationListViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AutomationListFragment_MembersInjector(Provider<ViewModelProvider.Factory> mainViewModelFactoryProvider, Provider<AutomationListViewModel.Factory> automationListViewModelFactoryProvider, Provider<Analytics> analyticsProvider) {
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.automationListViewModelFactoryProvider = automationListViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AutomationListFragment> create(Provider<ViewModelProvider.Factory> mainViewModelFactoryProvider, Provider<AutomationListViewModel.Factory> automationListViewModelFactoryProvider, Provider<Analytics> analyticsProvider) {
    return new AutomationListFragment_MembersInjector(mainViewModelFactoryProvider, automationListViewModelFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AutomationListFragment instance) {
    // Each provider is read once per injectMembers call, and a second call replaces all three
    // fields with fresh provider values.
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectAutomationListViewModelFactory(instance, automationListViewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectMainViewModelFactory(AutomationListFragment instance, ViewModelProvider.Factory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  /**
   * The AutomationListViewModel.Factory is stored in the fragment's field named flowRouter, not in
   * a field carrying the factory's name.
   */
  public static void injectAutomationListViewModelFactory(AutomationListFragment instance, AutomationListViewModel.Factory automationListViewModelFactory) {
    instance.flowRouter = automationListViewModelFactory;
  }

  public static void injectAnalytics(AutomationListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
