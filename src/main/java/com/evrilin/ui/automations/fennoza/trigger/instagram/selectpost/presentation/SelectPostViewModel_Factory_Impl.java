/*
 * Exposes SelectPostViewModel_Factory through SelectPostViewModel.Factory. create(params) forwards
 * to the delegate's get(params), and the static methods wrap one new adapter in a provider that
 * always returns it.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation;

import javax.inject.Provider;

public final class SelectPostViewModel_Factory_Impl implements SelectPostViewModel.Factory {
  private final SelectPostViewModel_Factory delegateFactory;

  SelectPostViewModel_Factory_Impl(SelectPostViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectPostViewModel create(SelectPostParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<SelectPostViewModel.Factory> create(
      SelectPostViewModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new SelectPostViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Identical to create apart from the returned provider type, which is dagger.internal.Provider
   * instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<SelectPostViewModel.Factory> createFactoryProvider(
      SelectPostViewModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new SelectPostViewModel_Factory_Impl(delegateFactory));
  }
}
