/*
 * Sets the ViewModelProvider.Factory on a PauseAutomationIntervalsDialog for Dagger, taking it
 * from the provider given at construction.
 */
package com.evrilin.ui.conversation.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PauseAutomationIntervalsDialog_MembersInjector implements MembersInjector<PauseAutomationIntervalsDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PauseAutomationIntervalsDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PauseAutomationIntervalsDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PauseAutomationIntervalsDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PauseAutomationIntervalsDialog instance) {
    // The provider is read on every injection, so each dialog gets whatever the provider returns
    // at that moment.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PauseAutomationIntervalsDialog instance,
      ViewModelProvider.Factory factory) {
    // Plain field write: a null instance throws NullPointerException, and a null factory is stored
    // as is with no check.
    instance.factory = factory;
  }
}
