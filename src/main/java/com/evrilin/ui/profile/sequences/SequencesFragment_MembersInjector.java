/*
 * Supplies a SequencesFragment with its analytics tracker and its ViewModelProvider.Factory by
 * assigning the fragment's fields directly. Both values are read from their providers on every
 * injectMembers call.
 */
package com.evrilin.ui.profile.sequences;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SequencesFragment_MembersInjector implements MembersInjector<SequencesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SequencesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SequencesFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SequencesFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SequencesFragment instance) {
    // Analytics is assigned before the factory, and each value is fetched from its provider
    // immediately before its own assignment.
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * These static setters write straight to the fragment's fields from another class, so those
   * fields must not be made private.
   */
  public static void injectAnalytics(SequencesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(SequencesFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
