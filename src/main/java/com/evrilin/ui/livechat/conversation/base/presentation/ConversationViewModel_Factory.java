/*
 * Builds ConversationViewModel objects from one caller-supplied ConversationParams plus fourteen
 * dependencies held as providers. These cover loading and observing the conversation, status and
 * assignment changes, SMS pricing, info items, preferences, feature toggles, analytics and a
 * factory for the labels menu view model. It does not implement Dagger's Factory, whose get()
 * takes no arguments, since this get() needs the params; ConversationViewModel_Factory_Impl wraps
 * it as ConversationViewModel.Factory. Each get() resolves all fourteen providers and passes them
 * with the params to newInstance, which calls the constructor.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.AssignToManagerUC;
import com.evrilin.domain.usecase.ChangeConversationStatusUC;
import com.evrilin.domain.usecase.LoadConversationUC;
import com.evrilin.domain.usecase.LoadSmsPricingUC;
import com.evrilin.domain.usecase.MarkConversationAsReadUC;
import com.evrilin.domain.usecase.UnassignUC;
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository;
import com.evrilin.domain.usecase.observe.ObserveConversationWithLabelsUC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

/**
 * Keeps no per-conversation state: only the ConversationParams given to get() tells one view model
 * from another, so one factory can be reused across conversations.
 */
public final class ConversationViewModel_Factory {
  private final Provider<ObservePageFlowUC> observePageUCProvider;

  private final Provider<LoadConversationUC> loadConversationUCProvider;

  private final Provider<ObserveConversationWithLabelsUC> observeConversationWithLabelsUCProvider;

  private final Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider;

  private final Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider;

  private final Provider<AssignToManagerUC> assignToManagerUCProvider;

  private final Provider<UnassignUC> unassignUCProvider;

  private final Provider<LoadSmsPricingUC> loadSmsPricingUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider;

  private final Provider<InfoItemsRepository> infoItemsRepositoryProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * The value passed on is a LabelsMenuViewModel.Factory, not a LabelsMenuViewModel, so this
   * factory never creates a labels menu view model itself.
   */
  private final Provider<LabelsMenuViewModel.Factory> labelsMenuViewModelFactoryProvider;

  /**
   * Only stores the fourteen providers and calls none of them, so an exception from a provider
   * shows up only when get() runs.
   */
  public ConversationViewModel_Factory(Provider<ObservePageFlowUC> observePageUCProvider,
      Provider<LoadConversationUC> loadConversationUCProvider,
      Provider<ObserveConversationWithLabelsUC> observeConversationWithLabelsUCProvider,
      Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UnassignUC> unassignUCProvider, Provider<LoadSmsPricingUC> loadSmsPricingUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<InfoItemsRepository> infoItemsRepositoryProvider, Provider<UserPrefs> prefsProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<LabelsMenuViewModel.Factory> labelsMenuViewModelFactoryProvider) {
    this.observePageUCProvider = observePageUCProvider;
    this.loadConversationUCProvider = loadConversationUCProvider;
    this.observeConversationWithLabelsUCProvider = observeConversationWithLabelsUCProvider;
    this.changeConversationStatusUCProvider = changeConversationStatusUCProvider;
    this.markConversationAsReadUCProvider = markConversationAsReadUCProvider;
    this.assignToManagerUCProvider = assignToManagerUCProvider;
    this.unassignUCProvider = unassignUCProvider;
    this.loadSmsPricingUCProvider = loadSmsPricingUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.observeSmsPricesUCProvider = observeSmsPricesUCProvider;
    this.infoItemsRepositoryProvider = infoItemsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.labelsMenuViewModelFactoryProvider = labelsMenuViewModelFactoryProvider;
  }

  /**
   * Calls each provider exactly once per call, in argument order from observePageUCProvider to
   * labelsMenuViewModelFactoryProvider. It then passes fifteen values to newInstance: the params
   * followed by the fourteen dependencies. If one provider throws, the providers after it are not
   * called and no view model is created.
   */
  public ConversationViewModel get(ConversationParams conversationParams) {
    return newInstance(conversationParams, observePageUCProvider.get(), loadConversationUCProvider.get(), observeConversationWithLabelsUCProvider.get(), changeConversationStatusUCProvider.get(), markConversationAsReadUCProvider.get(), assignToManagerUCProvider.get(), unassignUCProvider.get(), loadSmsPricingUCProvider.get(), analyticsProvider.get(), observeSmsPricesUCProvider.get(), infoItemsRepositoryProvider.get(), prefsProvider.get(), featureTogglesProvider.get(), labelsMenuViewModelFactoryProvider.get());
  }

  /**
   * Does the same as calling the constructor, offered as a static entry point with the identical
   * fourteen-provider parameter list.
   */
  public static ConversationViewModel_Factory create(
      Provider<ObservePageFlowUC> observePageUCProvider,
      Provider<LoadConversationUC> loadConversationUCProvider,
      Provider<ObserveConversationWithLabelsUC> observeConversationWithLabelsUCProvider,
      Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UnassignUC> unassignUCProvider, Provider<LoadSmsPricingUC> loadSmsPricingUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<InfoItemsRepository> infoItemsRepositoryProvider, Provider<UserPrefs> prefsProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<LabelsMenuViewModel.Factory> labelsMenuViewModelFactoryProvider) {
    return new ConversationViewModel_Factory(observePageUCProvider, loadConversationUCProvider, observeConversationWithLabelsUCProvider, changeConversationStatusUCProvider, markConversationAsReadUCProvider, assignToManagerUCProvider, unassignUCProvider, loadSmsPricingUCProvider, analyticsProvider, observeSmsPricesUCProvider, infoItemsRepositoryProvider, prefsProvider, featureTogglesProvider, labelsMenuViewModelFactoryProvider);
  }

  /**
   * Parameter order must follow the ConversationViewModel constructor exactly. Adding a dependency
   * means changing the field list, both provider parameter lists, get and this method together,
   * keeping it at the same position in each.
   */
  public static ConversationViewModel newInstance(ConversationParams conversationParams,
      ObservePageFlowUC observePageUC, LoadConversationUC loadConversationUC,
      ObserveConversationWithLabelsUC observeConversationWithLabelsUC,
      ChangeConversationStatusUC changeConversationStatusUC,
      MarkConversationAsReadUC markConversationAsReadUC, AssignToManagerUC assignToManagerUC,
      UnassignUC unassignUC, LoadSmsPricingUC loadSmsPricingUC, Analytics analytics,
      ObserveSmsPricesUC observeSmsPricesUC, InfoItemsRepository infoItemsRepository,
      UserPrefs prefs, FeatureToggles featureToggles,
      LabelsMenuViewModel.Factory labelsMenuViewModelFactory) {
    // A direct constructor call with no caching, so each invocation returns a distinct view model
    // even for equal params. If the Analytics provider hands back one shared object, every view
    // model built here gets that same object while keeping its own params.
    return new ConversationViewModel(conversationParams, observePageUC, loadConversationUC, observeConversationWithLabelsUC, changeConversationStatusUC, markConversationAsReadUC, assignToManagerUC, unassignUC, loadSmsPricingUC, analytics, observeSmsPricesUC, infoItemsRepository, prefs, featureToggles, labelsMenuViewModelFactory);
  }
}
