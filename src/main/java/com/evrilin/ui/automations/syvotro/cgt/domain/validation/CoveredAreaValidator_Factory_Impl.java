/*
 * Adapts CoveredAreaValidator_Factory to the CoveredAreaValidator.Factory interface by passing
 * each create call's arguments unchanged to its get method. Both static helpers wrap one new
 * adapter in an InstanceFactory, so each returned provider hands out that same adapter on every
 * request.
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
public final class CoveredAreaValidator_Factory_Impl implements CoveredAreaValidator.Factory {
  private final CoveredAreaValidator_Factory delegateFactory;

  CoveredAreaValidator_Factory_Impl(CoveredAreaValidator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoveredAreaValidator create(Page.Id pageId, CoroutineScope coroutineScope,
      String currentAutomationNs) {
    return delegateFactory.get(pageId,coroutineScope,currentAutomationNs);
  }

  public static Provider<CoveredAreaValidator.Factory> create(
      CoveredAreaValidator_Factory delegateFactory) {
    return InstanceFactory.create(new CoveredAreaValidator_Factory_Impl(delegateFactory));
  }

  // Does the same as the static create, but the result is typed as the dagger.internal Provider
  // for callers that expect that type rather than javax.inject.Provider.
  public static dagger.internal.Provider<CoveredAreaValidator.Factory> createFactoryProvider(
      CoveredAreaValidator_Factory delegateFactory) {
    return InstanceFactory.create(new CoveredAreaValidator_Factory_Impl(delegateFactory));
  }
}
