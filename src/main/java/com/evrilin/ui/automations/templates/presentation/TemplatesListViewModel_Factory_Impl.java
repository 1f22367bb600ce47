/*
 * Implements TemplatesListViewModel.Factory by handing every create(params) to a
 * TemplatesListViewModel_Factory, which adds the injected dependencies.
 */
package com.evrilin.ui.automations.templates.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplatesListViewModel_Factory_Impl implements TemplatesListViewModel.Factory {
  private final TemplatesListViewModel_Factory delegateFactory;

  // The constructor is package-private, so code outside this package gets an instance only through
  // the static create methods.
  TemplatesListViewModel_Factory_Impl(TemplatesListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TemplatesListViewModel create(TemplatesListFragmentParams params) {
    return delegateFactory.get(params);
  }

  // Both static methods wrap a single Impl in InstanceFactory, so every get() on the returned
  // provider yields that one object. Only the provider type in the signature differs.
  public static Provider<TemplatesListViewModel.Factory> create(TemplatesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TemplatesListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TemplatesListViewModel.Factory> createFactoryProvider(
      TemplatesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TemplatesListViewModel_Factory_Impl(delegateFactory));
  }
}
