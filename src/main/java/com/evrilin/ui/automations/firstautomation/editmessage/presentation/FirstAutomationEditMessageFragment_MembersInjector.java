/*
 * Fills the factory field of a FirstAutomationEditMessageFragment. injectMembers resolves the held
 * provider and delegates to the static injectFactory. That method assigns the field directly, so
 * the field must be visible within this package. The fragment has to be injected before it reads
 * factory, or it will find the field unset.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger {@link MembersInjector} for {@link FirstAutomationEditMessageFragment}; injects the
 * {@code factory} field.
 */
public final class FirstAutomationEditMessageFragment_MembersInjector implements MembersInjector<FirstAutomationEditMessageFragment> {
  private final Provider<FirstAutomationEditMessageViewModel.Factory> factoryProvider;

  public FirstAutomationEditMessageFragment_MembersInjector(
      Provider<FirstAutomationEditMessageViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FirstAutomationEditMessageFragment> create(
      Provider<FirstAutomationEditMessageViewModel.Factory> factoryProvider) {
    return new FirstAutomationEditMessageFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(FirstAutomationEditMessageFragment instance) {
    // The provider is resolved on each injection, so injecting two fragments may give each a
    // different factory object, depending on the provider.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(FirstAutomationEditMessageFragment instance,
      FirstAutomationEditMessageViewModel.Factory factory) {
    // Plain field assignment with no null check; a null factory is stored as is.
    instance.factory = factory;
  }
}
