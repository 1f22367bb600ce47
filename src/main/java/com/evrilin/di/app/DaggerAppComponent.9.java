package com.evrilin.di.app;

import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostViewModel;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostViewModel_Factory;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostViewModel_Factory_Impl;
import com.evrilin.ui.automations.storyreplies.selectstory.domain.LoadIgStoriesUC;
import com.evrilin.ui.automations.storyreplies.selectstory.domain.LoadIgStoriesUC_Factory;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel_Factory;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel_Factory_Impl;
import com.evrilin.ui.home.data.HomeRepository;
import com.evrilin.ui.home.data.HomeRepository_Factory;
import com.evrilin.ui.home.domain.LoadHomeDataUC;
import com.evrilin.ui.home.domain.LoadHomeDataUC_Factory;
import com.evrilin.ui.home.presentation.HomeViewModel;
import com.evrilin.ui.home.presentation.HomeViewModel_Factory;
import com.evrilin.ui.home.presentation.HomeViewModel_Factory_Impl;
import com.evrilin.ui.livechat.addresssearch.base.domain.GetLocationSuggestsUC;
import com.evrilin.ui.livechat.addresssearch.base.domain.GetLocationSuggestsUC_Factory;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel_Factory;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel_Factory_Impl;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchViewModel;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchViewModel_Factory;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.ai.domain.AiAssistantEditTextUC;
import com.evrilin.ui.livechat.conversation.ai.domain.AiAssistantEditTextUC_Factory;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantViewModel;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantViewModel_Factory;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.data.ManagersRepositoryFactoryImpl;
import com.evrilin.ui.livechat.conversationlist.filter.manager.data.ManagersRepositoryFactoryImpl_Factory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepositoryFactory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel_Factory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel_Factory_Impl;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel_Factory;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel_Factory_Impl;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel_Factory;
import com.evrilin.ui.stories.previews.domain.LoadStoryPreviewsUC;
import com.evrilin.ui.stories.previews.domain.LoadStoryPreviewsUC_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerAppComponent {
  /**
   * Per-user scope of the graph. App-wide bindings come from appComponentImpl, and everything held
   * in these fields belongs to this instance only, so it goes away with it.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final AppComponentImpl appComponentImpl;

    Provider<AiAssistantEditTextUC> aiAssistantEditTextUCProvider;

    Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider;

    Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider;

    Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider;

    ScheduledMessagesListViewModel_Factory scheduledMessagesListViewModelProvider;

    Provider<LoadStoryPreviewsUC> loadStoryPreviewsUCProvider;

    Provider<HomeRepository> homeRepositoryProvider;

    Provider<LoadHomeDataUC> loadHomeDataUCProvider;

    HomeViewModel_Factory homeViewModelProvider;

    Provider<LoadIgPostsUC> loadIgPostsUCProvider;

    SelectPostViewModel_Factory selectPostViewModelProvider;

    Provider<LoadIgStoriesUC> loadIgStoriesUCProvider;

    SelectStoryViewModel_Factory selectStoryViewModelProvider;

    LivechatAiAssistantViewModel_Factory livechatAiAssistantViewModelProvider;

    Provider<ManagersRepositoryFactoryImpl> managersRepositoryFactoryImplProvider;

    Provider<ManagersRepositoryFactory> provideManagersRepositoryFactoryProvider;

    Provider<ConversationFilterRepositoryFactory> provideConversationFilterRepositoryFactoryProvider;

    ManagerConversationFilterViewModel_Factory managerConversationFilterViewModelProvider;

    Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider;

    AddressSearchViewModel_Factory addressSearchViewModelProvider;

    AddressSearchConfirmationViewModel_Factory addressSearchConfirmationViewModelProvider;

    Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider;

    Provider<DeleteSnippetUC> deleteSnippetUCProvider;

    Provider<ObservePageFlowUC> observePageFlowUCProvider;

    EditSnippetViewModel_Factory editSnippetViewModelProvider;

    /**
     * Providers of the view model Factory interfaces, built from the matching _Factory fields in
     * initialize10.
     */
    Provider<ScheduledMessagesListViewModel.Factory> factoryProvider32;

    Provider<HomeViewModel.Factory> factoryProvider33;

    Provider<SelectPostViewModel.Factory> factoryProvider34;

    Provider<SelectStoryViewModel.Factory> factoryProvider35;

    Provider<LivechatAiAssistantViewModel.Factory> factoryProvider36;

    Provider<ManagerConversationFilterViewModel.Factory> factoryProvider37;

    Provider<AddressSearchViewModel.Factory> factoryProvider38;

    Provider<AddressSearchConfirmationViewModel.Factory> factoryProvider39;

    @SuppressWarnings("unchecked")
    private void initialize10() {
    // The load, delete, observe-scheduled and observePageFlow providers are assigned outside this
    // method. They must be set before this call for the same reason.
    this.scheduledMessagesListViewModelProvider = ScheduledMessagesListViewModel_Factory.create(appComponentImpl.provideUserPrefsProvider, loadScheduledMessagesUCProvider, deleteScheduledMessageUCProvider, observeScheduledMessagesUCProvider, this.observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
    // Wraps the view model factory in a provider of the ScheduledMessagesListViewModel.Factory
    // interface. The other factoryProvider fields are filled the same way, each right after its
    // own view model factory.
    this.factoryProvider32 = ScheduledMessagesListViewModel_Factory_Impl.createFactoryProvider(scheduledMessagesListViewModelProvider);
    this.loadStoryPreviewsUCProvider = LoadStoryPreviewsUC_Factory.create(appComponentImpl.provideStoriesRepositoryProvider);
    this.homeRepositoryProvider = HomeRepository_Factory.create(appComponentImpl.provideHomeApiProvider, appComponentImpl.provideApiDispatcherProvider);
    this.loadHomeDataUCProvider = LoadHomeDataUC_Factory.create(homeRepositoryProvider);
    // The raw Provider casts pass implementation-typed providers where the factory expects other
    // provider types. They are the unchecked conversions that the SuppressWarnings on this method
    // covers.
    this.homeViewModelProvider = HomeViewModel_Factory.create(observePageFlowUCProvider, loadStoryPreviewsUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.seenStoriesContextProvider, loadHomeDataUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.igDefaultReplySetupObserverProvider, appComponentImpl.igFollowToDmSetupObserverProvider, appComponentImpl.provideFeatureTogglesProvider, (Provider) appComponentImpl.recentAutomationsRepositoryFactoryImplProvider, (Provider) appComponentImpl.automationActionsRepositoryImplProvider);
    this.factoryProvider33 = HomeViewModel_Factory_Impl.createFactoryProvider(homeViewModelProvider);
    // loadIgPostsUCProvider is assigned outside this method and must already be set when this line
    // runs.
    this.selectPostViewModelProvider = SelectPostViewModel_Factory.create(loadIgPostsUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider34 = SelectPostViewModel_Factory_Impl.createFactoryProvider(selectPostViewModelProvider);
    this.loadIgStoriesUCProvider = LoadIgStoriesUC_Factory.create(appComponentImpl.provideStoryReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
    this.selectStoryViewModelProvider = SelectStoryViewModel_Factory.create(loadIgStoriesUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider35 = SelectStoryViewModel_Factory_Impl.createFactoryProvider(selectStoryViewModelProvider);
    this.aiAssistantEditTextUCProvider = AiAssistantEditTextUC_Factory.create(appComponentImpl.provideAiAssistantApiProvider, appComponentImpl.provideApiDispatcherProvider);
    this.livechatAiAssistantViewModelProvider = LivechatAiAssistantViewModel_Factory.create(aiAssistantEditTextUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider36 = LivechatAiAssistantViewModel_Factory_Impl.createFactoryProvider(livechatAiAssistantViewModelProvider);
    this.managersRepositoryFactoryImplProvider = ManagersRepositoryFactoryImpl_Factory.create(appComponentImpl.pageRemoteStoreProvider);
    // DoubleCheck memoizes the first instance, so each user component builds only one
    // ManagersRepositoryFactory and shares it across threads. The unscoped providers in this
    // method build a new object on every get().
    this.provideManagersRepositoryFactoryProvider = DoubleCheck.provider(managersRepositoryFactoryImplProvider);
    // provideConversationFilterRepositoryFactoryProvider is not assigned in this method. It has to
    // be set before this method runs, or the view model factory receives null.
    this.managerConversationFilterViewModelProvider = ManagerConversationFilterViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, provideManagersRepositoryFactoryProvider, provideConversationFilterRepositoryFactoryProvider, appComponentImpl.provideUserPrefsProvider);
    this.factoryProvider37 = ManagerConversationFilterViewModel_Factory_Impl.createFactoryProvider(managerConversationFilterViewModelProvider);
    this.getLocationSuggestsUCProvider = GetLocationSuggestsUC_Factory.create(appComponentImpl.provideAddressRepositoryProvider);
    this.addressSearchViewModelProvider = AddressSearchViewModel_Factory.create(appComponentImpl.provideUserApproximateLocationRepositoryProvider, appComponentImpl.provideAddressRepositoryProvider, getLocationSuggestsUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider38 = AddressSearchViewModel_Factory_Impl.createFactoryProvider(addressSearchViewModelProvider);
    this.addressSearchConfirmationViewModelProvider = AddressSearchConfirmationViewModel_Factory.create(appComponentImpl.provideAddressRepositoryProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider39 = AddressSearchConfirmationViewModel_Factory_Impl.createFactoryProvider(addressSearchConfirmationViewModelProvider);
    // Captures the snippet create, update and delete providers, which are not assigned in this
    // method. Unlike the other view model factories here, no factoryProvider wrapper is made for
    // it in this method.
    this.editSnippetViewModelProvider = EditSnippetViewModel_Factory.create(createOrUpdateSnippetUCProvider, deleteSnippetUCProvider, this.observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
    }

  }
}
