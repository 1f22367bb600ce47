/*
 * Fills a UserProfileFragment's presenterFactory and analyticsTracker fields from two providers,
 * with one get each per injectMembers call, factory first. The setter names differ from the field
 * names: injectFactory writes presenterFactory and injectAnalytics writes analyticsTracker.
 */
package com.evrilin.ui.profile.base.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public UserProfileFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UserProfileFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new UserProfileFragment_MembersInjector(factoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectFactory(UserProfileFragment instance, ViewModelProvider.Factory factory) {
    // The field name here must follow the fragment's own field, not the setter's name.
    instance.presenterFactory = factory;
  }

  public static void injectAnalytics(UserProfileFragment instance, AnalyticsTracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
