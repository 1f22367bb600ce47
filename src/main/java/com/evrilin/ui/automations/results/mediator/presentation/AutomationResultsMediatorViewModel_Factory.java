/*
 * Builds AutomationResultsMediatorViewModel from a params object given per call, plus
 * GetFlowDataUC and ObservePageFlowUC taken from providers. It implements no Factory interface,
 * since its get takes an argument. AutomationResultsMediatorViewModel_Factory_Impl wraps it to
 * serve the view model's own Factory.
 */
package com.evrilin.ui.automations.results.mediator.presentation;

import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationResultsMediatorViewModel_Factory {
  private final Provider<GetFlowDataUC> getFlowDataUCProvider;

  private final Provider<ObservePageFlowUC> observePageUcProvider;

  public AutomationResultsMediatorViewModel_Factory(Provider<GetFlowDataUC> getFlowDataUCProvider, Provider<ObservePageFlowUC> observePageUcProvider) {
    this.getFlowDataUCProvider = getFlowDataUCProvider;
    this.observePageUcProvider = observePageUcProvider;
  }

  // Params come from the caller, while both use cases are asked again from their providers on each
  // call.
  public AutomationResultsMediatorViewModel get(AutomationResultsMediatorParams params) {
    return newInstance(params, getFlowDataUCProvider.get(), observePageUcProvider.get());
  }

  public static AutomationResultsMediatorViewModel_Factory create(Provider<GetFlowDataUC> getFlowDataUCProvider, Provider<ObservePageFlowUC> observePageUcProvider) {
    return new AutomationResultsMediatorViewModel_Factory(getFlowDataUCProvider, observePageUcProvider);
  }

  public static AutomationResultsMediatorViewModel newInstance(AutomationResultsMediatorParams params, GetFlowDataUC getFlowDataUC, ObservePageFlowUC observePageUc) {
    return new AutomationResultsMediatorViewModel(params, getFlowDataUC, observePageUc);
  }
}
