/*
 * Assigns an Analytics object and a ViewModelProvider.Factory to an already constructed
 * FieldsFragment under Dagger's MembersInjector contract, taking each from a provider captured at
 * construction every time injectMembers runs.
 */
package com.evrilin.ui.profile.fields.base;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FieldsFragment_MembersInjector implements MembersInjector<FieldsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public FieldsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FieldsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new FieldsFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  /**
   * Analytics is written before the factory, and both fields keep whatever the fragment set itself
   * until this call.
   */
  @Override
  public void injectMembers(FieldsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writing the field directly means the target field cannot be private to FieldsFragment.
   */
  public static void injectAnalytics(FieldsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(FieldsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
