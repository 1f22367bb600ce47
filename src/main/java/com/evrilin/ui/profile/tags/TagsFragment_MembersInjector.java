/*
 * Fills a TagsFragment's analytics and factory fields from two providers, analytics first.
 * injectMembers resolves each provider once per call and delegates to the static setters. The
 * setters assign the fields directly, so the fields must be visible from this package.
 */
package com.evrilin.ui.profile.tags;

import androidx.lifecycle.ViewModelProvider;
import com.mobile.analytics.Analytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TagsFragment_MembersInjector implements MembersInjector<TagsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public TagsFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<TagsFragment> create(Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new TagsFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  /**
   * A get() that throws stops injection at that point, so a failure in the analytics provider
   * leaves both fields unset.
   */
  @Override
  public void injectMembers(TagsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(TagsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(TagsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
