/*
 * Builds an AutomationPromoViewModel from one params value given at call time plus seven
 * dependencies drawn from stored providers. The constructor and create only keep the providers,
 * and nothing is resolved until get runs. get fetches each dependency again on every call and
 * forwards it with the params to newInstance. newInstance is the only place here that calls the
 * view model constructor, so its argument order must match that constructor's parameter order
 * exactly.
 */
package com.evrilin.ui.automations.promo.presentation;

import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.automations.defaultreply.common.domain.SetupDefaultReplyUC;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver;
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC;
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC;
import com.evrilin.ui.automations.templates.domain.LoadQuickCampaignUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class AutomationPromoViewModel_Factory {
  /**
   * There are seven provider fields, one for each constructor dependency after the params. Keeping
   * providers instead of values lets every view model receive whatever the providers yield at its
   * creation time.
   */
  private final Provider<SetupDefaultReplyUC> setupDefaultReplyUCProvider;

  private final Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider;

  private final Provider<CreateFlowFromQuickCampaignUC> createFlowUCProvider;

  private final Provider<LoadQuickCampaignUC> loadQuickCampaignUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  public AutomationPromoViewModel_Factory(
      Provider<SetupDefaultReplyUC> setupDefaultReplyUCProvider,
      Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider,
      Provider<CreateFlowFromQuickCampaignUC> createFlowUCProvider,
      Provider<LoadQuickCampaignUC> loadQuickCampaignUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider,
      Provider<ObservePageUC> observePageUCProvider) {
    this.setupDefaultReplyUCProvider = setupDefaultReplyUCProvider;
    this.loadCombinedTemplatesUCProvider = loadCombinedTemplatesUCProvider;
    this.createFlowUCProvider = createFlowUCProvider;
    this.loadQuickCampaignUCProvider = loadQuickCampaignUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.igDefaultReplySetupObserverProvider = igDefaultReplySetupObserverProvider;
    this.observePageUCProvider = observePageUCProvider;
  }

  /**
   * The params argument is the only input that does not come from a provider. Here it arrives
   * through AutomationPromoViewModel_Factory_Impl.create. The providers are read left to right, so
   * if one throws, construction stops before the view model exists. Each call returns a new view
   * model and never caches one.
   */
  public AutomationPromoViewModel get(AutomationPromoParams automationPromoParams) {
    return newInstance(automationPromoParams, setupDefaultReplyUCProvider.get(), loadCombinedTemplatesUCProvider.get(), createFlowUCProvider.get(), loadQuickCampaignUCProvider.get(), analyticsProvider.get(), igDefaultReplySetupObserverProvider.get(), observePageUCProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory on each call, so two
   * factories share no state beyond the providers they were handed.
   */
  public static AutomationPromoViewModel_Factory create(
      Provider<SetupDefaultReplyUC> setupDefaultReplyUCProvider,
      Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider,
      Provider<CreateFlowFromQuickCampaignUC> createFlowUCProvider,
      Provider<LoadQuickCampaignUC> loadQuickCampaignUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider,
      Provider<ObservePageUC> observePageUCProvider) {
    return new AutomationPromoViewModel_Factory(setupDefaultReplyUCProvider, loadCombinedTemplatesUCProvider, createFlowUCProvider, loadQuickCampaignUCProvider, analyticsProvider, igDefaultReplySetupObserverProvider, observePageUCProvider);
  }

  /**
   * Takes values that are already resolved, so a view model can be built without providers. The
   * arguments pass through in the order given, and nothing is validated here.
   */
  public static AutomationPromoViewModel newInstance(AutomationPromoParams automationPromoParams,
      SetupDefaultReplyUC setupDefaultReplyUC, LoadCombinedTemplatesUC loadCombinedTemplatesUC,
      CreateFlowFromQuickCampaignUC createFlowUC, LoadQuickCampaignUC loadQuickCampaignUC,
      Analytics analytics, IgDefaultReplySetupObserver igDefaultReplySetupObserver,
      ObservePageUC observePageUC) {
    return new AutomationPromoViewModel(automationPromoParams, setupDefaultReplyUC, loadCombinedTemplatesUC, createFlowUC, loadQuickCampaignUC, analytics, igDefaultReplySetupObserver, observePageUC);
  }
}
