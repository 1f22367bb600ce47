/*
 * Fills the four injectable fields of a ConnectedChannelsFragment from providers passed in at
 * construction. injectMembers asks each provider for one value per call and hands it to a static
 * setter that writes the matching field, in a fixed order: factory, analytics, installation
 * checker, view-model factory. The static setters can also be called alone to set a single field.
 * No value is checked for null, so a null from a provider is stored as is.
 */
package com.evrilin.ui.page.channels.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.common.AppInstallationChecker;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ConnectedChannelsFragment_MembersInjector implements MembersInjector<ConnectedChannelsFragment> {
  /**
   * Supplies the androidx ViewModelProvider.Factory that is written into the fragment's factory
   * field.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppInstallationChecker> appInstallationCheckerProvider;

  /**
   * Supplies the ConnectedChannelsViewModel.Factory. It is a different type from the androidx
   * factory above and goes into its own field.
   */
  private final Provider<ConnectedChannelsViewModel.Factory> viewModelFactoryProvider;

  public ConnectedChannelsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider, Provider<AppInstallationChecker> appInstallationCheckerProvider, Provider<ConnectedChannelsViewModel.Factory> viewModelFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appInstallationCheckerProvider = appInstallationCheckerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConnectedChannelsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider, Provider<AppInstallationChecker> appInstallationCheckerProvider, Provider<ConnectedChannelsViewModel.Factory> viewModelFactoryProvider) {
    return new ConnectedChannelsFragment_MembersInjector(factoryProvider, analyticsProvider, appInstallationCheckerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConnectedChannelsFragment instance) {
    // Each provider's get runs on every injection, so injecting twice may write new instances
    // unless the binding is scoped.
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppInstallationChecker(instance, appInstallationCheckerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFactory(ConnectedChannelsFragment instance, ViewModelProvider.Factory factory) {
    // The field is assigned directly from this class, so it has to stay non-private and visible
    // within this package.
    instance.factory = factory;
  }

  public static void injectAnalytics(ConnectedChannelsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppInstallationChecker(ConnectedChannelsFragment instance, AppInstallationChecker appInstallationChecker) {
    instance.appInstallationChecker = appInstallationChecker;
  }

  public static void injectViewModelFactory(ConnectedChannelsFragment instance, ConnectedChannelsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
