/*
 * Builds ConversationViewModel instances for Dagger from sixteen providers. They cover use cases
 * for observing the page and conversation, loading the conversation and SMS pricing, changing
 * status, marking read and unread, pausing and resuming automation, assigning, unassigning and
 * unsubscribing. The remaining providers supply analytics, an info items repository and user
 * prefs. The constructor and create only store the providers; nothing is resolved until get runs.
 * get then passes the values by position to newInstance, which forwards them to the ViewModel
 * constructor.
 */
package com.evrilin.ui.conversation.base.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.AssignToManagerUC;
import com.evrilin.domain.usecase.ChangeConversationStatusUC;
import com.evrilin.domain.usecase.LoadConversationUC;
import com.evrilin.domain.usecase.LoadSmsPricingUC;
import com.evrilin.domain.usecase.MarkConversationAsReadUC;
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC;
import com.evrilin.domain.usecase.PauseAutomationUC;
import com.evrilin.domain.usecase.ResumeAutomationUC;
import com.evrilin.domain.usecase.UnassignUC;
import com.evrilin.domain.usecase.UnsubscribeUC;
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository;
import com.evrilin.domain.usecase.observe.ObserveConversationUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  // Providers are held instead of values so that each get call resolves its dependencies anew. The
  // field order matches the parameter order of the constructor, get and newInstance.
  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<LoadConversationUC> loadConversationUCProvider;

  private final Provider<ObserveConversationUC> observeConversationUCProvider;

  private final Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider;

  private final Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider;

  private final Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider;

  private final Provider<PauseAutomationUC> pauseAutomationUCProvider;

  private final Provider<ResumeAutomationUC> resumeAutomationUCProvider;

  private final Provider<AssignToManagerUC> assignToManagerUCProvider;

  private final Provider<UnassignUC> unassignUCProvider;

  private final Provider<UnsubscribeUC> unsubscribeUCProvider;

  private final Provider<LoadSmsPricingUC> loadSmsPricingUCProvider;

  private final Provider<Analytics> analyticsProvider;

  // Sits after analytics rather than next to the SMS pricing loader, and that position has to
  // match in every argument list below.
  private final Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider;

  private final Provider<InfoItemsRepository> infoItemsRepositoryProvider;

  private final Provider<UserPrefs> prefsProvider;

  // Every provider type here is distinct, so swapping two arguments fails to compile instead of
  // silently binding the wrong dependency.
  public ConversationViewModel_Factory(Provider<ObservePageUC> observePageUCProvider,
      Provider<LoadConversationUC> loadConversationUCProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider,
      Provider<PauseAutomationUC> pauseAutomationUCProvider,
      Provider<ResumeAutomationUC> resumeAutomationUCProvider,
      Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UnassignUC> unassignUCProvider, Provider<UnsubscribeUC> unsubscribeUCProvider,
      Provider<LoadSmsPricingUC> loadSmsPricingUCProvider, Provider<Analytics> analyticsProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<InfoItemsRepository> infoItemsRepositoryProvider, Provider<UserPrefs> prefsProvider) {
    this.observePageUCProvider = observePageUCProvider;
    this.loadConversationUCProvider = loadConversationUCProvider;
    this.observeConversationUCProvider = observeConversationUCProvider;
    this.changeConversationStatusUCProvider = changeConversationStatusUCProvider;
    this.markConversationAsReadUCProvider = markConversationAsReadUCProvider;
    this.markConversationAsUnreadUCProvider = markConversationAsUnreadUCProvider;
    this.pauseAutomationUCProvider = pauseAutomationUCProvider;
    this.resumeAutomationUCProvider = resumeAutomationUCProvider;
    this.assignToManagerUCProvider = assignToManagerUCProvider;
    this.unassignUCProvider = unassignUCProvider;
    this.unsubscribeUCProvider = unsubscribeUCProvider;
    this.loadSmsPricingUCProvider = loadSmsPricingUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.observeSmsPricesUCProvider = observeSmsPricesUCProvider;
    this.infoItemsRepositoryProvider = infoItemsRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Resolves the sixteen providers left to right. If one provider throws, construction stops and
    // the providers after it are never queried. Each successful call yields a new
    // ConversationViewModel.
    return newInstance(observePageUCProvider.get(), loadConversationUCProvider.get(), observeConversationUCProvider.get(), changeConversationStatusUCProvider.get(), markConversationAsReadUCProvider.get(), markConversationAsUnreadUCProvider.get(), pauseAutomationUCProvider.get(), resumeAutomationUCProvider.get(), assignToManagerUCProvider.get(), unassignUCProvider.get(), unsubscribeUCProvider.get(), loadSmsPricingUCProvider.get(), analyticsProvider.get(), observeSmsPricesUCProvider.get(), infoItemsRepositoryProvider.get(), prefsProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<ObservePageUC> observePageUCProvider,
      Provider<LoadConversationUC> loadConversationUCProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider,
      Provider<PauseAutomationUC> pauseAutomationUCProvider,
      Provider<ResumeAutomationUC> resumeAutomationUCProvider,
      Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UnassignUC> unassignUCProvider, Provider<UnsubscribeUC> unsubscribeUCProvider,
      Provider<LoadSmsPricingUC> loadSmsPricingUCProvider, Provider<Analytics> analyticsProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<InfoItemsRepository> infoItemsRepositoryProvider, Provider<UserPrefs> prefsProvider) {
    // Wraps the providers in a new factory without resolving any of them, so building the factory
    // is cheap even when the dependencies are not.
    return new ConversationViewModel_Factory(observePageUCProvider, loadConversationUCProvider, observeConversationUCProvider, changeConversationStatusUCProvider, markConversationAsReadUCProvider, markConversationAsUnreadUCProvider, pauseAutomationUCProvider, resumeAutomationUCProvider, assignToManagerUCProvider, unassignUCProvider, unsubscribeUCProvider, loadSmsPricingUCProvider, analyticsProvider, observeSmsPricesUCProvider, infoItemsRepositoryProvider, prefsProvider);
  }

  public static ConversationViewModel newInstance(ObservePageUC observePageUC,
      LoadConversationUC loadConversationUC, ObserveConversationUC observeConversationUC,
      ChangeConversationStatusUC changeConversationStatusUC,
      MarkConversationAsReadUC markConversationAsReadUC,
      MarkConversationAsUnreadUC markConversationAsUnreadUC,
      PauseAutomationUC pauseAutomationUC, ResumeAutomationUC resumeAutomationUC,
      AssignToManagerUC assignToManagerUC, UnassignUC unassignUC, UnsubscribeUC unsubscribeUC,
      LoadSmsPricingUC loadSmsPricingUC, Analytics analytics, ObserveSmsPricesUC observeSmsPricesUC,
      InfoItemsRepository infoItemsRepository, UserPrefs prefs) {
    // Forwards the already-resolved values in the same order as the parameters; adding or moving a
    // dependency means changing the fields, the constructor, create, get and this call together.
    return new ConversationViewModel(observePageUC, loadConversationUC, observeConversationUC, changeConversationStatusUC, markConversationAsReadUC, markConversationAsUnreadUC, pauseAutomationUC, resumeAutomationUC, assignToManagerUC, unassignUC, unsubscribeUC, loadSmsPricingUC, analytics, observeSmsPricesUC, infoItemsRepository, prefs);
  }
}
