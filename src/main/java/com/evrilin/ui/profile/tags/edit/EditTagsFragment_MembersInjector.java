/*
 * Fills the analytics and factory fields of an EditTagsFragment that already exists. The injector
 * holds two Providers. injectMembers asks each for a value and routes it through a dedicated
 * static setter, so either field can also be set alone without building an injector.
 */
package com.evrilin.ui.profile.tags.edit;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTagsFragment_MembersInjector implements MembersInjector<EditTagsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditTagsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditTagsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditTagsFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditTagsFragment instance) {
    // Order is analytics then factory; each provider's get() runs once per injection.
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(EditTagsFragment instance, Analytics analytics) {
    // Plain field write with no checks, so the fragment sees exactly what the provider returned,
    // null included.
    instance.analytics = analytics;
  }

  public static void injectFactory(EditTagsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
