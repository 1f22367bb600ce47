package com.evrilin.di.app;

import com.evrilin.data.repository.flow.FlowRepository;
import com.evrilin.data.repository.flow.FlowRepository_Factory;
import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.AssignToManagerUC;
import com.evrilin.domain.usecase.AssignToManagerUC_Factory;
import com.evrilin.domain.usecase.ChangeConversationStatusUC;
import com.evrilin.domain.usecase.ChangeConversationStatusUC_Factory;
import com.evrilin.domain.usecase.GetMessageByMidUC;
import com.evrilin.domain.usecase.GetMessageByMidUC_Factory;
import com.evrilin.domain.usecase.LoadConversationUC;
import com.evrilin.domain.usecase.LoadConversationUC_Factory;
import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.domain.usecase.LoadFlowsUC_Factory;
import com.evrilin.domain.usecase.LoadMessagesUC;
import com.evrilin.domain.usecase.LoadMessagesUC_Factory;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC_Factory;
import com.evrilin.domain.usecase.LoadSmsPricingUC;
import com.evrilin.domain.usecase.LoadSmsPricingUC_Factory;
import com.evrilin.domain.usecase.LoadSnippetsUC;
import com.evrilin.domain.usecase.LoadSnippetsUC_Factory;
import com.evrilin.domain.usecase.LoadUserProfileUC;
import com.evrilin.domain.usecase.MarkConversationAsReadUC;
import com.evrilin.domain.usecase.MarkConversationAsReadUC_Factory;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC_Factory;
import com.evrilin.domain.usecase.PauseAutomationUC;
import com.evrilin.domain.usecase.PauseAutomationUC_Factory;
import com.evrilin.domain.usecase.RefreshPermissionsUC;
import com.evrilin.domain.usecase.RefreshPermissionsUC_Factory;
import com.evrilin.domain.usecase.ResumeAutomationUC;
import com.evrilin.domain.usecase.ResumeAutomationUC_Factory;
import com.evrilin.domain.usecase.SearchSuggestsUC;
import com.evrilin.domain.usecase.SearchSuggestsUC_Factory;
import com.evrilin.domain.usecase.UnassignUC;
import com.evrilin.domain.usecase.UnassignUC_Factory;
import com.evrilin.domain.usecase.UpdatePageIsSeatUC;
import com.evrilin.domain.usecase.UpdatePageIsSeatUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveConversationUC;
import com.evrilin.domain.usecase.observe.ObserveConversationUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveConversationWithLabelsUC;
import com.evrilin.domain.usecase.observe.ObserveConversationWithLabelsUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC;
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC_Factory;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC_Factory;
import com.evrilin.ui.conversation.flow.SelectFlowViewModel;
import com.evrilin.ui.conversation.flow.SelectFlowViewModel_Factory;
import com.evrilin.ui.conversation.flow.SelectFlowViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl_Factory;
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel_Factory;
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel_Factory;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.base.data.ConversationsRepositoryFactoryImpl;
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepositoryFactory;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel_Factory;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate;
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate_Factory;
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory;
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC_Factory;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC_Factory;
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC_Factory;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetMapper_Factory;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel_Factory;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel_Factory_Impl;
import com.evrilin.ui.settings.livechat.domain.uc.ChangeLcBehaviorUC;
import com.evrilin.ui.settings.livechat.domain.uc.ChangeLcBehaviorUC_Factory;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsViewModel;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsViewModel_Factory;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsViewModel_Factory_Impl;
import com.evrilin.ui.settings.notification.domain.uc.UpdatePushNotificationSettingsUC;
import com.evrilin.ui.settings.notification.domain.uc.UpdatePushNotificationSettingsUC_Factory;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel_Factory;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel_Factory_Impl;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC_Factory;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Outer holder of the component implementations. It exposes no members of its own.
 */
public final class DaggerAppComponent {
  /**
   * Per-user graph. Fields are package-private and non-final because the initializeN methods fill
   * them in sequence rather than the constructor. Fields typed as *_Factory hold unscoped
   * view-model factories; the factoryProviderN fields hold their assisted Factory wrappers,
   * numbered 2 through 10.
   */
  private static final class UserComponentImpl implements UserComponent {
    Provider<ApplySnippetUC> applySnippetUCProvider;

    Provider<AssignToManagerUC> assignToManagerUCProvider;

    Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider;

    Provider<ChangeLcBehaviorUC> changeLcBehaviorUCProvider;

    ConversationListViewModel_Factory conversationListViewModelProvider;

    ConversationViewModel_Factory conversationViewModelProvider;

    ConversationsListMainViewModelDelegate_Factory conversationsListMainViewModelDelegateProvider;

    Provider<ConversationsRepositoryFactoryImpl> conversationsRepositoryFactoryImplProvider;

    Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider;

    Provider<DeleteSnippetUC> deleteSnippetUCProvider;

    Provider<PauseAutomationMenuViewModel.Factory> factoryProvider10;

    Provider<ConversationsListMainViewModelDelegate.Factory> factoryProvider2;

    Provider<ConversationListViewModel.Factory> factoryProvider3;

    Provider<LabelsMenuViewModel.Factory> factoryProvider4;

    Provider<ConversationViewModel.Factory> factoryProvider5;

    Provider<SelectFlowViewModel.Factory> factoryProvider6;

    Provider<SelectSnippetViewModel.Factory> factoryProvider7;

    Provider<NotificationsSettingsViewModel.Factory> factoryProvider8;

    Provider<LiveChatSettingsViewModel.Factory> factoryProvider9;

    Provider<FlowRepository> flowRepositoryProvider;

    Provider<GetMessageByMidUC> getMessageByMidUCProvider;

    LabelsMenuViewModel_Factory labelsMenuViewModelProvider;

    LiveChatSettingsViewModel_Factory liveChatSettingsViewModelProvider;

    Provider<LoadConversationUC> loadConversationUCProvider;

    Provider<LoadFlowsUC> loadFlowsUCProvider;

    Provider<LoadMessagesUC> loadMessagesUCProvider;

    Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider;

    Provider<LoadSmsPricingUC> loadSmsPricingUCProvider;

    Provider<LoadSnippetsUC> loadSnippetsUCProvider;

    Provider<LoadUserProfileUC> loadUserProfileUCProvider;

    Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider;

    Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider;

    NotificationsSettingsViewModel_Factory notificationsSettingsViewModelProvider;

    Provider<ObserveConversationUC> observeConversationUCProvider;

    Provider<ObserveConversationWithLabelsUC> observeConversationWithLabelsUCProvider;

    Provider<ObserveMessagesV2UC> observeMessagesV2UCProvider;

    Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider;

    Provider<ObservePageFlowUC> observePageFlowUCProvider;

    Provider<ObservePageUC> observePageUCProvider;

    Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider;

    Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider;

    Provider<PageLocalStore> pageLocalStoreProvider;

    Provider<PageRepository> pageRepositoryProvider;

    PauseAutomationMenuViewModel_Factory pauseAutomationMenuViewModelProvider;

    Provider<PauseAutomationUC> pauseAutomationUCProvider;

    Provider<ConversationFilterRepositoryFactory> provideConversationFilterRepositoryFactoryProvider;

    Provider<ConversationsRepositoryFactory> provideConversationsRepositoryFactoryProvider;

    Provider<RefreshPermissionsUC> refreshPermissionsUCProvider;

    Provider<ResumeAutomationUC> resumeAutomationUCProvider;

    Provider<SearchSuggestsUC> searchSuggestsUCProvider;

    SelectFlowViewModel_Factory selectFlowViewModelProvider;

    SelectSnippetViewModel_Factory selectSnippetViewModelProvider;

    Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider;

    Provider<ShortcutViewModelImpl> shortcutViewModelImplProvider;

    Provider<UnassignUC> unassignUCProvider;

    Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider;

    Provider<UpdatePushNotificationSettingsUC> updatePushNotificationSettingsUCProvider;

    /**
     * Parent graph. Providers read through it come from the application component, not from this
     * user component.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Each create call copies the provider references it is given at that moment, so the order of
     * statements matters. Any field passed here must already be assigned:
     * observePageFlowUCProvider, pageRepositoryProvider,
     * provideConversationFilterRepositoryFactoryProvider and
     * conversationsRepositoryFactoryImplProvider. A later assignment would not reach factories
     * that were already built.
     */
    private void initialize5() {
      // Wrapping in DoubleCheck caches the first instance, so every consumer of
      // ConversationsRepositoryFactory in this user component gets the same object. The
      // implementation provider is read here, once, so it must already be assigned when this
      // method runs. If it were still null, the cached provider would hold null.
      this.provideConversationsRepositoryFactoryProvider = DoubleCheck.provider((Provider) conversationsRepositoryFactoryImplProvider);
      this.conversationsListMainViewModelDelegateProvider = ConversationsListMainViewModelDelegate_Factory.create(observePageFlowUCProvider, appComponentImpl.provideFeatureTogglesProvider, appComponentImpl.provideLabelAssignmentFinishedFlowProvider, provideConversationsRepositoryFactoryProvider, provideConversationFilterRepositoryFactoryProvider);
      // The *_Factory_Impl wrapper turns the view-model factory into a provider of its assisted
      // Factory interface. Callers supply the runtime arguments when they create the object, and
      // everything else comes from the providers captured here.
      this.factoryProvider2 = ConversationsListMainViewModelDelegate_Factory_Impl.createFactoryProvider(conversationsListMainViewModelDelegateProvider);
      // appComponentImpl.factoryProvider7 is the parent component's field, not this class's
      // factoryProvider7, which is assigned later in initialize6. The same
      // pushMessageDispatcherProvider fills two separate parameters, so both receive objects from
      // one binding. The raw casts let implementation-typed providers fill parameters declared
      // with another type, and that check is unchecked at compile time.
      this.conversationListViewModelProvider = ConversationListViewModel_Factory.create(factoryProvider2, (Provider) appComponentImpl.factoryProvider7, (Provider) appComponentImpl.pushMessageDispatcherProvider, (Provider) appComponentImpl.pushMessageDispatcherProvider, appComponentImpl.notificationsPermissionContextProvider, (Provider) appComponentImpl.askToRateRepositoryImplProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.foregroundCheckerProvider);
      this.factoryProvider3 = ConversationListViewModel_Factory_Impl.createFactoryProvider(conversationListViewModelProvider);
      this.loadConversationUCProvider = LoadConversationUC_Factory.create(pageRepositoryProvider);
      this.observeConversationWithLabelsUCProvider = ObserveConversationWithLabelsUC_Factory.create(pageRepositoryProvider);
      this.changeConversationStatusUCProvider = ChangeConversationStatusUC_Factory.create(pageRepositoryProvider);
      this.markConversationAsReadUCProvider = MarkConversationAsReadUC_Factory.create(pageRepositoryProvider);
      this.assignToManagerUCProvider = AssignToManagerUC_Factory.create(pageRepositoryProvider);
      this.unassignUCProvider = UnassignUC_Factory.create(pageRepositoryProvider);
      this.loadSmsPricingUCProvider = LoadSmsPricingUC_Factory.create(appComponentImpl.provideUserPrefsProvider);
      this.observeSmsPricesUCProvider = ObserveSmsPricesUC_Factory.create(appComponentImpl.configRepositoryProvider);
      this.observeConversationUCProvider = ObserveConversationUC_Factory.create(pageRepositoryProvider);
      // This also reads the parent's factoryProvider7, so the labels menu does not depend on this
      // component's snippet factory, which is still unassigned at this point.
      this.labelsMenuViewModelProvider = LabelsMenuViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, observeConversationUCProvider, (Provider) appComponentImpl.factoryProvider7);
      this.factoryProvider4 = LabelsMenuViewModel_Factory_Impl.createFactoryProvider(labelsMenuViewModelProvider);
      this.conversationViewModelProvider = ConversationViewModel_Factory.create(observePageFlowUCProvider, loadConversationUCProvider, observeConversationWithLabelsUCProvider, changeConversationStatusUCProvider, markConversationAsReadUCProvider, assignToManagerUCProvider, unassignUCProvider, loadSmsPricingUCProvider, appComponentImpl.provideAnalyticsProvider, observeSmsPricesUCProvider, appComponentImpl.provideInfoItemsRepositoryProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideFeatureTogglesProvider, factoryProvider4);
      this.factoryProvider5 = ConversationViewModel_Factory_Impl.createFactoryProvider(conversationViewModelProvider);
      // FlowRepository is cached per user component. loadFlowsUCProvider, and through it
      // SearchSuggestsUC, therefore share one repository instance. The unwrapped use-case
      // providers create a new use case on every get().
      this.flowRepositoryProvider = DoubleCheck.provider(FlowRepository_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider));
      this.loadFlowsUCProvider = LoadFlowsUC_Factory.create(flowRepositoryProvider);
      this.observeOnboardingStoryUCProvider = ObserveOnboardingStoryUC_Factory.create(appComponentImpl.provideStoriesRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      MarkOnboardingStoryAsReadUC_Factory markOnboardingStoryAsReadUCFactory = MarkOnboardingStoryAsReadUC_Factory.create(appComponentImpl.provideStoriesRepositoryProvider);
      // The same factory object is stored in the field and passed directly below. The view model
      // and any reader of markOnboardingStoryAsReadUCProvider therefore use one provider.
      this.markOnboardingStoryAsReadUCProvider = markOnboardingStoryAsReadUCFactory;
      this.selectFlowViewModelProvider = SelectFlowViewModel_Factory.create(loadFlowsUCProvider, observeOnboardingStoryUCProvider, markOnboardingStoryAsReadUCFactory, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider6 = SelectFlowViewModel_Factory_Impl.createFactoryProvider(selectFlowViewModelProvider);
      // Assigned last here because initialize6 reads it twice, for SelectSnippetViewModel and
      // SearchSuggestsUC.
      this.loadSnippetsUCProvider = LoadSnippetsUC_Factory.create(appComponentImpl.snippetRepositoryProvider);
    }

    /**
     * Must run after initialize5. It reads loadSnippetsUCProvider (set as the last step of
     * initialize5) and loadFlowsUCProvider (also from initialize5). If the order were swapped,
     * SelectSnippetViewModel and SearchSuggestsUC would be built around null providers.
     */
    private void initialize6() {
      this.deleteSnippetUCProvider = DeleteSnippetUC_Factory.create(appComponentImpl.snippetRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      // The mapper factory has no dependencies and is unscoped, so each SelectSnippetViewModel
      // built through it receives a new mapper.
      this.selectSnippetViewModelProvider = SelectSnippetViewModel_Factory.create(SelectSnippetMapper_Factory.create(), loadSnippetsUCProvider, deleteSnippetUCProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider7 = SelectSnippetViewModel_Factory_Impl.createFactoryProvider(selectSnippetViewModelProvider);
      this.updatePushNotificationSettingsUCProvider = UpdatePushNotificationSettingsUC_Factory.create(pageRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      // observePageUCProvider must be assigned before this method runs. It is read here and again
      // for LiveChatSettingsViewModel.
      this.notificationsSettingsViewModelProvider = NotificationsSettingsViewModel_Factory.create((Provider) appComponentImpl.pushMessageDispatcherProvider, updatePushNotificationSettingsUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, observePageUCProvider);
      this.factoryProvider8 = NotificationsSettingsViewModel_Factory_Impl.createFactoryProvider(notificationsSettingsViewModelProvider);
      ChangeLcBehaviorUC_Factory changeLcBehaviorUCFactory = ChangeLcBehaviorUC_Factory.create(pageRepositoryProvider);
      // As with the onboarding-story factory, one ChangeLcBehaviorUC factory instance is both
      // stored in the field and handed to the settings view model.
      this.changeLcBehaviorUCProvider = changeLcBehaviorUCFactory;
      this.liveChatSettingsViewModelProvider = LiveChatSettingsViewModel_Factory.create(observePageUCProvider, changeLcBehaviorUCFactory, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider9 = LiveChatSettingsViewModel_Factory_Impl.createFactoryProvider(liveChatSettingsViewModelProvider);
      this.loadMessagesUCProvider = LoadMessagesUC_Factory.create(pageRepositoryProvider);
      this.observeMessagesV2UCProvider = ObserveMessagesV2UC_Factory.create(pageRepositoryProvider);
      this.shortcutViewModelImplProvider = ShortcutViewModelImpl_Factory.create(appComponentImpl.provideAnalyticsProvider);
      // Depends on loadUserProfileUCProvider, which must be assigned before this method runs; only
      // the snippet and flow providers come from initialize5.
      this.searchSuggestsUCProvider = SearchSuggestsUC_Factory.create(loadSnippetsUCProvider, loadUserProfileUCProvider, loadFlowsUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.applySnippetUCProvider = ApplySnippetUC_Factory.create(appComponentImpl.snippetRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      this.shareMessageOnboardingInfoBannerUCProvider = ShareMessageOnboardingInfoBannerUC_Factory.create(appComponentImpl.provideUserPrefsProvider);
      this.createOrUpdateSnippetUCProvider = CreateOrUpdateSnippetUC_Factory.create(appComponentImpl.snippetRepositoryProvider);
      this.loadScheduledMessagesUCProvider = LoadScheduledMessagesUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      this.observeScheduledMessagesUCProvider = ObserveScheduledMessagesUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      this.updatePageIsSeatUCProvider = UpdatePageIsSeatUC_Factory.create(pageRepositoryProvider, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider);
      this.refreshPermissionsUCProvider = RefreshPermissionsUC_Factory.create(pageRepositoryProvider);
      // This is the only use case here built on PageLocalStore instead of PageRepository.
      // pageLocalStoreProvider must already be set.
      this.getMessageByMidUCProvider = GetMessageByMidUC_Factory.create(pageLocalStoreProvider);
      this.pauseAutomationUCProvider = PauseAutomationUC_Factory.create(pageRepositoryProvider);
      this.resumeAutomationUCProvider = ResumeAutomationUC_Factory.create(pageRepositoryProvider);
      this.pauseAutomationMenuViewModelProvider = PauseAutomationMenuViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, pauseAutomationUCProvider, resumeAutomationUCProvider);
      this.factoryProvider10 = PauseAutomationMenuViewModel_Factory_Impl.createFactoryProvider(pauseAutomationMenuViewModelProvider);
    }
  }
}
