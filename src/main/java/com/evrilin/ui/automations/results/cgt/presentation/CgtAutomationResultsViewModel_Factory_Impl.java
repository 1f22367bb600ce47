/*
 * Adapts CgtAutomationResultsViewModel_Factory to the CgtAutomationResultsViewModel.Factory
 * interface. Callers supply only the params, and create forwards them to delegateFactory.get,
 * which fills in the seven other dependencies. The two static methods each wrap one new adapter in
 * an InstanceFactory, typed as a javax.inject or dagger.internal Provider, and that provider
 * returns the same adapter on every get.
 */
package com.evrilin.ui.automations.results.cgt.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CgtAutomationResultsViewModel_Factory_Impl implements CgtAutomationResultsViewModel.Factory {
  private final CgtAutomationResultsViewModel_Factory delegateFactory;

  CgtAutomationResultsViewModel_Factory_Impl(
      CgtAutomationResultsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CgtAutomationResultsViewModel create(
      CgtAutomationResultsParams cgtAutomationResultsParams) {
    return delegateFactory.get(cgtAutomationResultsParams);
  }

  public static Provider<CgtAutomationResultsViewModel.Factory> create(
      CgtAutomationResultsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CgtAutomationResultsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CgtAutomationResultsViewModel.Factory> createFactoryProvider(
      CgtAutomationResultsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CgtAutomationResultsViewModel_Factory_Impl(delegateFactory));
  }
}
