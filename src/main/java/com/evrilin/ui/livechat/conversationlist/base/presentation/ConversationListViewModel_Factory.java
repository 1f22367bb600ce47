/*
 * Builds ConversationListViewModel instances for a page id and list alias chosen by the caller,
 * together with nine dependencies read from providers. get resolves every provider at call time
 * and passes everything to newInstance, which only calls the constructor.
 * ConversationListViewModel_Factory_Impl wraps an instance of this class to back
 * ConversationListViewModel.Factory, the type LiveChatHostFragment's injector assigns to the
 * fragment.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation;

import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.push.InAppNotificationsMuter;
import com.evrilin.push.PushMessageDismisser;
import com.evrilin.ui.asktorate.domain.AskToRateRepository;
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository;
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo;
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate;
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationListViewModel_Factory {
  // This and the labels repository entry below are factories themselves, so the view model
  // receives builders for those parts rather than built objects.
  private final Provider<ConversationsListMainViewModelDelegate.Factory> mainDelegateFactoryProvider;

  private final Provider<ConversationLabelsRepository.Factory> conversationLabelsRepositoryFactoryProvider;

  private final Provider<PushMessageDismisser> pushMessageDismisserProvider;

  private final Provider<InAppNotificationsMuter> inAppNotificationsMuterProvider;

  private final Provider<NotificationsPermissionContext> notificationsPermissionContextProvider;

  private final Provider<AskToRateRepository> askToRateRepositoryProvider;

  // Named observePageUC here and in the constructor call, though the type is ObservePageFlowUC.
  private final Provider<ObservePageFlowUC> observePageUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ForegroundChecker> fgCheckerProvider;

  // Only stores the nine providers. Nothing is resolved until get runs, so creating this factory
  // creates no dependency.
  public ConversationListViewModel_Factory(Provider<ConversationsListMainViewModelDelegate.Factory> mainDelegateFactoryProvider, Provider<ConversationLabelsRepository.Factory> conversationLabelsRepositoryFactoryProvider, Provider<PushMessageDismisser> pushMessageDismisserProvider, Provider<InAppNotificationsMuter> inAppNotificationsMuterProvider, Provider<NotificationsPermissionContext> notificationsPermissionContextProvider, Provider<AskToRateRepository> askToRateRepositoryProvider, Provider<ObservePageFlowUC> observePageUCProvider, Provider<Analytics> analyticsProvider, Provider<ForegroundChecker> fgCheckerProvider) {
    this.mainDelegateFactoryProvider = mainDelegateFactoryProvider;
    this.conversationLabelsRepositoryFactoryProvider = conversationLabelsRepositoryFactoryProvider;
    this.pushMessageDismisserProvider = pushMessageDismisserProvider;
    this.inAppNotificationsMuterProvider = inAppNotificationsMuterProvider;
    this.notificationsPermissionContextProvider = notificationsPermissionContextProvider;
    this.askToRateRepositoryProvider = askToRateRepositoryProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.fgCheckerProvider = fgCheckerProvider;
  }

  // pageId and alias are the only per-call values. Two calls with the same page still return two
  // separate view models, since nothing is cached.
  public ConversationListViewModel get(Page.Id pageId, ConversationListAliasBo alias) {
    return newInstance(pageId, alias, mainDelegateFactoryProvider.get(), conversationLabelsRepositoryFactoryProvider.get(), pushMessageDismisserProvider.get(), inAppNotificationsMuterProvider.get(), notificationsPermissionContextProvider.get(), askToRateRepositoryProvider.get(), observePageUCProvider.get(), analyticsProvider.get(), fgCheckerProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine providers in the same order.
  public static ConversationListViewModel_Factory create(Provider<ConversationsListMainViewModelDelegate.Factory> mainDelegateFactoryProvider, Provider<ConversationLabelsRepository.Factory> conversationLabelsRepositoryFactoryProvider, Provider<PushMessageDismisser> pushMessageDismisserProvider, Provider<InAppNotificationsMuter> inAppNotificationsMuterProvider, Provider<NotificationsPermissionContext> notificationsPermissionContextProvider, Provider<AskToRateRepository> askToRateRepositoryProvider, Provider<ObservePageFlowUC> observePageUCProvider, Provider<Analytics> analyticsProvider, Provider<ForegroundChecker> fgCheckerProvider) {
    return new ConversationListViewModel_Factory(mainDelegateFactoryProvider, conversationLabelsRepositoryFactoryProvider, pushMessageDismisserProvider, inAppNotificationsMuterProvider, notificationsPermissionContextProvider, askToRateRepositoryProvider, observePageUCProvider, analyticsProvider, fgCheckerProvider);
  }

  // Arguments map one to one onto the ConversationListViewModel constructor. All eleven parameter
  // types differ, so reordering either side fails to compile instead of passing a value to the
  // wrong slot.
  public static ConversationListViewModel newInstance(Page.Id pageId, ConversationListAliasBo alias, ConversationsListMainViewModelDelegate.Factory mainDelegateFactory, ConversationLabelsRepository.Factory conversationLabelsRepositoryFactory, PushMessageDismisser pushMessageDismisser, InAppNotificationsMuter inAppNotificationsMuter, NotificationsPermissionContext notificationsPermissionContext, AskToRateRepository askToRateRepository, ObservePageFlowUC observePageUC, Analytics analytics, ForegroundChecker fgChecker) {
    return new ConversationListViewModel(pageId, alias, mainDelegateFactory, conversationLabelsRepositoryFactory, pushMessageDismisser, inAppNotificationsMuter, notificationsPermissionContext, askToRateRepository, observePageUC, analytics, fgChecker);
  }
}
