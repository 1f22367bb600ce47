/*
 * Injects an Analytics instance and a ViewModelProvider.Factory into an already constructed
 * EditSequencesFragment. Both Providers are captured once by the constructor or create. Each
 * injectMembers call then fetches one value from each and writes it into the fragment's fields
 * through the static inject methods, which can also be called on their own.
 */
package com.evrilin.ui.profile.sequences.edit;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSequencesFragment_MembersInjector implements MembersInjector<EditSequencesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditSequencesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditSequencesFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditSequencesFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditSequencesFragment instance) {
    // Analytics is assigned before the factory. Repeated injection replaces both fields with
    // whatever the providers return at that time.
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(EditSequencesFragment instance, Analytics analytics) {
    // Writes the field as given; a null from the provider is stored unchanged.
    instance.analytics = analytics;
  }

  public static void injectFactory(EditSequencesFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
