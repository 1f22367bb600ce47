package com.evrilin.di.app;
import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.api.service.ws.WebSocketCredentials;
import com.evrilin.data.repository.messages.MessagesRepository;
import com.evrilin.data.repository.messages.MessagesRepository_Factory;
import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageLocalStore_Factory;
import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.data.repository.page.PageRepository_Factory;
import com.evrilin.data.repository.user.UsersRepository;
import com.evrilin.data.repository.user.UsersRepository_Factory;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.CheckAskToRateUC;
import com.evrilin.domain.usecase.CheckAskToRateUC_Factory;
import com.evrilin.domain.usecase.CreateTagUC;
import com.evrilin.domain.usecase.CreateTagUC_Factory;
import com.evrilin.domain.usecase.LoadUserProfileUC;
import com.evrilin.domain.usecase.LoadUserProfileUC_Factory;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC_Factory;
import com.evrilin.domain.usecase.SearchAudienceUC;
import com.evrilin.domain.usecase.SearchAudienceUC_Factory;
import com.evrilin.domain.usecase.SearchMessagesUC;
import com.evrilin.domain.usecase.SearchMessagesUC_Factory;
import com.evrilin.domain.usecase.SelectPageUC;
import com.evrilin.domain.usecase.SelectPageUC_Factory;
import com.evrilin.domain.usecase.SelectSequenceUC;
import com.evrilin.domain.usecase.SelectSequenceUC_Factory;
import com.evrilin.domain.usecase.SelectTagUC;
import com.evrilin.domain.usecase.SelectTagUC_Factory;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC_Factory;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObservePageUC_Factory;
import com.evrilin.domain.usecase.observe.ObservePagesUC;
import com.evrilin.domain.usecase.observe.ObservePagesUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveUnreadConversationCountUC;
import com.evrilin.domain.usecase.observe.ObserveUnreadConversationCountUC_Factory;
import com.evrilin.ui.audience.base.data.AudienceRepository;
import com.evrilin.ui.audience.base.data.AudienceRepository_Factory;
import com.evrilin.ui.audience.base.domain.CheckAudienceInfoUC;
import com.evrilin.ui.audience.base.domain.CheckAudienceInfoUC_Factory;
import com.evrilin.ui.audience.base.domain.LoadAudienceUC;
import com.evrilin.ui.audience.base.domain.LoadAudienceUC_Factory;
import com.evrilin.ui.audience.base.domain.LoadSmartSegmentsUC;
import com.evrilin.ui.audience.base.domain.LoadSmartSegmentsUC_Factory;
import com.evrilin.ui.audience.base.presentation.AudienceViewModel;
import com.evrilin.ui.audience.base.presentation.AudienceViewModel_Factory;
import com.evrilin.ui.audience.bulk.domain.BulkActionUC;
import com.evrilin.ui.audience.bulk.domain.BulkActionUC_Factory;
import com.evrilin.ui.audience.bulk.presentation.BulkActionsViewModelImpl;
import com.evrilin.ui.audience.bulk.presentation.BulkActionsViewModelImpl_Factory;
import com.evrilin.ui.main.MainViewModel;
import com.evrilin.ui.main.MainViewModel_Factory;
import com.evrilin.ui.page.rate.RateViewModel;
import com.evrilin.ui.page.rate.RateViewModel_Factory;
import com.evrilin.ui.page.search.messages.SearchMessagesViewModel;
import com.evrilin.ui.page.search.messages.SearchMessagesViewModel_Factory;
import com.evrilin.ui.profile.base.domain.DeleteUserDataUC;
import com.evrilin.ui.profile.base.domain.DeleteUserDataUC_Factory;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC_Factory;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC_Factory;
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel;
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel_Factory;
import com.evrilin.ui.profile.channels.base.domain.GetUserLocalUC;
import com.evrilin.ui.profile.channels.base.domain.GetUserLocalUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromEmailUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromEmailUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC_Factory;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsMapper_Factory;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl_Factory;
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC;
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC_Factory;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesViewModel;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesViewModel_Factory;
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC;
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC_Factory;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsViewModel;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsViewModel_Factory;
import com.evrilin.ui.selectpage.presentation.SelectPageViewModel;
import com.evrilin.ui.selectpage.presentation.SelectPageViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Holds the component implementations that build the app's object graph; callers get objects
 * through these, not by constructing the classes directly.
 */
public final class DaggerAppComponent {

  /**
   * Graph for a logged-in user. Providers wrapped in DoubleCheck cache one instance per
   * UserComponentImpl, so a new instance of this class starts with fresh repositories and a fresh
   * WebSocket client. Unwrapped providers build a new object on every get().
   */
  private static final class UserComponentImpl implements UserComponent {
    Provider<PageLocalStore> pageLocalStoreProvider;

    Provider<PageRepository> pageRepositoryProvider;

    Provider<ObservePagesUC> observePagesUCProvider;

    Provider<SelectPageUC> selectPageUCProvider;

    Provider<SelectPageViewModel> selectPageViewModelProvider;

    Provider<OkHttpClient> provideWebSocketOkHttpClientProvider;

    Provider<WebSocketApi> provideWebSocketApiProvider;

    Provider<WebSocketCredentials> provideWebSocketCredentialsProvider;

    Provider<CoroutineDispatcher> provideWebSocketDispatcherProvider;

    Provider<WebSocketClient> provideWebSocketClientProvider;

    Provider<ObservePageFlowUC> observePageFlowUCProvider;

    Provider<ObservePageUC> observePageUCProvider;

    Provider<ObserveUnreadConversationCountUC> observeUnreadConversationCountUCProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<CheckAskToRateUC> checkAskToRateUCProvider;

    Provider<RateViewModel> rateViewModelProvider;

    Provider<UsersRepository> usersRepositoryProvider;

    Provider<LoadUserProfileUC> loadUserProfileUCProvider;

    Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

    Provider<SelectTagUC> selectTagUCProvider;

    Provider<SelectSequenceUC> selectSequenceUCProvider;

    Provider<DeleteUserDataUC> deleteUserDataUCProvider;

    Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider;

    Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider;

    Provider<UnsubscribeFromEmailUC> unsubscribeFromEmailUCProvider;

    Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider;

    Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider;

    Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider;

    Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider;

    Provider<GetUserLocalUC> getUserLocalUCProvider;

    Provider<ChannelsViewModelImpl> channelsViewModelImplProvider;

    Provider<UserProfileViewModel> userProfileViewModelProvider;

    Provider<SearchMessagesUC> searchMessagesUCProvider;

    Provider<SearchMessagesViewModel> searchMessagesViewModelProvider;

    Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider;

    Provider<CreateTagUC> createTagUCProvider;

    Provider<ObserveSearchUsedUC> observeSearchUsedUCProvider;

    Provider<SetSearchUsedUC> setSearchUsedUCProvider;

    Provider<EditTagsViewModel> editTagsViewModelProvider;

    Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider;

    Provider<EditSequencesViewModel> editSequencesViewModelProvider;

    Provider<LoadAudienceUC> loadAudienceUCProvider;

    Provider<LoadSmartSegmentsUC> loadSmartSegmentsUCProvider;

    Provider<BulkActionUC> bulkActionUCProvider;

    Provider<BulkActionsViewModelImpl> bulkActionsViewModelImplProvider;

    Provider<CheckAudienceInfoUC> checkAudienceInfoUCProvider;

    Provider<AudienceViewModel> audienceViewModelProvider;

    Provider<SearchAudienceUC> searchAudienceUCProvider;

    Provider<AudienceRepository> audienceRepositoryProvider;

    Provider<MessagesRepository> messagesRepositoryProvider;

    /**
     * Parent graph whose provider fields are read during initialize() and initialize2(). Those
     * fields must already be assigned when either method runs, or a null provider is captured for
     * good.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Order matters. Each factory keeps the provider it is handed at create time, so a field must
     * be assigned above any line that passes it on. This method must run before initialize2(),
     * which reads usersRepositoryProvider, pageRepositoryProvider and selectTagUCProvider from
     * here.
     */
    private void initialize() {
      // Not cached. PageRepository and the WebSocket client each get their own PageLocalStore
      // instance when they are first built, and the two are not shared.
      this.pageLocalStoreProvider = PageLocalStore_Factory.create(appComponentImpl.provideDatabaseProvider, appComponentImpl.provideDatabaseDispatcherProvider);
      // Cached, so the WebSocket client, the unread-count use case and the sequences use case all
      // share one PageRepository within this component.
      this.pageRepositoryProvider = DoubleCheck.provider(PageRepository_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider));
      // Cached. SelectPageViewModel and MainViewModel share this one instance.
      this.observePagesUCProvider = DoubleCheck.provider(ObservePagesUC_Factory.create(appComponentImpl.pagesRepositoryProvider));
      this.selectPageUCProvider = SelectPageUC_Factory.create(appComponentImpl.provideUserPrefsProvider, appComponentImpl.botTimeZoneRepositoryProvider, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider);
      this.selectPageViewModelProvider = SelectPageViewModel_Factory.create(observePagesUCProvider, selectPageUCProvider, appComponentImpl.provideAnalyticsProvider);
      // A separate OkHttpClient for WebSocket traffic, built once per component with the logging
      // interceptor.
      this.provideWebSocketOkHttpClientProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketOkHttpClientFactory.create(appComponentImpl.provideHttpLoggingInterceptorProvider));
      this.provideWebSocketApiProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketApiFactory.create(appComponentImpl.provideProcessLifecycleOwnerProvider, appComponentImpl.connectivityCheckerProvider, provideWebSocketOkHttpClientProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.provideUserPrefsProvider));
      this.provideWebSocketCredentialsProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketCredentialsFactory.create(appComponentImpl.provideUserPrefsProvider));
      this.provideWebSocketDispatcherProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketDispatcherFactory.create());
      // Reads pageLocalStoreProvider, pageRepositoryProvider and the four WebSocket providers
      // above, so all of them must be assigned first. The raw Provider cast lets the parent's
      // provider match this factory's parameter type. Cached, so every MainViewModel from this
      // component talks through the same client.
      this.provideWebSocketClientProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketClientFactory.create(provideWebSocketApiProvider, provideWebSocketCredentialsProvider, pageLocalStoreProvider, (Provider) appComponentImpl.factoryProvider7, appComponentImpl.provideLabelAssignmentFinishedFlowProvider, pageRepositoryProvider, provideWebSocketDispatcherProvider, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider));
      this.observePageFlowUCProvider = ObservePageFlowUC_Factory.create(appComponentImpl.pagesRepositoryProvider);
      // Reads observePageFlowUCProvider from the line above. Neither is cached, so each
      // ObservePageUC gets its own ObservePageFlowUC.
      this.observePageUCProvider = ObservePageUC_Factory.create(observePageFlowUCProvider);
      this.observeUnreadConversationCountUCProvider = ObserveUnreadConversationCountUC_Factory.create(pageRepositoryProvider);
      // Unscoped. Each get() builds a new MainViewModel, but the WebSocket client, PageRepository
      // and ObservePagesUC behind it are shared.
      this.mainViewModelProvider = MainViewModel_Factory.create(provideWebSocketClientProvider, selectPageUCProvider, observePageUCProvider, observeUnreadConversationCountUCProvider, appComponentImpl.seenStoriesContextProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.externalDeeplinksHandlerProvider, observePagesUCProvider);
      this.checkAskToRateUCProvider = CheckAskToRateUC_Factory.create(appComponentImpl.provideUserPrefsProvider);
      this.rateViewModelProvider = RateViewModel_Factory.create(appComponentImpl.foregroundCheckerProvider, checkAskToRateUCProvider, appComponentImpl.provideUserPrefsProvider);
      // Cached. The profile, tag, sequence, unsubscribe and search use cases below all share this
      // one UsersRepository.
      this.usersRepositoryProvider = DoubleCheck.provider(UsersRepository_Factory.create(appComponentImpl.provideConversationsApiProvider, appComponentImpl.provideSubscriberApiProvider, appComponentImpl.provideUsersDaoProvider, appComponentImpl.provideApiDispatcherProvider, appComponentImpl.provideDatabaseDispatcherProvider));
      this.loadUserProfileUCProvider = LoadUserProfileUC_Factory.create(usersRepositoryProvider);
      this.observeBotTimeZoneUCProvider = ObserveBotTimeZoneUC_Factory.create(appComponentImpl.botTimeZoneRepositoryProvider);
      this.selectTagUCProvider = SelectTagUC_Factory.create(usersRepositoryProvider);
      this.selectSequenceUCProvider = SelectSequenceUC_Factory.create(usersRepositoryProvider);
      this.deleteUserDataUCProvider = DeleteUserDataUC_Factory.create(usersRepositoryProvider);
      // The unsubscribe use cases are split between this method and initialize2(). All seven must
      // be assigned before channelsViewModelImplProvider is created there.
      this.unsubscribeFromFacebookUCProvider = UnsubscribeFromFacebookUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromSmsUCProvider = UnsubscribeFromSmsUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromEmailUCProvider = UnsubscribeFromEmailUC_Factory.create(usersRepositoryProvider);
    }

    /**
     * Continues initialize() and depends on providers assigned there, so it must be called after
     * it.
     */
    private void initialize2() {
      this.unsubscribeFromWhatsappUCProvider = UnsubscribeFromWhatsappUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromInstagramUCProvider = UnsubscribeFromInstagramUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromTelegramUCProvider = UnsubscribeFromTelegramUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromTikTokUCProvider = UnsubscribeFromTikTokUC_Factory.create(usersRepositoryProvider);
      this.getUserLocalUCProvider = GetUserLocalUC_Factory.create(usersRepositoryProvider);
      // The mapper factory is passed inline and kept in no field, because nothing else here uses
      // it. Argument order must follow the factory's parameter list. Several arguments share the
      // Provider type, so a swapped pair would still compile.
      this.channelsViewModelImplProvider = ChannelsViewModelImpl_Factory.create(ChannelsMapper_Factory.create(), appComponentImpl.provideAnalyticsProvider, unsubscribeFromFacebookUCProvider, unsubscribeFromSmsUCProvider, unsubscribeFromEmailUCProvider, unsubscribeFromWhatsappUCProvider, unsubscribeFromInstagramUCProvider, unsubscribeFromTelegramUCProvider, unsubscribeFromTikTokUCProvider, getUserLocalUCProvider);
      // channelsViewModelImplProvider is unscoped, so each UserProfileViewModel gets its own
      // ChannelsViewModelImpl.
      this.userProfileViewModelProvider = UserProfileViewModel_Factory.create(loadUserProfileUCProvider, observeBotTimeZoneUCProvider, selectTagUCProvider, selectSequenceUCProvider, deleteUserDataUCProvider, channelsViewModelImplProvider, appComponentImpl.provideAnalyticsProvider);
      // Not cached. Each SearchMessagesUC gets a new MessagesRepository. It must be assigned
      // before the next line reads it.
      this.messagesRepositoryProvider = MessagesRepository_Factory.create(appComponentImpl.provideConversationsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.searchMessagesUCProvider = SearchMessagesUC_Factory.create(messagesRepositoryProvider, usersRepositoryProvider, appComponentImpl.provideAnalyticsProvider);
      this.searchMessagesViewModelProvider = SearchMessagesViewModel_Factory.create(searchMessagesUCProvider, appComponentImpl.provideAnalyticsProvider);
      // The tags repository comes from the parent, while users come from this component's cached
      // repository.
      this.loadTagsWithStateUCProvider = LoadTagsWithStateUC_Factory.create(appComponentImpl.provideTagsRepositoryProvider, usersRepositoryProvider);
      this.createTagUCProvider = CreateTagUC_Factory.create(appComponentImpl.provideTagsRepositoryProvider);
      this.observeSearchUsedUCProvider = ObserveSearchUsedUC_Factory.create(appComponentImpl.searchUsedRepositoryProvider);
      this.setSearchUsedUCProvider = SetSearchUsedUC_Factory.create(appComponentImpl.searchUsedRepositoryProvider);
      // Shares selectTagUCProvider with UserProfileViewModel. The use case itself is unscoped, so
      // each view model gets its own instance.
      this.editTagsViewModelProvider = EditTagsViewModel_Factory.create(loadTagsWithStateUCProvider, selectTagUCProvider, createTagUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
      this.loadSeqsWithStateUCProvider = LoadSeqsWithStateUC_Factory.create(usersRepositoryProvider, pageRepositoryProvider);
      this.editSequencesViewModelProvider = EditSequencesViewModel_Factory.create(loadSeqsWithStateUCProvider, selectSequenceUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
      // Not cached. LoadAudienceUC, LoadSmartSegmentsUC and BulkActionUC each get a separate
      // AudienceRepository when they are built.
      this.audienceRepositoryProvider = AudienceRepository_Factory.create(appComponentImpl.pageRemoteStoreProvider, appComponentImpl.provideUsersDaoProvider, appComponentImpl.provideDatabaseDispatcherProvider);
      this.loadAudienceUCProvider = LoadAudienceUC_Factory.create(audienceRepositoryProvider);
      this.loadSmartSegmentsUCProvider = LoadSmartSegmentsUC_Factory.create(audienceRepositoryProvider);
      this.bulkActionUCProvider = BulkActionUC_Factory.create(audienceRepositoryProvider);
      this.bulkActionsViewModelImplProvider = BulkActionsViewModelImpl_Factory.create(bulkActionUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.checkAudienceInfoUCProvider = CheckAudienceInfoUC_Factory.create(appComponentImpl.provideUserPrefsProvider, appComponentImpl.pagesRepositoryProvider);
      // Takes bulkActionsViewModelImplProvider unscoped, so each AudienceViewModel gets a new
      // BulkActionsViewModelImpl. checkAudienceInfoUCProvider must be assigned above.
      this.audienceViewModelProvider = AudienceViewModel_Factory.create(loadAudienceUCProvider, loadSmartSegmentsUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, bulkActionsViewModelImplProvider, appComponentImpl.provideUserPrefsProvider, checkAudienceInfoUCProvider);
      // Assigned last because no other provider in these two methods reads it.
      this.searchAudienceUCProvider = SearchAudienceUC_Factory.create(usersRepositoryProvider);
    }
  }
}
