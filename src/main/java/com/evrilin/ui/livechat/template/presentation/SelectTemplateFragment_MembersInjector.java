/*
 * Fills two fields of a SelectTemplateFragment after it is created. injectMembers takes a
 * SelectTemplateViewModel.Factory and an Analytics from their providers and hands each to its own
 * static setter, factory first and analytics second. The setters write the fragment's factory and
 * analytics fields, so either can also be set alone when a value is already at hand.
 */
package com.evrilin.ui.livechat.template.presentation;

import com.mobile.analytics.Analytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectTemplateFragment_MembersInjector implements MembersInjector<SelectTemplateFragment> {
  private final Provider<SelectTemplateViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectTemplateFragment_MembersInjector(Provider<SelectTemplateViewModel.Factory> viewModelFactoryProvider, Provider<Analytics> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelectTemplateFragment> create(Provider<SelectTemplateViewModel.Factory> viewModelFactoryProvider, Provider<Analytics> analyticsProvider) {
    return new SelectTemplateFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SelectTemplateFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModelFactory(SelectTemplateFragment instance, SelectTemplateViewModel.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  public static void injectAnalytics(SelectTemplateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
