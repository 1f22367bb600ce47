/*
 * Builds ObservePageUC for Dagger. Its only dependency is another use case, ObservePageFlowUC,
 * rather than a repository. get() resolves that use case through its provider and passes it to
 * newInstance, so building one ObservePageUC first builds or fetches an ObservePageFlowUC.
 */
package com.evrilin.domain.usecase.observe;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservePageUC_Factory implements Factory<ObservePageUC> {
  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  public ObservePageUC_Factory(Provider<ObservePageFlowUC> observePageFlowUCProvider) {
    this.observePageFlowUCProvider = observePageFlowUCProvider;
  }

  @Override
  public ObservePageUC get() {
    return newInstance(observePageFlowUCProvider.get());
  }

  public static ObservePageUC_Factory create(Provider<ObservePageFlowUC> observePageFlowUCProvider) {
    return new ObservePageUC_Factory(observePageFlowUCProvider);
  }

  public static ObservePageUC newInstance(ObservePageFlowUC observePageFlowUC) {
    return new ObservePageUC(observePageFlowUC);
  }
}
