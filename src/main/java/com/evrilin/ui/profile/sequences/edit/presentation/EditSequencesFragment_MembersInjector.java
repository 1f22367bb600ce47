/*
 * Injects an EditSequencesFragment after it exists by assigning its analytics tracker and its
 * ViewModelProvider.Factory fields. A new value is taken from each provider every time
 * injectMembers runs.
 */
package com.evrilin.ui.profile.sequences.edit.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditSequencesFragment_MembersInjector implements MembersInjector<EditSequencesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditSequencesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditSequencesFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditSequencesFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditSequencesFragment instance) {
    // The two fields are set one after the other, analytics first. Calling this again on the same
    // fragment overwrites both fields.
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field writes from this class require the fragment's fields to stay non-private and
   * non-final.
   */
  public static void injectAnalytics(EditSequencesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(EditSequencesFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
