/*
 * Injects Analytics and a ViewModelProvider.Factory into an existing EditCufsFragment, fetching
 * each from its stored provider whenever injectMembers is called and assigning it to the
 * fragment's non-private fields.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditCufsFragment_MembersInjector implements MembersInjector<EditCufsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditCufsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditCufsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditCufsFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  /**
   * Analytics goes in first, then the factory; either field read before this call holds whatever
   * the fragment set itself.
   */
  @Override
  public void injectMembers(EditCufsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(EditCufsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Can be called alone to replace only the view-model factory without touching analytics.
   */
  public static void injectFactory(EditCufsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
