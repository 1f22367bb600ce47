/*
 * Implements UpdateIgPermissionsViewModel.Factory by forwarding create(params) to the delegate's
 * get(params), so each call yields a new view model for the given params. Both static methods wrap
 * one new adapter in InstanceFactory, typed for javax.inject and for Dagger's own Provider, so
 * every read of that provider returns the same adapter.
 */
package com.evrilin.ui.signin.permissions.update.instagram;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateIgPermissionsViewModel_Factory_Impl implements UpdateIgPermissionsViewModel.Factory {
  private final UpdateIgPermissionsViewModel_Factory delegateFactory;

  UpdateIgPermissionsViewModel_Factory_Impl(UpdateIgPermissionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateIgPermissionsViewModel create(UpdateIgPermissionsParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<UpdateIgPermissionsViewModel.Factory> create(UpdateIgPermissionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateIgPermissionsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UpdateIgPermissionsViewModel.Factory> createFactoryProvider(
      UpdateIgPermissionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateIgPermissionsViewModel_Factory_Impl(delegateFactory));
  }
}
