/*
 * Builds AutomationListViewModel2 from AutomationListParams, which the caller gives at runtime,
 * plus seven dependencies taken from providers. The class does not implement Dagger's Factory,
 * because the graph cannot supply the params. AutomationListViewModel2_Factory_Impl wraps it and
 * exposes get(params) as AutomationListViewModel2.Factory.create. Each get reads every provider
 * once and calls the constructor, so every call yields a new view model.
 */
package com.evrilin.ui.automations.list2.base.presentation;

import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.automations.list2.automation.domain.AutomationActionsRepository;
import com.evrilin.ui.automations.list2.base.domain.AutomationsRepositoryFactory;
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsRepositoryFactory;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationListViewModel2_Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ObservePageFlowUC> observePageUCProvider;

  // Provides a repository factory, not a repository. The view model receives the factory object
  // itself.
  private final Provider<AutomationsRepositoryFactory> automationsRepositoryFactoryProvider;

  // Provides a factory for the basic automations repository, handed to the view model as it is.
  private final Provider<BasicAutomationsRepositoryFactory> basicAutomationsRepositoryFactoryProvider;

  // Unlike the two factory providers above, this one supplies a repository instance directly.
  private final Provider<AutomationActionsRepository> automationActionsRepositoryProvider;

  private final Provider<SyvoTroRepository> syvoTroRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  // Only stores the providers. None is called until get runs.
  public AutomationListViewModel2_Factory(Provider<Analytics> analyticsProvider, Provider<ObservePageFlowUC> observePageUCProvider, Provider<AutomationsRepositoryFactory> automationsRepositoryFactoryProvider, Provider<BasicAutomationsRepositoryFactory> basicAutomationsRepositoryFactoryProvider, Provider<AutomationActionsRepository> automationActionsRepositoryProvider, Provider<SyvoTroRepository> syvoTroRepositoryProvider, Provider<FeatureToggles> featureTogglesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.automationsRepositoryFactoryProvider = automationsRepositoryFactoryProvider;
    this.basicAutomationsRepositoryFactoryProvider = basicAutomationsRepositoryFactoryProvider;
    this.automationActionsRepositoryProvider = automationActionsRepositoryProvider;
    this.syvoTroRepositoryProvider = syvoTroRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  // params goes first and is passed through untouched. The seven provider values follow in field
  // order, which matches the constructor.
  public AutomationListViewModel2 get(AutomationListParams params) {
    return newInstance(params, analyticsProvider.get(), observePageUCProvider.get(), automationsRepositoryFactoryProvider.get(), basicAutomationsRepositoryFactoryProvider.get(), automationActionsRepositoryProvider.get(), syvoTroRepositoryProvider.get(), featureTogglesProvider.get());
  }

  public static AutomationListViewModel2_Factory create(Provider<Analytics> analyticsProvider, Provider<ObservePageFlowUC> observePageUCProvider, Provider<AutomationsRepositoryFactory> automationsRepositoryFactoryProvider, Provider<BasicAutomationsRepositoryFactory> basicAutomationsRepositoryFactoryProvider, Provider<AutomationActionsRepository> automationActionsRepositoryProvider, Provider<SyvoTroRepository> syvoTroRepositoryProvider, Provider<FeatureToggles> featureTogglesProvider) {
    // Returns a new factory each time. The factory holds only provider references, so separate
    // instances behave the same.
    return new AutomationListViewModel2_Factory(analyticsProvider, observePageUCProvider, automationsRepositoryFactoryProvider, basicAutomationsRepositoryFactoryProvider, automationActionsRepositoryProvider, syvoTroRepositoryProvider, featureTogglesProvider);
  }

  // Builds the view model from given values with no providers involved. The argument order mirrors
  // the constructor.
  public static AutomationListViewModel2 newInstance(AutomationListParams params, Analytics analytics, ObservePageFlowUC observePageUC, AutomationsRepositoryFactory automationsRepositoryFactory, BasicAutomationsRepositoryFactory basicAutomationsRepositoryFactory, AutomationActionsRepository automationActionsRepository, SyvoTroRepository syvoTroRepository, FeatureToggles featureToggles) {
    return new AutomationListViewModel2(params, analytics, observePageUC, automationsRepositoryFactory, basicAutomationsRepositoryFactory, automationActionsRepository, syvoTroRepository, featureToggles);
  }
}
