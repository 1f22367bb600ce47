/*
 * Builds MessageListViewModel3 instances by combining five values known only at the call site (the
 * shared ConversationViewModel, the conversation and channel ids, the send parameters and a
 * message id to scroll to) with thirty-two dependencies held as providers. The constructor, or
 * create, stores the providers once; get then pulls one value from each and passes all
 * thirty-seven to newInstance, which calls the view model constructor. Nothing but the final
 * provider fields persists between calls, so every get yields a new view model built from whatever
 * the providers return at that moment.
 */
package com.evrilin.ui.livechat3.conversation.presentation;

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
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel;
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC;
import com.evrilin.ui.livechat2.presentation.MessageSendParams;
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModelImpl;
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationRepository;
import com.evrilin.ui.livechat3.conversation.data.audio.AudioRecorderImpl;
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepositoryFactory;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC;
import com.mobile.analytics.Analytics;

import javax.inject.Provider;

public final class MessageListViewModel3_Factory {
  /**
   * One final provider per view model dependency, set once in the constructor; the declaration
   * order here is the order in which get resolves them and in which newInstance receives them
   * after the five call-site values.
   */
  private final Provider<LoadMessagesUC> loadMessagesUCProvider;

  /**
   * Supplies ObserveMessagesV2UC even though the field, the constructor parameter and the
   * newInstance parameter are named observeMessagesUC without the V2.
   */
  private final Provider<ObserveMessagesV2UC> observeMessagesUCProvider;

  private final Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Typed as the concrete ShortcutViewModelImpl class rather than an interface, so the view model
   * receives exactly that class from the provider.
   */
  private final Provider<ShortcutViewModelImpl> shortcutViewModelProvider;

  private final Provider<SearchSuggestsUC> searchSuggestsUCProvider;

  private final Provider<ApplySnippetUC> applySnippetUCProvider;

  private final Provider<LoadSmsPricingUC> loadSmsPricingUCProvider;

  private final Provider<InfoItemsRepository> infoItemsRepositoryProvider;

  private final Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider;

  private final Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider;

  private final Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider;

  private final Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider;

  private final Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider;

  private final Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider;

  /**
   * MessageListFragment3_MembersInjector pulls FeatureToggles from its own provider for the
   * fragment, so whether the fragment and this view model see the same FeatureToggles object
   * depends on how both providers are bound.
   */
  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<AssignToManagerUC> assignToManagerUCProvider;

  private final Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<RefreshPermissionsUC> refreshPermissionsUCProvider;

  private final Provider<GetMessageByMidUC> getMessageByMidUCProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Passes the RecentsRepositoryFactory itself; this class never builds a repository from it.
   */
  private final Provider<RecentsRepositoryFactory> recentsRepositoryFactoryProvider;

  /**
   * Passes SendMessagesUC.Factory rather than a SendMessagesUC, so building the view model here
   * creates no send use case.
   */
  private final Provider<SendMessagesUC.Factory> sendMessagesUCFactoryProvider;

  /**
   * Supplies AudioRecorderImpl.Factory, which AudioRecorderImpl_Factory_Impl implements;
   * create(params, fallbackParams) on it yields a recorder whose Context comes from
   * AudioRecorderImpl_Factory's provider at that call, so building a view model creates no
   * recorder by itself.
   */
  private final Provider<AudioRecorderImpl.Factory> audioRecorderFactoryProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<ObserveConversationUC> observeConversationUCProvider;

  /**
   * Named fgChecker here and in newInstance; as the twenty-ninth dependency it becomes the
   * thirty-fourth argument (5 + 29) to the view model constructor.
   */
  private final Provider<ForegroundChecker> fgCheckerProvider;

  private final Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider;

  /**
   * Named botTimeZoneUC though its type is ObserveBotTimeZoneUC; it is the thirty-first dependency
   * and so the thirty-sixth argument.
   */
  private final Provider<ObserveBotTimeZoneUC> botTimeZoneUCProvider;

  /**
   * Last dependency and thirty-seventh argument; a new dependency needs a field, a constructor and
   * create parameter, a get call and a newInstance parameter, each in the matching position.
   */
  private final Provider<WebSocketClient> webSocketClientProvider;

  /**
   * Only stores the providers; no get is called here, so no dependency is resolved until get runs.
   * Every parameter is a Provider of a different type, so assigning one to the wrong field fails
   * to compile instead of silently swapping values.
   */
  public MessageListViewModel3_Factory(Provider<LoadMessagesUC> loadMessagesUCProvider,
      Provider<ObserveMessagesV2UC> observeMessagesUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<Analytics> analyticsProvider,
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
      Provider<FeatureToggles> featureTogglesProvider, Provider<UserPrefs> prefsProvider,
      Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<RefreshPermissionsUC> refreshPermissionsUCProvider,
      Provider<GetMessageByMidUC> getMessageByMidUCProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RecentsRepositoryFactory> recentsRepositoryFactoryProvider,
      Provider<SendMessagesUC.Factory> sendMessagesUCFactoryProvider,
      Provider<AudioRecorderImpl.Factory> audioRecorderFactoryProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ForegroundChecker> fgCheckerProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<ObserveBotTimeZoneUC> botTimeZoneUCProvider,
      Provider<WebSocketClient> webSocketClientProvider) {
    // Plain copies in parameter order, with no null checks; a null provider is only noticed when
    // get dereferences it.
    this.loadMessagesUCProvider = loadMessagesUCProvider;
    this.observeMessagesUCProvider = observeMessagesUCProvider;
    this.markConversationAsReadUCProvider = markConversationAsReadUCProvider;
    this.analyticsProvider = analyticsProvider;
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
    this.featureTogglesProvider = featureTogglesProvider;
    this.prefsProvider = prefsProvider;
    this.assignToManagerUCProvider = assignToManagerUCProvider;
    this.updatePageIsSeatUCProvider = updatePageIsSeatUCProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.refreshPermissionsUCProvider = refreshPermissionsUCProvider;
    this.getMessageByMidUCProvider = getMessageByMidUCProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.recentsRepositoryFactoryProvider = recentsRepositoryFactoryProvider;
    this.sendMessagesUCFactoryProvider = sendMessagesUCFactoryProvider;
    this.audioRecorderFactoryProvider = audioRecorderFactoryProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.observeConversationUCProvider = observeConversationUCProvider;
    this.fgCheckerProvider = fgCheckerProvider;
    this.observeSmsPricesUCProvider = observeSmsPricesUCProvider;
    this.botTimeZoneUCProvider = botTimeZoneUCProvider;
    this.webSocketClientProvider = webSocketClientProvider;
  }

  /**
   * The five call-site values pass through unchanged with no null checks, followed by one fresh
   * get on each stored provider, so each call builds a separate view model.
   */
  public MessageListViewModel3 get(ConversationViewModel conversationViewModel,
      Conversation.Id conversationId, ChannelId channelId, MessageSendParams messageSendParams,
      Message.Id scrollToMid) {
    // Java evaluates the arguments left to right, so the providers are queried in field order; a
    // provider that throws stops the call before any view model exists. Whether two view models
    // share a dependency object depends on each provider's binding: two get calls for different
    // conversations call loadMessagesUCProvider.get() twice, which returns one shared object only
    // if that provider caches it. No two of the thirty-seven newInstance parameters share a type,
    // so misordering this list fails to compile.
    return newInstance(conversationViewModel, conversationId, channelId, messageSendParams, scrollToMid, loadMessagesUCProvider.get(), observeMessagesUCProvider.get(), markConversationAsReadUCProvider.get(), analyticsProvider.get(), shortcutViewModelProvider.get(), searchSuggestsUCProvider.get(), applySnippetUCProvider.get(), loadSmsPricingUCProvider.get(), infoItemsRepositoryProvider.get(), shareMessageOnboardingInfoBannerUCProvider.get(), createOrUpdateSnippetUCProvider.get(), observeOnboardingStoryUCProvider.get(), markOnboardingStoryAsReadUCProvider.get(), loadScheduledMessagesUCProvider.get(), observeScheduledMessagesUCProvider.get(), featureTogglesProvider.get(), prefsProvider.get(), assignToManagerUCProvider.get(), updatePageIsSeatUCProvider.get(), fileRepositoryProvider.get(), refreshPermissionsUCProvider.get(), getMessageByMidUCProvider.get(), locationRepositoryProvider.get(), recentsRepositoryFactoryProvider.get(), sendMessagesUCFactoryProvider.get(), audioRecorderFactoryProvider.get(), observePageUCProvider.get(), observeConversationUCProvider.get(), fgCheckerProvider.get(), observeSmsPricesUCProvider.get(), botTimeZoneUCProvider.get(), webSocketClientProvider.get());
  }

  /**
   * Takes the same thirty-two providers in the same order as the constructor and returns a new
   * factory; nothing is cached between create calls.
   */
  public static MessageListViewModel3_Factory create(
      Provider<LoadMessagesUC> loadMessagesUCProvider,
      Provider<ObserveMessagesV2UC> observeMessagesUCProvider,
      Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider,
      Provider<Analytics> analyticsProvider,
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
      Provider<FeatureToggles> featureTogglesProvider, Provider<UserPrefs> prefsProvider,
      Provider<AssignToManagerUC> assignToManagerUCProvider,
      Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<RefreshPermissionsUC> refreshPermissionsUCProvider,
      Provider<GetMessageByMidUC> getMessageByMidUCProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RecentsRepositoryFactory> recentsRepositoryFactoryProvider,
      Provider<SendMessagesUC.Factory> sendMessagesUCFactoryProvider,
      Provider<AudioRecorderImpl.Factory> audioRecorderFactoryProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ForegroundChecker> fgCheckerProvider,
      Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider,
      Provider<ObserveBotTimeZoneUC> botTimeZoneUCProvider,
      Provider<WebSocketClient> webSocketClientProvider) {
    // Two create calls with the same providers give two independent factories that hold the same
    // provider objects.
    return new MessageListViewModel3_Factory(loadMessagesUCProvider, observeMessagesUCProvider, markConversationAsReadUCProvider, analyticsProvider, shortcutViewModelProvider, searchSuggestsUCProvider, applySnippetUCProvider, loadSmsPricingUCProvider, infoItemsRepositoryProvider, shareMessageOnboardingInfoBannerUCProvider, createOrUpdateSnippetUCProvider, observeOnboardingStoryUCProvider, markOnboardingStoryAsReadUCProvider, loadScheduledMessagesUCProvider, observeScheduledMessagesUCProvider, featureTogglesProvider, prefsProvider, assignToManagerUCProvider, updatePageIsSeatUCProvider, fileRepositoryProvider, refreshPermissionsUCProvider, getMessageByMidUCProvider, locationRepositoryProvider, recentsRepositoryFactoryProvider, sendMessagesUCFactoryProvider, audioRecorderFactoryProvider, observePageUCProvider, observeConversationUCProvider, fgCheckerProvider, observeSmsPricesUCProvider, botTimeZoneUCProvider, webSocketClientProvider);
  }

  /**
   * Builds the view model from values that are already resolved, skipping every provider; the five
   * call-site values come first, then the thirty-two dependencies in field order.
   */
  public static MessageListViewModel3 newInstance(ConversationViewModel conversationViewModel,
      Conversation.Id conversationId, ChannelId channelId, MessageSendParams messageSendParams,
      Message.Id scrollToMid, LoadMessagesUC loadMessagesUC, ObserveMessagesV2UC observeMessagesUC,
      MarkConversationAsReadUC markConversationAsReadUC, Analytics analytics,
      ShortcutViewModelImpl shortcutViewModel, SearchSuggestsUC searchSuggestsUC,
      ApplySnippetUC applySnippetUC, LoadSmsPricingUC loadSmsPricingUC,
      InfoItemsRepository infoItemsRepository,
      ShareMessageOnboardingInfoBannerUC shareMessageOnboardingInfoBannerUC,
      CreateOrUpdateSnippetUC createOrUpdateSnippetUC,
      ObserveOnboardingStoryUC observeOnboardingStoryUC,
      MarkOnboardingStoryAsReadUC markOnboardingStoryAsReadUC,
      LoadScheduledMessagesUC loadScheduledMessagesUC,
      ObserveScheduledMessagesUC observeScheduledMessagesUC, FeatureToggles featureToggles,
      UserPrefs prefs, AssignToManagerUC assignToManagerUC,
      UpdatePageIsSeatUC updatePageIsSeatUC, FileRepository fileRepository,
      RefreshPermissionsUC refreshPermissionsUC, GetMessageByMidUC getMessageByMidUC,
      LocationRepository locationRepository, RecentsRepositoryFactory recentsRepositoryFactory,
      SendMessagesUC.Factory sendMessagesUCFactory, AudioRecorderImpl.Factory audioRecorderFactory,
      ObservePageUC observePageUC, ObserveConversationUC observeConversationUC,
      ForegroundChecker fgChecker, ObserveSmsPricesUC observeSmsPricesUC,
      ObserveBotTimeZoneUC botTimeZoneUC, WebSocketClient webSocketClient) {
    // Forwards all thirty-seven arguments in the order received, so the view model constructor
    // must declare its parameters in this same order.
    return new MessageListViewModel3(conversationViewModel, conversationId, channelId, messageSendParams, scrollToMid, loadMessagesUC, observeMessagesUC, markConversationAsReadUC, analytics, shortcutViewModel, searchSuggestsUC, applySnippetUC, loadSmsPricingUC, infoItemsRepository, shareMessageOnboardingInfoBannerUC, createOrUpdateSnippetUC, observeOnboardingStoryUC, markOnboardingStoryAsReadUC, loadScheduledMessagesUC, observeScheduledMessagesUC, featureToggles, prefs, assignToManagerUC, updatePageIsSeatUC, fileRepository, refreshPermissionsUC, getMessageByMidUC, locationRepository, recentsRepositoryFactory, sendMessagesUCFactory, audioRecorderFactory, observePageUC, observeConversationUC, fgChecker, observeSmsPricesUC, botTimeZoneUC, webSocketClient);
  }
}
