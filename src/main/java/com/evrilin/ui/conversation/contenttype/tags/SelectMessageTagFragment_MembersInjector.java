/*
 * Injects a ViewModelProvider.Factory into an existing SelectMessageTagFragment. injectMembers
 * takes one from the provider, and injectFactory assigns it to the fragment's factory field.
 */
package com.evrilin.ui.conversation.contenttype.tags;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMessageTagFragment_MembersInjector implements MembersInjector<SelectMessageTagFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SelectMessageTagFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectMessageTagFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SelectMessageTagFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SelectMessageTagFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct assignment requires the factory field to be non-private. A second call overwrites the
   * earlier value, and the field stays null until this runs.
   */
  public static void injectFactory(SelectMessageTagFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
