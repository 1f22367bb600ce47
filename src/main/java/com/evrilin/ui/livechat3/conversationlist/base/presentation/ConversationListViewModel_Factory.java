/*
 * Builds ConversationListViewModel instances that need two values known only at runtime, a Page.Id
 * and a Conversation.Status, plus nine dependencies supplied through providers. It has no
 * argument-free get, so callers reach it through ConversationListViewModel_Factory_Impl, which
 * passes the two runtime values to get. On each call, get asks every provider for a value and
 * forwards them all to newInstance. newInstance calls the constructor with the runtime values
 * first and the providers' values after, in declaration order.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation;

import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Page;
import com.evrilin.push.InAppNotificationsMuter;
import com.evrilin.push.PushMessageDismisser;
import com.evrilin.ui.asktorate.domain.AskToRateRepository;
import com.evrilin.ui.livechat3.conversationlist.base.domain.ConversationsRepositoryFactory;
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext;
import com.evrilin.ui.page.conversations.filter.domain.ObserveConversationsFilterUC;
import com.mobile.analytics.Analytics;

import javax.inject.Provider;

public final class ConversationListViewModel_Factory {
  /**
   * There is one provider per constructor dependency. These fields follow the same order as the
   * constructor parameters and newInstance, and get reads them in that order.
   */
  private final Provider<ObserveConversationsFilterUC> observeFiltersUcProvider;

  private final Provider<PushMessageDismisser> pushMessageDismisserProvider;

  private final Provider<InAppNotificationsMuter> inAppNotificationsMuterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationsPermissionContext> notificationsPermissionContextProvider;

  private final Provider<ConversationsRepositoryFactory> conversationsRepositoryFactoryProvider;

  private final Provider<AskToRateRepository> askToRateRepositoryProvider;

  private final Provider<WebSocketClient> webSocketProvider;

  private final Provider<ForegroundChecker> fgCheckerProvider;

  /**
   * The constructor only stores the providers. No dependency is fetched until get runs, so none of
   * the providers is touched while this factory is built.
   */
  public ConversationListViewModel_Factory(
      Provider<ObserveConversationsFilterUC> observeFiltersUcProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<InAppNotificationsMuter> inAppNotificationsMuterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationsPermissionContext> notificationsPermissionContextProvider,
      Provider<ConversationsRepositoryFactory> conversationsRepositoryFactoryProvider,
      Provider<AskToRateRepository> askToRateRepositoryProvider,
      Provider<WebSocketClient> webSocketProvider, Provider<ForegroundChecker> fgCheckerProvider) {
    this.observeFiltersUcProvider = observeFiltersUcProvider;
    this.pushMessageDismisserProvider = pushMessageDismisserProvider;
    this.inAppNotificationsMuterProvider = inAppNotificationsMuterProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationsPermissionContextProvider = notificationsPermissionContextProvider;
    this.conversationsRepositoryFactoryProvider = conversationsRepositoryFactoryProvider;
    this.askToRateRepositoryProvider = askToRateRepositoryProvider;
    this.webSocketProvider = webSocketProvider;
    this.fgCheckerProvider = fgCheckerProvider;
  }

  /**
   * pageId and type come from the caller and the other nine arguments come from the providers, so
   * two calls with the same ids still yield two separate view models. For example, create(pageId,
   * status) on the Impl lands here and produces one new ConversationListViewModel, wired to
   * whatever each provider returns at that moment.
   */
  public ConversationListViewModel get(Page.Id pageId, Conversation.Status type) {
    return newInstance(pageId, type, observeFiltersUcProvider.get(), pushMessageDismisserProvider.get(), inAppNotificationsMuterProvider.get(), analyticsProvider.get(), notificationsPermissionContextProvider.get(), conversationsRepositoryFactoryProvider.get(), askToRateRepositoryProvider.get(), webSocketProvider.get(), fgCheckerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new factory holding
   * them; nothing is fetched yet.
   */
  public static ConversationListViewModel_Factory create(
      Provider<ObserveConversationsFilterUC> observeFiltersUcProvider,
      Provider<PushMessageDismisser> pushMessageDismisserProvider,
      Provider<InAppNotificationsMuter> inAppNotificationsMuterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationsPermissionContext> notificationsPermissionContextProvider,
      Provider<ConversationsRepositoryFactory> conversationsRepositoryFactoryProvider,
      Provider<AskToRateRepository> askToRateRepositoryProvider,
      Provider<WebSocketClient> webSocketProvider, Provider<ForegroundChecker> fgCheckerProvider) {
    return new ConversationListViewModel_Factory(observeFiltersUcProvider, pushMessageDismisserProvider, inAppNotificationsMuterProvider, analyticsProvider, notificationsPermissionContextProvider, conversationsRepositoryFactoryProvider, askToRateRepositoryProvider, webSocketProvider, fgCheckerProvider);
  }

  /**
   * This is the direct construction path, with all eleven arguments already resolved. Arguments
   * are passed by position, so their order must match ConversationListViewModel's constructor,
   * with pageId and type leading.
   */
  public static ConversationListViewModel newInstance(Page.Id pageId, Conversation.Status type,
      ObserveConversationsFilterUC observeFiltersUc, PushMessageDismisser pushMessageDismisser,
      InAppNotificationsMuter inAppNotificationsMuter, Analytics analytics,
      NotificationsPermissionContext notificationsPermissionContext,
      ConversationsRepositoryFactory conversationsRepositoryFactory,
      AskToRateRepository askToRateRepository, WebSocketClient webSocket,
      ForegroundChecker fgChecker) {
    return new ConversationListViewModel(pageId, type, observeFiltersUc, pushMessageDismisser, inAppNotificationsMuter, analytics, notificationsPermissionContext, conversationsRepositoryFactory, askToRateRepository, webSocket, fgChecker);
  }
}
