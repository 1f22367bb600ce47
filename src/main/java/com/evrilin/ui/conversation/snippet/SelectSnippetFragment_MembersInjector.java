/*
 * Writes a ViewModelProvider.Factory and an Analytics object into a SelectSnippetFragment's
 * fields. The providers are stored at construction, but injectMembers asks them for values only
 * when it runs, factory first and analytics second. Each value is passed to a static setter that
 * assigns the field directly.
 */
package com.evrilin.ui.conversation.snippet;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSnippetFragment_MembersInjector implements MembersInjector<SelectSnippetFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectSnippetFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelectSnippetFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelectSnippetFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SelectSnippetFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(SelectSnippetFragment instance,
      ViewModelProvider.Factory factory) {
    // Assigns the field with no null check, so whatever the provider yields, null included, lands
    // in the fragment.
    instance.factory = factory;
  }

  public static void injectAnalytics(SelectSnippetFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
