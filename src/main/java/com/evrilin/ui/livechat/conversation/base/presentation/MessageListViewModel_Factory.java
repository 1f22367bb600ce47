/*
 * Builds MessageListViewModel objects that need values known only when a screen opens, plus a long
 * list of shared dependencies. An instance holds 35 providers, one per dependency. Its get method
 * takes five caller values: the conversation view model, conversation id, channel, send parameters
 * and a message id for scrolling. It then pulls one object from every provider and passes all
 * forty values to newInstance, which calls the view model constructor. create mirrors the
 * constructor, and newInstance can be used alone when every object is already at hand.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.common.android.download.domain.FileRepository;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.usecase.AssignToManagerUC;
import com.evrilin.domain.usecase.GetMessageByMidUC;
import com.evrilin.domain.usecase.LoadMessagesUC;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC;
import com.evrilin.domain.usecase.LoadSmsPricingUC;
import com.evrilin.domain.usecase.MarkConversationAsReadUC;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC;
import com.evrilin.domain.usecase.RefreshPermissionsUC;
import com.evrilin.domain.usecase.SearchSuggestsUC;
import com.evrilin.domain.usecase.UpdatePageIsSeatUC;
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository;
import com.evrilin.domain.usecase.observe.ObserveConversationUC;
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository;
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl;
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepositoryFactory;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC;
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel;
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

/**
 * This class implements no Provider interface, because producing a view model needs five arguments
 * from the caller; it is a plain object that its holder must call get on.
 */
public final class MessageListViewModel_Factory {
  /**
   * Every field is final and set once in the constructor. The order of these fields matches the
   * parameter order of the constructor, create, get and newInstance, so adding a dependency means
   * changing all five lists in step.
   */
  private final Provider<LoadMessagesUC> loadMessagesUCProvider;

  /**
   * The field name drops the V2 of its type; the declared type, not the name, decides what may be
   * wired here.
   */
  private final Provider<ObserveMessagesV2UC> observeMessagesUCProvider;

  private final Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  /**
   * This dependency is declared by its concrete class rather than an interface, so the provider
   * wired here must produce that exact class or a subclass of it.
   */
  private final Provider<ShortcutViewModelImpl> shortcutViewModelProvider;

  private final Provider<SearchSuggestsUC> searchSuggestsUCProvider;

  private final Provider<ApplySnippetUC> applySnippetUCProvider;

  private final Provider<LoadSmsPricingUC> loadSmsPricingUCProvider;

  private final Provider<InfoItemsRepository> infoItemsRepositoryProvider;

  private final Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider;

  private final Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider;

  /**
   * The onboarding story observe and mark-as-read use cases come from separate providers, so
   * nothing in this class makes them share state; that depends on how each is bound.
   */
  private final Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider;

  private final Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider;

  /**
   * Loading and observing scheduled messages are likewise separate dependencies, each fetched once
   * per get call and handed to the view model as distinct arguments.
   */
  private final Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider;

  private final Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider;

  /**
   * This provider yields UserPrefs, a separate type from the AppPrefs that the fragment's injector
   * sets; among the view model's arguments only this preferences type is passed.
   */
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<AssignToManagerUC> assignToManagerUCProvider;

  private final Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<RefreshPermissionsUC> refreshPermissionsUCProvider;

  private final Provider<GetMessageByMidUC> getMessageByMidUCProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * From here several entries supply types named Factory instead of finished objects; get passes
   * each factory object through unchanged and never calls it, so this class makes none of the
   * objects those factories produce.
   */
  private final Provider<PauseAutomationMenuViewModel.Factory> pauseAutomationMenuViewModelFactoryProvider;

  private final Provider<QuickActionsMenuViewModel.Factory> quickActionsMenuViewModelFactoryProvider;

  private final Provider<RecentsRepositoryFactory> recentsRepositoryFactoryProvider;

  private final Provider<SendMessagesUC.Factory> sendMessagesUCFactoryProvider;

  private final Provider<AudioRecorderImpl.Factory> audioRecorderFactoryProvider;

  /**
   * The page and conversation observers are given separately, and get asks each of them once per
   * view model it builds.
   */
  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<ObserveConversationUC> observeConversationUCProvider;

  private final Provider<ForegroundChecker> fgCheckerProvider;

  private final Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider;

  private final Provider<ObserveBotTimeZoneUC> botTimeZoneUCProvider;

  private final Provider<WebSocketClient> webSocketClientProvider;

  private final Provider<AiLabelFeedbackDelegate.Factory> aiLabelFeedbackDelegateFactoryProvider;

  /**
   * The constructor only stores the 35 providers and calls none of them, so building this factory
   * creates no dependency until get runs. A null provider is not rejected here; it fails only at
   * the first get, with a NullPointerException when its get is called.
   */
  public MessageListViewModel_Factory(Provider<LoadMessagesUC> loadMessagesUCProvider,
      Provider<ObserveMessagesV2UC> observeMessagesUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<ShortcutViewModelImpl> shortcutViewModelProvider,
      Provider<SearchSuggestsUC> searchSuggestsUCProvider,
      Provider<ApplySnippetUC> applySnippetUCProvider,
      Provider<LoadSmsPricingUC> loadSmsPricingUCProvider,
      Provider<InfoItemsRepository> infoItemsRepositoryProvider,
      Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider,
      Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider,
      Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider,
      Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider,
      Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider,
      Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider,
      Provider<UserPrefs> prefsProvider, Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<RefreshPermissionsUC> refreshPermissionsUCProvider,
      Provider<GetMessageByMidUC> getMessageByMidUCProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PauseAutomationMenuViewModel.Factory> pauseAutomationMenuViewModelFactoryProvider,
      Provider<QuickActionsMenuViewModel.Factory> quickActionsMenuViewModelFactoryProvider,
      Provider<RecentsRepositoryFactory> recentsRepositoryFactoryProvider,
      Provider<SendMessagesUC.Factory> sendMessagesUCFactoryProvider,
      Provider<AudioRecorderImpl.Factory> audioRecorderFactoryProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ForegroundChecker> fgCheckerProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<ObserveBotTimeZoneUC> botTimeZoneUCProvider,
      Provider<WebSocketClient> webSocketClientProvider,
      Provider<AiLabelFeedbackDelegate.Factory> aiLabelFeedbackDelegateFactoryProvider) {
    this.loadMessagesUCProvider = loadMessagesUCProvider;
    this.observeMessagesUCProvider = observeMessagesUCProvider;
    this.markConversationAsReadUCProvider = markConversationAsReadUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
    this.shortcutViewModelProvider = shortcutViewModelProvider;
    this.searchSuggestsUCProvider = searchSuggestsUCProvider;
    this.applySnippetUCProvider = applySnippetUCProvider;
    this.loadSmsPricingUCProvider = loadSmsPricingUCProvider;
    this.infoItemsRepositoryProvider = infoItemsRepositoryProvider;
    this.shareMessageOnboardingInfoBannerUCProvider = shareMessageOnboardingInfoBannerUCProvider;
    this.createOrUpdateSnippetUCProvider = createOrUpdateSnippetUCProvider;
    this.observeOnboardingStoryUCProvider = observeOnboardingStoryUCProvider;
    this.markOnboardingStoryAsReadUCProvider = markOnboardingStoryAsReadUCProvider;
    this.loadScheduledMessagesUCProvider = loadScheduledMessagesUCProvider;
    this.observeScheduledMessagesUCProvider = observeScheduledMessagesUCProvider;
    this.prefsProvider = prefsProvider;
    this.assignToManagerUCProvider = assignToManagerUCProvider;
    this.updatePageIsSeatUCProvider = updatePageIsSeatUCProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.refreshPermissionsUCProvider = refreshPermissionsUCProvider;
    this.getMessageByMidUCProvider = getMessageByMidUCProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.pauseAutomationMenuViewModelFactoryProvider = pauseAutomationMenuViewModelFactoryProvider;
    this.quickActionsMenuViewModelFactoryProvider = quickActionsMenuViewModelFactoryProvider;
    this.recentsRepositoryFactoryProvider = recentsRepositoryFactoryProvider;
    this.sendMessagesUCFactoryProvider = sendMessagesUCFactoryProvider;
    this.audioRecorderFactoryProvider = audioRecorderFactoryProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.observeConversationUCProvider = observeConversationUCProvider;
    this.fgCheckerProvider = fgCheckerProvider;
    this.observeSmsPricesUCProvider = observeSmsPricesUCProvider;
    this.botTimeZoneUCProvider = botTimeZoneUCProvider;
    this.webSocketClientProvider = webSocketClientProvider;
    this.aiLabelFeedbackDelegateFactoryProvider = aiLabelFeedbackDelegateFactoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order, from
   * loadMessagesUCProvider to aiLabelFeedbackDelegateFactoryProvider, after the five caller
   * values. If any provider throws, the later ones are not called and no view model is made. Each
   * call asks every provider again, so two calls, say for conversations A and B, give two view
   * models. Whether those two share a dependency is decided by how that provider is scoped, not
   * here. The five caller values are passed on as given, with no null check.
   */
  public MessageListViewModel get(ConversationViewModel conversationViewModel, Conversation.Id conversationId,
      ChannelId channel, MessageSendParams sendParams, Message.Id searchScrollMessageId) {
    // The five caller values lead and the provided objects follow, matching newInstance's
    // parameter positions. A value put in the wrong position is caught at compile time only where
    // its type cannot be assigned to the parameter it lands on.
    return newInstance(conversationViewModel, conversationId, channel, sendParams, searchScrollMessageId, loadMessagesUCProvider.get(), observeMessagesUCProvider.get(), markConversationAsReadUCProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get(), shortcutViewModelProvider.get(), searchSuggestsUCProvider.get(), applySnippetUCProvider.get(), loadSmsPricingUCProvider.get(), infoItemsRepositoryProvider.get(), shareMessageOnboardingInfoBannerUCProvider.get(), createOrUpdateSnippetUCProvider.get(), observeOnboardingStoryUCProvider.get(), markOnboardingStoryAsReadUCProvider.get(), loadScheduledMessagesUCProvider.get(), observeScheduledMessagesUCProvider.get(), prefsProvider.get(), assignToManagerUCProvider.get(), updatePageIsSeatUCProvider.get(), fileRepositoryProvider.get(), refreshPermissionsUCProvider.get(), getMessageByMidUCProvider.get(), locationRepositoryProvider.get(), pauseAutomationMenuViewModelFactoryProvider.get(), quickActionsMenuViewModelFactoryProvider.get(), recentsRepositoryFactoryProvider.get(), sendMessagesUCFactoryProvider.get(), audioRecorderFactoryProvider.get(), observePageUCProvider.get(), observeConversationUCProvider.get(), fgCheckerProvider.get(), observeSmsPricesUCProvider.get(), botTimeZoneUCProvider.get(), webSocketClientProvider.get(), aiLabelFeedbackDelegateFactoryProvider.get());
  }

  /**
   * The static entry takes the same 35 providers in constructor order and returns a new factory.
   * Each call makes a separate instance, and no instance caches the view models it builds.
   */
  public static MessageListViewModel_Factory create(Provider<LoadMessagesUC> loadMessagesUCProvider,
      Provider<ObserveMessagesV2UC> observeMessagesUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<ShortcutViewModelImpl> shortcutViewModelProvider,
      Provider<SearchSuggestsUC> searchSuggestsUCProvider,
      Provider<ApplySnippetUC> applySnippetUCProvider,
      Provider<LoadSmsPricingUC> loadSmsPricingUCProvider,
      Provider<InfoItemsRepository> infoItemsRepositoryProvider,
      Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider,
      Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider,
      Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider,
      Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider,
      Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider,
      Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider,
      Provider<UserPrefs> prefsProvider, Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<RefreshPermissionsUC> refreshPermissionsUCProvider,
      Provider<GetMessageByMidUC> getMessageByMidUCProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PauseAutomationMenuViewModel.Factory> pauseAutomationMenuViewModelFactoryProvider,
      Provider<QuickActionsMenuViewModel.Factory> quickActionsMenuViewModelFactoryProvider,
      Provider<RecentsRepositoryFactory> recentsRepositoryFactoryProvider,
      Provider<SendMessagesUC.Factory> sendMessagesUCFactoryProvider,
      Provider<AudioRecorderImpl.Factory> audioRecorderFactoryProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ForegroundChecker> fgCheckerProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<ObserveBotTimeZoneUC> botTimeZoneUCProvider,
      Provider<WebSocketClient> webSocketClientProvider,
      Provider<AiLabelFeedbackDelegate.Factory> aiLabelFeedbackDelegateFactoryProvider) {
    return new MessageListViewModel_Factory(loadMessagesUCProvider, observeMessagesUCProvider, markConversationAsReadUCProvider, analyticsProvider, marketingAnalyticsProvider, shortcutViewModelProvider, searchSuggestsUCProvider, applySnippetUCProvider, loadSmsPricingUCProvider, infoItemsRepositoryProvider, shareMessageOnboardingInfoBannerUCProvider, createOrUpdateSnippetUCProvider, observeOnboardingStoryUCProvider, markOnboardingStoryAsReadUCProvider, loadScheduledMessagesUCProvider, observeScheduledMessagesUCProvider, prefsProvider, assignToManagerUCProvider, updatePageIsSeatUCProvider, fileRepositoryProvider, refreshPermissionsUCProvider, getMessageByMidUCProvider, locationRepositoryProvider, pauseAutomationMenuViewModelFactoryProvider, quickActionsMenuViewModelFactoryProvider, recentsRepositoryFactoryProvider, sendMessagesUCFactoryProvider, audioRecorderFactoryProvider, observePageUCProvider, observeConversationUCProvider, fgCheckerProvider, observeSmsPricesUCProvider, botTimeZoneUCProvider, webSocketClientProvider, aiLabelFeedbackDelegateFactoryProvider);
  }

  /**
   * Takes every dependency as a ready object and calls the constructor directly, so this is the
   * one place that relies on the argument order of MessageListViewModel's constructor. get goes
   * through it, and it can be called without any provider. It does no checks and keeps no state,
   * so each call yields a new view model.
   */
  public static MessageListViewModel newInstance(ConversationViewModel conversationViewModel,
      Conversation.Id conversationId, ChannelId channel, MessageSendParams sendParams,
      Message.Id searchScrollMessageId, LoadMessagesUC loadMessagesUC,
      ObserveMessagesV2UC observeMessagesUC, MarkConversationAsReadUC markConversationAsReadUC,
      Analytics analytics, MarketingAnalytics marketingAnalytics,
      ShortcutViewModelImpl shortcutViewModel, SearchSuggestsUC searchSuggestsUC,
      ApplySnippetUC applySnippetUC, LoadSmsPricingUC loadSmsPricingUC,
      InfoItemsRepository infoItemsRepository,
      ShareMessageOnboardingInfoBannerUC shareMessageOnboardingInfoBannerUC,
      CreateOrUpdateSnippetUC createOrUpdateSnippetUC,
      ObserveOnboardingStoryUC observeOnboardingStoryUC,
      MarkOnboardingStoryAsReadUC markOnboardingStoryAsReadUC,
      LoadScheduledMessagesUC loadScheduledMessagesUC,
      ObserveScheduledMessagesUC observeScheduledMessagesUC, UserPrefs prefs,
      AssignToManagerUC assignToManagerUC, UpdatePageIsSeatUC updatePageIsSeatUC,
      FileRepository fileRepository, RefreshPermissionsUC refreshPermissionsUC,
      GetMessageByMidUC getMessageByMidUC, LocationRepository locationRepository,
      PauseAutomationMenuViewModel.Factory pauseAutomationMenuViewModelFactory,
      QuickActionsMenuViewModel.Factory quickActionsMenuViewModelFactory,
      RecentsRepositoryFactory recentsRepositoryFactory, SendMessagesUC.Factory sendMessagesUCFactory,
      AudioRecorderImpl.Factory audioRecorderFactory, ObservePageUC observePageUC,
      ObserveConversationUC observeConversationUC, ForegroundChecker fgChecker,
      ObserveSmsPricesUC observeSmsPricesUC, ObserveBotTimeZoneUC botTimeZoneUC,
      WebSocketClient webSocketClient, AiLabelFeedbackDelegate.Factory aiLabelFeedbackDelegateFactory) {
    // The forty arguments are forwarded in the order received. If the view model's constructor is
    // reordered, this call and newInstance's parameter list must change with it. Keeping the two
    // in step is what stops look-alike dependencies from being swapped, such as loading versus
    // observing messages or loading versus observing scheduled messages.
    return new MessageListViewModel(conversationViewModel, conversationId, channel, sendParams, searchScrollMessageId, loadMessagesUC, observeMessagesUC, markConversationAsReadUC, analytics, marketingAnalytics, shortcutViewModel, searchSuggestsUC, applySnippetUC, loadSmsPricingUC, infoItemsRepository, shareMessageOnboardingInfoBannerUC, createOrUpdateSnippetUC, observeOnboardingStoryUC, markOnboardingStoryAsReadUC, loadScheduledMessagesUC, observeScheduledMessagesUC, prefs, assignToManagerUC, updatePageIsSeatUC, fileRepository, refreshPermissionsUC, getMessageByMidUC, locationRepository, pauseAutomationMenuViewModelFactory, quickActionsMenuViewModelFactory, recentsRepositoryFactory, sendMessagesUCFactory, audioRecorderFactory, observePageUC, observeConversationUC, fgChecker, observeSmsPricesUC, botTimeZoneUC, webSocketClient, aiLabelFeedbackDelegateFactory);
  }
}
