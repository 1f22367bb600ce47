/*
 * Builds EditConversationStarterViewModel objects for a Dagger graph. The constructor only stores
 * three providers. Each get() call asks every provider for its current value and passes the three
 * values to newInstance, which calls the view model constructor in the same order. create is the
 * static way to wrap the providers. newInstance lets a caller that already holds the three
 * dependencies build the view model without providers.
 */
package com.evrilin.ui.automations.starters.edit.presentation;

import com.evrilin.ui.automations.starters.base.domain.SetupConversationStarterUC;
import com.evrilin.ui.automations.starters.edit.domain.GetOrCreateStarterFlowUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditConversationStarterViewModel_Factory implements Factory<EditConversationStarterViewModel> {
  private final Provider<GetOrCreateStarterFlowUC> getOrCreateStarterFlowUCProvider;

  private final Provider<SetupConversationStarterUC> setupConversationStarterUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditConversationStarterViewModel_Factory(Provider<GetOrCreateStarterFlowUC> getOrCreateStarterFlowUCProvider, Provider<SetupConversationStarterUC> setupConversationStarterUCProvider, Provider<Analytics> analyticsProvider) {
    this.getOrCreateStarterFlowUCProvider = getOrCreateStarterFlowUCProvider;
    this.setupConversationStarterUCProvider = setupConversationStarterUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditConversationStarterViewModel get() {
    // The providers are read at call time, not in the constructor, so a view model gets whatever
    // each provider returns at that moment. Nothing is cached, so two get() calls give two
    // separate view models.
    return newInstance(getOrCreateStarterFlowUCProvider.get(), setupConversationStarterUCProvider.get(), analyticsProvider.get());
  }

  public static EditConversationStarterViewModel_Factory create(Provider<GetOrCreateStarterFlowUC> getOrCreateStarterFlowUCProvider, Provider<SetupConversationStarterUC> setupConversationStarterUCProvider, Provider<Analytics> analyticsProvider) {
    return new EditConversationStarterViewModel_Factory(getOrCreateStarterFlowUCProvider, setupConversationStarterUCProvider, analyticsProvider);
  }

  // The argument order must match the view model constructor: the flow use case, then the setup
  // use case, then analytics.
  public static EditConversationStarterViewModel newInstance(GetOrCreateStarterFlowUC getOrCreateStarterFlowUC, SetupConversationStarterUC setupConversationStarterUC, Analytics analytics) {
    return new EditConversationStarterViewModel(getOrCreateStarterFlowUC, setupConversationStarterUC, analytics);
  }
}
