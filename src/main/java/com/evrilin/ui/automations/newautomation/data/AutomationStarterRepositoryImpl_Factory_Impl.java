/*
 * Adapts AutomationStarterRepositoryImpl_Factory to AutomationStarterRepositoryImpl.Factory, so
 * callers pass only a Page.Id. Both static methods wrap one new adapter in an InstanceFactory, so
 * the returned provider always yields that same adapter.
 */
package com.evrilin.ui.automations.newautomation.data;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationStarterRepositoryImpl_Factory_Impl implements AutomationStarterRepositoryImpl.Factory {
  private final AutomationStarterRepositoryImpl_Factory delegateFactory;

  AutomationStarterRepositoryImpl_Factory_Impl(AutomationStarterRepositoryImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutomationStarterRepositoryImpl create(Page.Id pageId) {
    // Hands the page id straight to the delegate. Nothing is cached here, so repeated calls for
    // the same page build separate repositories.
    return delegateFactory.get(pageId);
  }

  public static Provider<AutomationStarterRepositoryImpl.Factory> create(AutomationStarterRepositoryImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationStarterRepositoryImpl_Factory_Impl(delegateFactory));
  }

  // Same as create, typed as dagger.internal.Provider for callers that need that type.
  public static dagger.internal.Provider<AutomationStarterRepositoryImpl.Factory> createFactoryProvider(
      AutomationStarterRepositoryImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AutomationStarterRepositoryImpl_Factory_Impl(delegateFactory));
  }
}
