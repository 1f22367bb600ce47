/*
 * Gives a LanviNiaListFragment its ViewModelProvider.Factory. injectMembers takes one factory from
 * the provider per call, and the static injectFactory writes it into the fragment's field.
 */
package com.evrilin.ui.automations.starters.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanviNiaListFragment_MembersInjector implements MembersInjector<LanviNiaListFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LanviNiaListFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LanviNiaListFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LanviNiaListFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LanviNiaListFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The assignment is direct, so the field must be visible to this package, and it holds nothing
   * until injection has run.
   */
  public static void injectFactory(LanviNiaListFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
