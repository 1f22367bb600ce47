/*
 * Sets a SearchMessagesFragment's view-model factory and Analytics fields from two providers.
 * injectMembers reads each provider once per call, factory before analytics, and hands the values
 * to static setters that each write one field.
 */
package com.evrilin.ui.page.search.messages;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SearchMessagesFragment_MembersInjector implements MembersInjector<SearchMessagesFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SearchMessagesFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SearchMessagesFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Analytics> analyticsProvider) {
    return new SearchMessagesFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SearchMessagesFragment instance) {
    // Both fields are written without a null check, so a null from a provider is stored as is.
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(SearchMessagesFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(SearchMessagesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
