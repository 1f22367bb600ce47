/*
 * Produces FlowRenameViewModel instances from caller-supplied FlowRenameParams together with a
 * RenameFlowUC and an Analytics obtained from Dagger providers. get resolves both providers each
 * time it runs and passes everything to newInstance, which calls the constructor with params, then
 * the use case, then analytics.
 */
package com.evrilin.ui.automations.flowrename;

import com.evrilin.ui.automations.list.base.domain.RenameFlowUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowRenameViewModel_Factory {
  private final Provider<RenameFlowUC> renameFlowUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public FlowRenameViewModel_Factory(Provider<RenameFlowUC> renameFlowUCProvider, Provider<Analytics> analyticsProvider) {
    this.renameFlowUCProvider = renameFlowUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // No caching here: two calls build two view models, even with equal params.
  public FlowRenameViewModel get(FlowRenameParams params) {
    return newInstance(params, renameFlowUCProvider.get(), analyticsProvider.get());
  }

  public static FlowRenameViewModel_Factory create(Provider<RenameFlowUC> renameFlowUCProvider, Provider<Analytics> analyticsProvider) {
    return new FlowRenameViewModel_Factory(renameFlowUCProvider, analyticsProvider);
  }

  public static FlowRenameViewModel newInstance(FlowRenameParams params, RenameFlowUC renameFlowUC, Analytics analytics) {
    return new FlowRenameViewModel(params, renameFlowUC, analytics);
  }
}
