/*
 * Builds AppSettingsChecker objects from an application coroutine scope, the RefreshConfigUC use
 * case and the ObserveMyIdUC use case. get() pulls each value from its provider at call time, in
 * constructor order, and calls newInstance, so every call returns a new checker. create() saves
 * the providers and builds nothing.
 */
package com.evrilin.appinitializers;

import com.evrilin.domain.usecase.RefreshConfigUC;
import com.evrilin.domain.usecase.observe.ObserveMyIdUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppSettingsChecker_Factory implements Factory<AppSettingsChecker> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<RefreshConfigUC> refreshConfigUCProvider;

  private final Provider<ObserveMyIdUC> observeMyIdUCProvider;

  public AppSettingsChecker_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<RefreshConfigUC> refreshConfigUCProvider,
      Provider<ObserveMyIdUC> observeMyIdUCProvider) {
    this.appScopeProvider = appScopeProvider;
    this.refreshConfigUCProvider = refreshConfigUCProvider;
    this.observeMyIdUCProvider = observeMyIdUCProvider;
  }

  @Override
  public AppSettingsChecker get() {
    // Order is scope, then the refresh use case, then the observe use case, matching the
    // constructor.
    return newInstance(appScopeProvider.get(), refreshConfigUCProvider.get(), observeMyIdUCProvider.get());
  }

  public static AppSettingsChecker_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<RefreshConfigUC> refreshConfigUCProvider,
      Provider<ObserveMyIdUC> observeMyIdUCProvider) {
    return new AppSettingsChecker_Factory(appScopeProvider, refreshConfigUCProvider, observeMyIdUCProvider);
  }

  /**
   * Builds straight from ready values, skipping the providers.
   */
  public static AppSettingsChecker newInstance(CoroutineScope appScope,
      RefreshConfigUC refreshConfigUC, ObserveMyIdUC observeMyIdUC) {
    return new AppSettingsChecker(appScope, refreshConfigUC, observeMyIdUC);
  }
}
