/*
 * Sets the ViewModelProvider.Factory field of an EducationFragment. injectMembers asks the
 * provider for a factory each time it runs and hands it to injectFactory. injectFactory is a
 * static setter that writes the field directly and can also be used on its own with a prebuilt
 * factory.
 */
package com.evrilin.ui.education.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationFragment_MembersInjector implements MembersInjector<EducationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EducationFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EducationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EducationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EducationFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(EducationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
