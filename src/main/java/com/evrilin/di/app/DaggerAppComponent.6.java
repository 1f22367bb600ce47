package com.evrilin.di.app;

import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.AssignToManagerUC;
import com.evrilin.domain.usecase.GetMessageByMidUC;
import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.domain.usecase.LoadMessagesUC;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC;
import com.evrilin.domain.usecase.LoadSmsPricingUC;
import com.evrilin.domain.usecase.LoadSnippetsUC;
import com.evrilin.domain.usecase.LoadWhatsAppTemplatesUC;
import com.evrilin.domain.usecase.LoadWhatsAppTemplatesUC_Factory;
import com.evrilin.domain.usecase.MarkConversationAsReadUC;
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC;
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC_Factory;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC;
import com.evrilin.domain.usecase.RefreshPermissionsUC;
import com.evrilin.domain.usecase.SearchSuggestsUC;
import com.evrilin.domain.usecase.SendImageMessageV2UC;
import com.evrilin.domain.usecase.SendImageMessageV2UC_Factory;
import com.evrilin.domain.usecase.UnsubscribeUC;
import com.evrilin.domain.usecase.UnsubscribeUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveConversationUC;
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC;
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC;
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2_Factory;
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl;
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl_Factory;
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepositoryFactoryImpl;
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepositoryFactory;
import com.evrilin.ui.livechat.conversation.base.domain.SendFlowMessageUC2;
import com.evrilin.ui.livechat.conversation.base.domain.SendFlowMessageUC2_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendLocationMessageUC;
import com.evrilin.ui.livechat.conversation.base.domain.SendLocationMessageUC_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.domain.SendTextMessageUC2;
import com.evrilin.ui.livechat.conversation.base.domain.SendTextMessageUC2_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate;
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel_Factory;
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel_Factory_Impl;
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateViewModel;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateViewModel_Factory;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateViewModel_Factory_Impl;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC_Factory;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel_Factory;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel_Factory_Impl;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Root component holder. The user-level graph lives in the nested UserComponentImpl, which reads
 * app-wide providers through its appComponentImpl reference.
 */
public final class DaggerAppComponent {

  /**
   * Bindings scoped to one logged-in user component. Fields stay package-visible and non-final
   * because they are assigned after construction, across initialize methods, not in the
   * constructor.
   */
  private static final class UserComponentImpl implements UserComponent {

    /**
     * Parent graph. Every appComponentImpl.* provider read below comes from here, so those
     * bindings are shared by all users of the app component.
     */
    private final AppComponentImpl appComponentImpl;

    Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider;

    Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider;

    Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider;

    Provider<ObservePageFlowUC> observePageFlowUCProvider;

    Provider<ObserveConversationUC> observeConversationUCProvider;

    Provider<ApplySnippetUC> applySnippetUCProvider;

    Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider;

    Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider;

    Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider;

    Provider<SearchSuggestsUC> searchSuggestsUCProvider;

    Provider<LoadMessagesUC> loadMessagesUCProvider;

    Provider<SaveKeywordUC> saveKeywordUCProvider;

    Provider<GetKeywordRuleUC> getKeywordRuleUCProvider;

    Provider<SendTextMessageUC2> sendTextMessageUC2Provider;

    Provider<SendFlowMessageUC2> sendFlowMessageUC2Provider;

    Provider<SendImageMessageV2UC> sendImageMessageV2UCProvider;

    Provider<SendLocationMessageUC> sendLocationMessageUCProvider;

    /**
     * Held as the concrete factory type rather than Provider because it is passed to
     * SendMessagesUC_Factory_Impl.createFactoryProvider, which wraps this exact factory.
     */
    SendMessagesUC_Factory sendMessagesUCProvider;

    Provider<ObserveMessagesV2UC> observeMessagesV2UCProvider;

    Provider<UnsubscribeUC> unsubscribeUCProvider;

    Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider;

    Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider;

    Provider<AssignToManagerUC> assignToManagerUCProvider;

    /**
     * Concrete factory type for the same reason as sendMessagesUCProvider: it feeds
     * MessageListViewModel_Factory_Impl.createFactoryProvider.
     */
    MessageListViewModel_Factory messageListViewModelProvider;

    SelectTemplateViewModel_Factory selectTemplateViewModelProvider;

    Provider<QuickActionsMenuViewModel.Factory> factoryProvider11;

    QuickActionsMenuViewModel_Factory quickActionsMenuViewModelProvider;

    Provider<PauseAutomationMenuViewModel.Factory> factoryProvider10;

    Provider<SendMessagesUC.Factory> factoryProvider12;

    Provider<AudioRecorderImpl.Factory> factoryProvider13;

    Provider<AiLabelFeedbackDelegate.Factory> factoryProvider14;

    Provider<MessageListViewModel.Factory> factoryProvider15;

    Provider<ObservePageUC> observePageUCProvider;

    Provider<PageLocalStore> pageLocalStoreProvider;

    Provider<PageRepository> pageRepositoryProvider;

    Provider<WebSocketClient> provideWebSocketClientProvider;

    ConnectedChannelsViewModel_Factory connectedChannelsViewModelProvider;

    Provider<ConnectedChannelsViewModel.Factory> factoryProvider16;

    Provider<SelectTemplateViewModel.Factory> factoryProvider17;

    Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider;

    Provider<LoadWhatsAppTemplatesUC> loadWhatsAppTemplatesUCProvider;

    Provider<ShortcutViewModelImpl> shortcutViewModelImplProvider;

    AudioRecorderImpl_Factory audioRecorderImplProvider;

    Provider<RecentsRepositoryFactoryImpl> recentsRepositoryFactoryImplProvider;

    Provider<RecentsRepositoryFactory> provideRecentsRepositoryFactoryProvider;

    Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider;

    Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider;

    Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider;

    Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider;

    Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider;

    Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider;

    Provider<LoadSmsPricingUC> loadSmsPricingUCProvider;

    Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

    Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider;

    AiLabelFeedbackDelegate_Factory aiLabelFeedbackDelegateProvider;

    Provider<LoadFlowsUC> loadFlowsUCProvider;

    Provider<LoadSnippetsUC> loadSnippetsUCProvider;

    Provider<GetMessageByMidUC> getMessageByMidUCProvider;

    Provider<RefreshPermissionsUC> refreshPermissionsUCProvider;

    EditKeywordViewModelV2_Factory editKeywordViewModelV2Provider;

    /**
     * Each create call receives the current value of a field, not the field itself. Any provider
     * read here but assigned outside this method must already be set when it runs, or the factory
     * keeps a null. Within the method, every provider is assigned before the line that first reads
     * it. For example, unsubscribeUCProvider is built before quickActionsMenuViewModelProvider,
     * and factoryProvider11 through factoryProvider14 are built before
     * messageListViewModelProvider. Moving a line above the line that assigns its input passes
     * null.
     */
    private void initialize7() {
      // One provider per channel: Facebook, SMS, WhatsApp, Instagram, Telegram and TikTok. The
      // arguments are positional, so their order must match UnsubscribeUC_Factory.create.
      this.unsubscribeUCProvider = UnsubscribeUC_Factory.create(unsubscribeFromFacebookUCProvider, unsubscribeFromSmsUCProvider, unsubscribeFromWhatsappUCProvider, unsubscribeFromInstagramUCProvider, unsubscribeFromTelegramUCProvider, unsubscribeFromTikTokUCProvider);
      this.markConversationAsUnreadUCProvider = MarkConversationAsUnreadUC_Factory.create(pageRepositoryProvider);
      this.quickActionsMenuViewModelProvider = QuickActionsMenuViewModel_Factory.create(observePageFlowUCProvider, observeConversationUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, unsubscribeUCProvider, markConversationAsUnreadUCProvider);
      // Wraps the view-model factory in a provider of QuickActionsMenuViewModel.Factory. Callers
      // then pass their per-instance arguments when they create the view model, while the injected
      // dependencies come from the providers above.
      this.factoryProvider11 = QuickActionsMenuViewModel_Factory_Impl.createFactoryProvider(quickActionsMenuViewModelProvider);
      this.recentsRepositoryFactoryImplProvider = RecentsRepositoryFactoryImpl_Factory.create(appComponentImpl.provideRecentsDaoProvider, loadSnippetsUCProvider, loadFlowsUCProvider, appComponentImpl.provideDatabaseDispatcherProvider);
      // DoubleCheck caches the first instance, so every consumer in this user component shares one
      // RecentsRepositoryFactoryImpl. Without the wrapper, each MessageListViewModel would get a
      // fresh instance.
      this.provideRecentsRepositoryFactoryProvider = DoubleCheck.provider(recentsRepositoryFactoryImplProvider);
      this.sendTextMessageUC2Provider = SendTextMessageUC2_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider);
      this.sendFlowMessageUC2Provider = SendFlowMessageUC2_Factory.create(appComponentImpl.provideConversationsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.sendImageMessageV2UCProvider = SendImageMessageV2UC_Factory.create(appComponentImpl.pageRemoteStoreProvider);
      this.sendLocationMessageUCProvider = SendLocationMessageUC_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider);
      // Needs all four send use cases, observeMessagesV2UCProvider and two app-level repositories.
      // Each of these must already be assigned when this line runs.
      this.sendMessagesUCProvider = SendMessagesUC_Factory.create(appComponentImpl.provideAnalyticsProvider, sendTextMessageUC2Provider, sendFlowMessageUC2Provider, observeMessagesV2UCProvider, sendImageMessageV2UCProvider, sendLocationMessageUCProvider, appComponentImpl.provideSendFileMessageRepositoryProvider, appComponentImpl.provideSendingMessagesRepositoryProvider);
      this.factoryProvider12 = SendMessagesUC_Factory_Impl.createFactoryProvider(sendMessagesUCProvider);
      this.audioRecorderImplProvider = AudioRecorderImpl_Factory.create(appComponentImpl.provideAppContextProvider);
      this.factoryProvider13 = AudioRecorderImpl_Factory_Impl.createFactoryProvider(audioRecorderImplProvider);
      // The raw Provider cast drops the generic element type. A mismatch between what
      // factoryProvider7 yields and what the delegate expects is not caught at compile time. It
      // would surface as a ClassCastException when get() is called.
      this.aiLabelFeedbackDelegateProvider = AiLabelFeedbackDelegate_Factory.create((Provider) appComponentImpl.factoryProvider7, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider14 = AiLabelFeedbackDelegate_Factory_Impl.createFactoryProvider(aiLabelFeedbackDelegateProvider);
      // Thirty-five positional arguments that must follow the order of
      // MessageListViewModel_Factory.create. Several share a type, for example the analytics and
      // marketing-analytics providers. Swapping two of the same type still compiles but injects
      // the wrong dependency. factoryProvider10 is read here without being assigned in this
      // method, so it must be set beforehand.
      this.messageListViewModelProvider = MessageListViewModel_Factory.create(loadMessagesUCProvider, observeMessagesV2UCProvider, markConversationAsReadUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, shortcutViewModelImplProvider, searchSuggestsUCProvider, applySnippetUCProvider, loadSmsPricingUCProvider, appComponentImpl.provideInfoItemsRepositoryProvider, shareMessageOnboardingInfoBannerUCProvider, createOrUpdateSnippetUCProvider, observeOnboardingStoryUCProvider, markOnboardingStoryAsReadUCProvider, loadScheduledMessagesUCProvider, observeScheduledMessagesUCProvider, appComponentImpl.provideUserPrefsProvider, assignToManagerUCProvider, updatePageIsSeatUCProvider, appComponentImpl.provideFileRepositoryProvider, refreshPermissionsUCProvider, getMessageByMidUCProvider, appComponentImpl.provideAddressRepositoryProvider, factoryProvider10, factoryProvider11, provideRecentsRepositoryFactoryProvider, factoryProvider12, factoryProvider13, observePageUCProvider, observeConversationUCProvider, appComponentImpl.foregroundCheckerProvider, observeSmsPricesUCProvider, observeBotTimeZoneUCProvider, provideWebSocketClientProvider, factoryProvider14);
      // The screen obtains MessageListViewModel only through this assisted factory, never from
      // messageListViewModelProvider directly.
      this.factoryProvider15 = MessageListViewModel_Factory_Impl.createFactoryProvider(messageListViewModelProvider);
      this.loadConnectedChannelsUCProvider = LoadConnectedChannelsUC_Factory.create(pageRepositoryProvider);
      // Raw cast as with factoryProvider7: the element type of appInstallationCheckerImplProvider
      // is checked only when get() runs.
      this.connectedChannelsViewModelProvider = ConnectedChannelsViewModel_Factory.create(loadConnectedChannelsUCProvider, appComponentImpl.provideConnectTikTokRepositoryProvider, appComponentImpl.provideAnalyticsProvider, (Provider) appComponentImpl.appInstallationCheckerImplProvider, observePageFlowUCProvider);
      this.factoryProvider16 = ConnectedChannelsViewModel_Factory_Impl.createFactoryProvider(connectedChannelsViewModelProvider);
      // Shares pageRepositoryProvider with the connected-channels and mark-unread use cases.
      this.loadWhatsAppTemplatesUCProvider = LoadWhatsAppTemplatesUC_Factory.create(pageRepositoryProvider);
      this.selectTemplateViewModelProvider = SelectTemplateViewModel_Factory.create(loadWhatsAppTemplatesUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider17 = SelectTemplateViewModel_Factory_Impl.createFactoryProvider(selectTemplateViewModelProvider);
      // No assisted factory wraps this one. The concrete factory is stored for direct use.
      this.editKeywordViewModelV2Provider = EditKeywordViewModelV2_Factory.create(saveKeywordUCProvider, getKeywordRuleUCProvider, appComponentImpl.provideConfigPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
    }
  }
}
