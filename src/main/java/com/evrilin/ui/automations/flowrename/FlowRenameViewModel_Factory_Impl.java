/*
 * Implements FlowRenameViewModel.Factory by forwarding the params of each create call to the
 * wrapped FlowRenameViewModel_Factory. The static methods wrap one adapter in an InstanceFactory,
 * one typed as javax.inject.Provider and one as Dagger's internal Provider, and both return that
 * adapter on every get.
 */
package com.evrilin.ui.automations.flowrename;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowRenameViewModel_Factory_Impl implements FlowRenameViewModel.Factory {
  private final FlowRenameViewModel_Factory delegateFactory;

  FlowRenameViewModel_Factory_Impl(FlowRenameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FlowRenameViewModel create(FlowRenameParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<FlowRenameViewModel.Factory> create(FlowRenameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FlowRenameViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FlowRenameViewModel.Factory> createFactoryProvider(
      FlowRenameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FlowRenameViewModel_Factory_Impl(delegateFactory));
  }
}
