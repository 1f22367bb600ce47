/*
 * Gives a SelectUserTagFragment its ViewModelProvider.Factory after construction. injectMembers
 * pulls one factory from the stored Provider and passes it to the static injectFactory for
 * assignment.
 */
package com.evrilin.ui.profile.tags.select;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserTagFragment_MembersInjector implements MembersInjector<SelectUserTagFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SelectUserTagFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectUserTagFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SelectUserTagFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SelectUserTagFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SelectUserTagFragment instance,
      ViewModelProvider.Factory factory) {
    // Replaces any earlier value each time injection runs.
    instance.factory = factory;
  }
}
