/*
 * Fills EditFlowTextBlockFragment's analytics and view-model factory fields. injectMembers reads
 * one value from each provider and writes them in a fixed order: analytics first, then the
 * factory. The static inject methods let callers set a single field on its own. Both fields are
 * assigned directly from this class, so they can't be private in the fragment.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation;

import com.evrilin.di.app.ViewModelFactory;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFlowTextBlockFragment_MembersInjector implements MembersInjector<EditFlowTextBlockFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public EditFlowTextBlockFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditFlowTextBlockFragment> create(Provider<Analytics> analyticsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new EditFlowTextBlockFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditFlowTextBlockFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(EditFlowTextBlockFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(EditFlowTextBlockFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
