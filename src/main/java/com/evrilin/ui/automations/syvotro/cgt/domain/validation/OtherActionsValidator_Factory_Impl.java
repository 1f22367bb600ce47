/*
 * Adapts OtherActionsValidator_Factory to the OtherActionsValidator.Factory interface by
 * forwarding the page id and coroutine scope of each create call to the delegate's get. Each
 * static helper wraps one new adapter in an InstanceFactory, so the returned provider always
 * yields that single adapter.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherActionsValidator_Factory_Impl implements OtherActionsValidator.Factory {
  private final OtherActionsValidator_Factory delegateFactory;

  OtherActionsValidator_Factory_Impl(OtherActionsValidator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OtherActionsValidator create(Page.Id pageId, CoroutineScope coroutineScope) {
    return delegateFactory.get(pageId,coroutineScope);
  }

  public static Provider<OtherActionsValidator.Factory> create(
      OtherActionsValidator_Factory delegateFactory) {
    return InstanceFactory.create(new OtherActionsValidator_Factory_Impl(delegateFactory));
  }

  // Behaves the same as the static create, but it returns the dagger.internal Provider type
  // instead of javax.inject.Provider.
  public static dagger.internal.Provider<OtherActionsValidator.Factory> createFactoryProvider(
      OtherActionsValidator_Factory delegateFactory) {
    return InstanceFactory.create(new OtherActionsValidator_Factory_Impl(delegateFactory));
  }
}
