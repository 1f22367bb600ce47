/*
 * Adapts AppScopeNavigator_Factory to the AppScopeNavigator.Factory interface: create forwards the
 * scope to the delegate's get, which adds the injected dependencies.
 */
package com.evrilin.ui.launch;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppScopeNavigator_Factory_Impl implements AppScopeNavigator.Factory {
  private final AppScopeNavigator_Factory delegateFactory;

  AppScopeNavigator_Factory_Impl(AppScopeNavigator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppScopeNavigator create(CoroutineScope scope) {
    return delegateFactory.get(scope);
  }

  // Each call wraps a new adapter in an InstanceFactory, whose provider then returns that same
  // adapter every time. createFactoryProvider does the same with Dagger's internal Provider type.
  public static Provider<AppScopeNavigator.Factory> create(AppScopeNavigator_Factory delegateFactory) {
    return InstanceFactory.create(new AppScopeNavigator_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AppScopeNavigator.Factory> createFactoryProvider(
      AppScopeNavigator_Factory delegateFactory) {
    return InstanceFactory.create(new AppScopeNavigator_Factory_Impl(delegateFactory));
  }
}
