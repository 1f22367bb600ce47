/*
 * Assigns EditFlowUserInputFragment's factory field from a provider of view-model factories.
 * injectMembers pulls one value per call and routes it through injectFactory, which writes the
 * field directly, so the field needs package or wider visibility. Calling injectMembers again
 * replaces the stored factory with a new value from the provider.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFlowUserInputFragment_MembersInjector implements MembersInjector<EditFlowUserInputFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditFlowUserInputFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditFlowUserInputFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditFlowUserInputFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditFlowUserInputFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(EditFlowUserInputFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
