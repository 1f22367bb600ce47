/*
 * Builds HomeViewModel instances from two values the caller gives, a page id and a
 * ToolbarNavigationListener, plus eleven injected dependencies, each behind its own provider.
 * Because get takes arguments, the class does not implement Dagger's Factory interface and is
 * called directly with those two values. The constructor and create only store the providers. get
 * resolves all eleven on each call and passes everything to newInstance, which calls the view
 * model constructor.
 */
package com.evrilin.ui.home.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.automations.list2.automation.domain.AutomationActionsRepository;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver;
import com.evrilin.ui.automations.list2.recentautomations.domain.RecentAutomationsRepositoryFactory;
import com.evrilin.ui.home.domain.LoadHomeDataUC;
import com.evrilin.ui.main.ToolbarNavigationListener;
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext;
import com.evrilin.ui.stories.previews.domain.LoadStoryPreviewsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory {
  // Provider fields are listed in the same order as the parameters of the constructor, create, get
  // and newInstance; adding a dependency means adding it at the same position in each of them.
  private final Provider<ObservePageFlowUC> observePageUcProvider;

  private final Provider<LoadStoryPreviewsUC> loadStoryPreviewsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SeenStoriesContext> seenStoriesContextProvider;

  private final Provider<LoadHomeDataUC> loadHomeDataUCProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  // igDefaultReplySetupObserver and igFollowToDmSetupObserver are separate types, each with its
  // own provider and its own constructor slot.
  private final Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider;

  private final Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  // The two automation dependencies come last in every parameter list: the recent-automations
  // repository factory, then AutomationActionsRepository.
  private final Provider<RecentAutomationsRepositoryFactory> recentAutomationsRepositoryFactoryProvider;

  private final Provider<AutomationActionsRepository> automationActionsRepositoryProvider;

  // The parameter order here must match create's, since create forwards its parameters
  // positionally.
  public HomeViewModel_Factory(Provider<ObservePageFlowUC> observePageUcProvider, Provider<LoadStoryPreviewsUC> loadStoryPreviewsUCProvider, Provider<Analytics> analyticsProvider, Provider<SeenStoriesContext> seenStoriesContextProvider, Provider<LoadHomeDataUC> loadHomeDataUCProvider, Provider<UserPrefs> userPrefsProvider, Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider, Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<RecentAutomationsRepositoryFactory> recentAutomationsRepositoryFactoryProvider, Provider<AutomationActionsRepository> automationActionsRepositoryProvider) {
    this.observePageUcProvider = observePageUcProvider;
    this.loadStoryPreviewsUCProvider = loadStoryPreviewsUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.seenStoriesContextProvider = seenStoriesContextProvider;
    this.loadHomeDataUCProvider = loadHomeDataUCProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.igDefaultReplySetupObserverProvider = igDefaultReplySetupObserverProvider;
    this.igFollowToDmSetupObserverProvider = igFollowToDmSetupObserverProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.recentAutomationsRepositoryFactoryProvider = recentAutomationsRepositoryFactoryProvider;
    this.automationActionsRepositoryProvider = automationActionsRepositoryProvider;
  }

  // Each call resolves all eleven providers afresh and puts pageId and toolbarNavigationListener
  // first. For example, two calls for two pages produce two separate view models, which share a
  // dependency only if its provider returns the same instance.
  public HomeViewModel get(Page.Id pageId, ToolbarNavigationListener toolbarNavigationListener) {
    return newInstance(pageId, toolbarNavigationListener, observePageUcProvider.get(), loadStoryPreviewsUCProvider.get(), analyticsProvider.get(), seenStoriesContextProvider.get(), loadHomeDataUCProvider.get(), userPrefsProvider.get(), igDefaultReplySetupObserverProvider.get(), igFollowToDmSetupObserverProvider.get(), featureTogglesProvider.get(), recentAutomationsRepositoryFactoryProvider.get(), automationActionsRepositoryProvider.get());
  }

  // Takes the eleven providers in constructor order and only wraps them; no provider is asked for
  // a value until get runs.
  public static HomeViewModel_Factory create(Provider<ObservePageFlowUC> observePageUcProvider, Provider<LoadStoryPreviewsUC> loadStoryPreviewsUCProvider, Provider<Analytics> analyticsProvider, Provider<SeenStoriesContext> seenStoriesContextProvider, Provider<LoadHomeDataUC> loadHomeDataUCProvider, Provider<UserPrefs> userPrefsProvider, Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider, Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<RecentAutomationsRepositoryFactory> recentAutomationsRepositoryFactoryProvider, Provider<AutomationActionsRepository> automationActionsRepositoryProvider) {
    return new HomeViewModel_Factory(observePageUcProvider, loadStoryPreviewsUCProvider, analyticsProvider, seenStoriesContextProvider, loadHomeDataUCProvider, userPrefsProvider, igDefaultReplySetupObserverProvider, igFollowToDmSetupObserverProvider, featureTogglesProvider, recentAutomationsRepositoryFactoryProvider, automationActionsRepositoryProvider);
  }

  // Static entry that builds the view model from already-resolved values. Its thirteen parameters
  // are the two caller values followed by the eleven dependencies, matching HomeViewModel's
  // constructor order.
  public static HomeViewModel newInstance(Page.Id pageId, ToolbarNavigationListener toolbarNavigationListener, ObservePageFlowUC observePageUc, LoadStoryPreviewsUC loadStoryPreviewsUC, Analytics analytics, SeenStoriesContext seenStoriesContext, LoadHomeDataUC loadHomeDataUC, UserPrefs userPrefs, IgDefaultReplySetupObserver igDefaultReplySetupObserver, IgFollowToDmSetupObserver igFollowToDmSetupObserver, FeatureToggles featureToggles, RecentAutomationsRepositoryFactory recentAutomationsRepositoryFactory, AutomationActionsRepository automationActionsRepository) {
    return new HomeViewModel(pageId, toolbarNavigationListener, observePageUc, loadStoryPreviewsUC, analytics, seenStoriesContext, loadHomeDataUC, userPrefs, igDefaultReplySetupObserver, igFollowToDmSetupObserver, featureToggles, recentAutomationsRepositoryFactory, automationActionsRepository);
  }
}
