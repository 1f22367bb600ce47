/*
 * Sets two fields on an existing SelectOtnFragment: a ViewModelProvider.Factory for creating its
 * view models and an Analytics instance. injectMembers resolves each provider and passes the value
 * to a static setter that assigns the field directly.
 */
package com.evrilin.ui.conversation.contenttype.otn;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectOtnFragment_MembersInjector implements MembersInjector<SelectOtnFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectOtnFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelectOtnFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    return new SelectOtnFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SelectOtnFragment instance) {
    // The factory field is set before analytics. Until injectMembers runs, both fields keep their
    // Java default of null.
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The static setters let other code inject one field without this injector. Each target field
   * must be non-private.
   */
  public static void injectFactory(SelectOtnFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(SelectOtnFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
