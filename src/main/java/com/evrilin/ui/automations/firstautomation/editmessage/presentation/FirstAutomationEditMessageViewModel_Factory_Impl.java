/*
 * Adapts FirstAutomationEditMessageViewModel_Factory to the
 * FirstAutomationEditMessageViewModel.Factory interface. create(args) forwards to the delegate's
 * get, and the two static methods wrap one new adapter in an InstanceFactory so the dependency
 * graph can hand that adapter out as a provider.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implementation of {@link FirstAutomationEditMessageViewModel.Factory} that delegates to
 * {@link FirstAutomationEditMessageViewModel_Factory#get(FirstAutomationEditMessageParams)}.
 */
public final class FirstAutomationEditMessageViewModel_Factory_Impl implements FirstAutomationEditMessageViewModel.Factory {
  private final FirstAutomationEditMessageViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the adapter only through the static
   * provider methods.
   */
  FirstAutomationEditMessageViewModel_Factory_Impl(
      FirstAutomationEditMessageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FirstAutomationEditMessageViewModel create(FirstAutomationEditMessageParams args) {
    // No state of its own: each call builds a new view model through the delegate.
    return delegateFactory.get(args);
  }

  /**
   * InstanceFactory returns the same adapter object every time, so all consumers of this provider
   * share one adapter and, through it, one delegate.
   */
  public static Provider<FirstAutomationEditMessageViewModel.Factory> create(
      FirstAutomationEditMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FirstAutomationEditMessageViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the adapter in the same way as create, differing only in the declared Provider return
   * type.
   */
  public static dagger.internal.Provider<FirstAutomationEditMessageViewModel.Factory> createFactoryProvider(
      FirstAutomationEditMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FirstAutomationEditMessageViewModel_Factory_Impl(delegateFactory));
  }
}
