/*
 * Adapts SelectStoryViewModel_Factory to the SelectStoryViewModel.Factory interface. Each
 * create(params) call is passed unchanged to the delegate's get(params).
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectStoryViewModel_Factory_Impl implements SelectStoryViewModel.Factory {
  private final SelectStoryViewModel_Factory delegateFactory;

  SelectStoryViewModel_Factory_Impl(SelectStoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectStoryViewModel create(SelectStoryParams params) {
    return delegateFactory.get(params);
  }

  // Both static methods wrap a single Impl in InstanceFactory, so every get() on the returned
  // provider yields that same object. They differ only in the provider type they return:
  // javax.inject here, Dagger's own below.
  public static Provider<SelectStoryViewModel.Factory> create(SelectStoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectStoryViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SelectStoryViewModel.Factory> createFactoryProvider(
      SelectStoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectStoryViewModel_Factory_Impl(delegateFactory));
  }
}
