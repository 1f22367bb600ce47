/*
 * Supplies the ViewModelProvider.Factory to a SelectUserSequenceFragment after construction.
 * injectMembers reads one value from the stored Provider and passes it to injectFactory, which
 * assigns the fragment's factory field.
 */
package com.evrilin.ui.profile.sequences.select;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUserSequenceFragment_MembersInjector implements MembersInjector<SelectUserSequenceFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SelectUserSequenceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectUserSequenceFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SelectUserSequenceFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SelectUserSequenceFragment instance) {
    // The provider is consulted on each injection, not once when this injector is created.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SelectUserSequenceFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
