/*
 * Injects an EditFieldFragment's view model factory: injectMembers pulls one
 * ViewModelProvider.Factory from the provider, and injectFactory writes it into the fragment's
 * factory field.
 */
package com.evrilin.ui.field.edit.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFieldFragment_MembersInjector implements MembersInjector<EditFieldFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditFieldFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditFieldFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditFieldFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditFieldFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so the field can be set with a factory the caller already holds, with no provider
   * involved.
   */
  public static void injectFactory(EditFieldFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
