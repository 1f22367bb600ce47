/*
 * Exposes FirstAutomationViewModel_Factory through the FirstAutomationViewModel.Factory interface.
 * create(pageId) forwards to the delegate's get, and the static methods wrap a single adapter in
 * an InstanceFactory for use as a provider.
 */
package com.evrilin.ui.automations.firstautomation.presentation;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implementation of {@link FirstAutomationViewModel.Factory} that delegates to
 * {@link FirstAutomationViewModel_Factory#get(Page.Id)}.
 */
public final class FirstAutomationViewModel_Factory_Impl implements FirstAutomationViewModel.Factory {
  private final FirstAutomationViewModel_Factory delegateFactory;

  FirstAutomationViewModel_Factory_Impl(FirstAutomationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override()
  public FirstAutomationViewModel create(Page.Id args) {
    // Each call yields a new view model, since the delegate rebuilds one per page id.
    return delegateFactory.get(args);
  }

  /**
   * The returned provider always gives back this one adapter object, so every consumer shares it.
   */
  public static Provider<FirstAutomationViewModel.Factory> create(
      FirstAutomationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FirstAutomationViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same construction as create; only the declared Provider type differs.
   */
  public static dagger.internal.Provider<FirstAutomationViewModel.Factory> createFactoryProvider(
      FirstAutomationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FirstAutomationViewModel_Factory_Impl(delegateFactory));
  }
}
