package com.evrilin.di.app;

import android.content.Context;
import android.location.Geocoder;
import android.os.Parcelable;

import androidx.core.app.NotificationManagerCompat;
import androidx.credentials.CredentialManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;

import coil3.ImageLoader;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.evrilin.analytics.DeviceIdProvider;
import com.evrilin.analytics.FirebaseTracker;
import com.evrilin.analytics.IpAddressProvider;
import com.evrilin.analytics.EvriLinTracker;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.common.android.download.domain.FileRepository;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;
import com.evrilin.common.navigation.result.NavigationResultStore;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.service.rest.AiAssistantApi;
import com.evrilin.data.api.service.rest.AnalyticsApi;
import com.evrilin.data.api.service.rest.AttachApi;
import com.evrilin.data.api.service.rest.AudienceApi;
import com.evrilin.data.api.service.rest.AuthApi;
import com.evrilin.data.api.service.rest.ConfigApi;
import com.evrilin.data.api.service.rest.ConnectedChannelsApi;
import com.evrilin.data.api.service.rest.CustomFieldsApi;
import com.evrilin.data.api.service.rest.DashboardApi;
import com.evrilin.data.api.service.rest.FlowApi;
import com.evrilin.data.api.service.rest.InvitationApi;
import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.api.service.rest.ScheduledMessagesApi;
import com.evrilin.data.api.service.rest.SequenceApi;
import com.evrilin.data.api.service.rest.SettingsApi;
import com.evrilin.data.api.service.rest.SmartSegmentApi;
import com.evrilin.data.api.service.rest.StoryApi;
import com.evrilin.data.api.service.rest.SubscriberApi;
import com.evrilin.data.api.service.rest.TagsApi;
import com.evrilin.data.api.service.rest.UpdateScreenApi;
import com.evrilin.data.api.service.rest.UserApi;
import com.evrilin.data.api.service.rest.automation.AutomationApi;
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import com.evrilin.data.api.service.rest.automation.FennoZaApi;
import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import com.evrilin.data.api.service.rest.automation.KeywordApi;
import com.evrilin.data.api.service.rest.automation.StoryReplyApi;
import com.evrilin.data.api.service.rest.automation.WidgetApi;
import com.evrilin.data.api.service.rest.snippet.SnippetApi;
import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.MessageSendDataDao;
import com.evrilin.data.db.dao.UsersDao;
import com.evrilin.data.integration.IntercomIntegration;
import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.data.prefs.ConfigPrefs;
import com.evrilin.data.prefs.DevPrefs;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.config.SmsPricingLocalRepository;
import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRemoteStore;
import com.evrilin.data.repository.page.tags.TagsRepository;
import com.evrilin.data.repository.pages.PagesLocalStore;
import com.evrilin.data.repository.pages.PagesRemoteStore;
import com.evrilin.data.repository.pages.PagesRepository;
import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;
import com.evrilin.data.repository.search.SearchUsedRepository;
import com.evrilin.data.repository.snippet.SnippetRepository;
import com.evrilin.data.repository.update.NeedUpdateRepository;
import com.evrilin.domain.UserScopedIntegration;
import com.evrilin.domain.usecase.LogoutUseCase;
import com.evrilin.domain.usecase.NeedUpdateUC;
import com.evrilin.domain.usecase.RefreshConfigUC;
import com.evrilin.domain.usecase.SignInWithFbUc;
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository;
import com.evrilin.domain.usecase.observe.ObserveMyIdUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.push.PushMessageDispatcher;
import com.evrilin.push.PushTokenSyncInitializer;
import com.evrilin.push.SavePushTokenUC;
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroApi;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsApi;
import com.evrilin.ui.automations.list2.base.data.AutomationListApi;
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao;
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsApi;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver;
import com.evrilin.ui.automations.list2.recentautomations.data.RecentAutomationsRepositoryFactoryImpl;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterApi;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsApi;
import com.evrilin.ui.billing.data.BillingIapApi;
import com.evrilin.ui.home.data.HomeApi;
import com.evrilin.ui.launch.LaunchViewModel_Factory;
import com.evrilin.ui.livechat.addresssearch.base.data.LocationRepositoryImpl;
import com.evrilin.ui.livechat.addresssearch.base.domain.ApproximateLocationRepository;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository;
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao;
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao;
import com.evrilin.ui.livechat.common.data.service.ConversationLabelsApi;
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioMediaSource;
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao;
import com.evrilin.ui.livechat.conversation.base.data.SendFileMessageRepositoryImpl;
import com.evrilin.ui.livechat.conversation.base.data.SendingMessagesRepositoryImpl;
import com.evrilin.ui.livechat.conversation.base.domain.SendFileMessageRepository;
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository;
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow;
import com.evrilin.ui.logout.data.LogoutInterceptor;
import com.evrilin.ui.logout.domain.LogoutObserverHolder;
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl;
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext;
import com.evrilin.ui.signin.base.presentation.FbAuthManager;
import com.evrilin.ui.signin.braze.BrazeApi;
import com.evrilin.ui.signin.braze.LoadBrazeTokenUC;
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookApi;
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepositoryFactory;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactoryImpl;
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramApi;
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository;
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder;
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokApi;
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository;
import com.evrilin.ui.signout.SignOutViewModel;
import com.evrilin.ui.stories.base.data.StoriesRepositoryImpl;
import com.evrilin.ui.stories.base.domain.StoriesRepository;
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext;
import com.mobile.analytics.Analytics;
import com.squareup.moshi.Moshi;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Only the nested class is declared here, so this outer class holds no state of its own.
 */
public final class DaggerAppComponent {
  /**
   * Every field is package-private and non-final, so each one is assigned after construction. A
   * field read before its assignment is null, so any code that reads one provider field while
   * building another must run after that field is set.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each field stores a Provider rather than the object. Work to build the object happens only
     * on get(), so holding the field costs nothing until it is read.
     */
    Provider<CredentialManager> provideCredentialManagerProvider;

    /**
     * Unlike its neighbours, this field is typed as the concrete factory class, not as Provider.
     * Code that reads it can use that class's own members as well as get().
     */
    LaunchViewModel_Factory launchViewModelProvider;

    /**
     * A Set holds each handler at most once and promises no iteration order by contract. Code that
     * walks it and stops at the first matching handler must not rely on which handler comes first.
     */
    Provider<Set<ExternalDeeplinkHandler>> setOfExternalDeeplinkHandlerProvider;

    /**
     * A String key maps to at most one value, and a second put under the same key replaces the
     * first. Only objects that implement Parcelable can be stored.
     */
    Provider<Map<String, Parcelable>> provideNavigationParamsContextProvider;

    Provider<NavigationResultStore> provideNavigationResultStoreProvider;

    Provider<FeatureToggles> provideFeatureTogglesProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<ConfigPrefs> provideConfigPrefsProvider;

    /**
     * This is a provider of a provider. get() returns the ApiEndpointProvider object itself, which
     * must then be asked for its value.
     */
    Provider<ApiEndpointProvider> provideApiEndpointProvider;

    Provider<Moshi> provideMoshiProvider;

    Provider<Gson> provideGsonProvider;

    /**
     * Four OkHttpClient fields share one type, so the compiler cannot catch reading the wrong one.
     * The field name alone decides which client a caller receives.
     */
    Provider<OkHttpClient> provideCoilOkHttpClientProvider;

    Provider<ImageLoader> provideCoilImageLoaderProvider;

    Provider<RefreshConfigUC> refreshConfigUCProvider;

    Provider<OkHttpClient> provideRestOkHttpClientProvider;

    Provider<OkHttpClient> provideFileOkHttpClientProvider;

    Provider<OkHttpClient> provideLongTimeoutRestOkHttpClientProvider;

    Provider<DevPrefs> provideDevPrefsProvider;

    /**
     * The Executor and the CoroutineDispatcher for the database are separate fields. Picking one
     * does not give the other.
     */
    Provider<Executor> provideDatabaseExecutorProvider;

    Provider<CoroutineDispatcher> provideDatabaseDispatcherProvider;

    Provider<AppPrefs> provideAppPrefsProvider;

    Provider<Context> provideAppContextProvider;

    Provider<PushMessageDispatcher> pushMessageDispatcherProvider;

    Provider<LoadBrazeTokenUC> loadBrazeTokenUCProvider;

    Provider<SavePushTokenUC> savePushTokenUCProvider;

    /**
     * This field and provideRetrofitProvider2 share one type and differ only by the numeric
     * suffix. Swapping them compiles without error.
     */
    Provider<Retrofit> provideRetrofitProvider;

    Provider<Retrofit> provideRetrofitProvider2;

    /**
     * The long-timeout Retrofit is a third field of the same type, kept apart from the two above
     * only by its name.
     */
    Provider<Retrofit> provideLongTimeoutRetrofitProvider;

    Provider<AppDatabase> provideDatabaseProvider;

    Provider<LifecycleOwner> provideProcessLifecycleOwnerProvider;

    Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;

    /**
     * The API, IO and analytics dispatchers, and the push-op dispatcher further down, are all
     * plain CoroutineDispatcher. Nothing in the type keeps work off the wrong one.
     */
    Provider<CoroutineDispatcher> provideApiDispatcherProvider;

    Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    Provider<CoroutineDispatcher> provideAnalyticsDispatcherProvider;

    Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * The token is a bare String read through get() at use time. A holder of this provider sees
     * whatever get() returns at that moment, not a value captured once.
     */
    Provider<String> provideTokenProvider;

    Provider<MessageSendDataDao> provideMessageSendDataDaoProvider;

    Provider<ApproximateLocationRepository> provideUserApproximateLocationRepositoryProvider;

    Provider<WorkManager> provideWorkManagerProvider;

    Provider<UsersDao> provideUsersDaoProvider;

    /**
     * get() yields a DeviceIdProvider object, not a device id.
     */
    Provider<DeviceIdProvider> provideDeviceIdProvider;

    /**
     * get() yields an IpAddressProvider object, not an address.
     */
    Provider<IpAddressProvider> ipAddressProvider;

    Provider<MarketingAnalytics> provideMarketingAnalyticsProvider;

    Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

    Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    Provider<FirebaseTracker> provideFirebaseTrackerProvider;

    Provider<EvriLinTracker> provideEvriLinTrackerProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<AnalyticsApi> provideAnalyticsApiProvider;

    Provider<SearchUsedRepository> searchUsedRepositoryProvider;

    Provider<CoroutineDispatcher> providePushOpDispatcherProvider;

    Provider<PushTokenSyncInitializer> pushTokenSyncInitializerProvider;

    Provider<Geocoder> provideGeocoderProvider;

    Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    Provider<NotificationsPermissionContext> notificationsPermissionContextProvider;

    Provider<LogoutInterceptor> logoutInterceptorProvider;

    Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * This field and provideRetrofitConverterFactoryProvider2 share one type and differ only by
     * the suffix. The name decides which converter a Retrofit receives.
     */
    Provider<Converter.Factory> provideRetrofitConverterFactoryProvider;

    Provider<Converter.Factory> provideRetrofitConverterFactoryProvider2;

    Provider<SettingsApi> provideSettingsApiProvider;

    Provider<UserPrefs> provideUserPrefsProvider;

    Provider<LogoutObserverHolder> provideLogoutObserverHolderProvider;

    Provider<LogoutViewModelImpl> logoutViewModelImplProvider;

    Provider<SnippetApi> provideSnippetApiProvider;

    Provider<SnippetRepository> snippetRepositoryProvider;

    Provider<TagsRepository> provideTagsRepositoryProvider;

    Provider<ConfigApi> provideConfigApiProvider;

    Provider<UserApi> provideUserApiProvider;

    Provider<PageLocalStore> pageLocalStoreProvider;

    Provider<DashboardApi> provideDashboardApiProvider;

    Provider<TagsApi> provideTagsApiProvider;

    Provider<PageRemoteStore> pageRemoteStoreProvider;

    Provider<ConnectedChannelsApi> provideConnectedChannelsApiProvider;

    Provider<PagesLocalStore> pagesLocalStoreProvider;

    Provider<PagesRemoteStore> pagesRemoteStoreProvider;

    Provider<PagesRepository> pagesRepositoryProvider;

    Provider<AudienceApi> provideAudienceApiProvider;

    Provider<SmartSegmentApi> provideSmartSegmentApiProvider;

    Provider<CustomFieldsApi> provideCustomFieldsApiProvider;

    /**
     * Both the concrete class and the interface are held, here and for the stories,
     * sending-messages and send-file repositories. Code that reads the Impl field depends on the
     * concrete class, and code that reads the interface field depends only on the interface.
     */
    Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    /**
     * The field name says "address" while the type is LocationRepository. Search by type to find
     * its users.
     */
    Provider<LocationRepository> provideAddressRepositoryProvider;

    Provider<RecentLocationsDao> provideRecentLocationsDaoProvider;

    Provider<PlacesClient> providePlacesClientProvider;

    Provider<AuthApi> provideAuthApiProvider;

    /**
     * This field is typed IntercomIntegration, while provideIntercomIntegrationProvider below is
     * typed UserScopedIntegration. The two names differ only by the "provide" prefix, so check the
     * type before reading either one.
     */
    Provider<IntercomIntegration> intercomIntegrationProvider;

    Provider<FbAuthManager> provideFbAuthManagerProvider;

    Provider<SignInWithFbUc> signInWithFbUcProvider;

    Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider;

    /**
     * The Impl provider and provideSignInWithFacebookDelegateFactoryProvider below hold the
     * concrete type and the interface type respectively.
     */
    Provider<SignInWithFacebookDelegateFactoryImpl> signInWithFacebookDelegateFactoryImplProvider;

    Provider<SignOutViewModel> signOutViewModelProvider;

    Provider<ScheduledMessagesApi> provideScheduledMessagesApiProvider;

    Provider<ScheduledMessagesRepository> scheduledMessagesRepositoryProvider;

    Provider<SignInWithFacebookDelegateFactory> provideSignInWithFacebookDelegateFactoryProvider;

    Provider<ConnectInstagramApi> provideConnectInstagramApiProvider;

    Provider<ConnectInstagramRepository> provideConnectInstagramRepositoryProvider;

    Provider<ConnectFacebookApi> provideConnectFacebookApiProvider;

    Provider<ConnectFacebookRepositoryFactory> provideConnectFacebookRepositoryFactoryProvider;

    Provider<ConnectTikTokApi> provideConnectTikTokApiProvider;

    Provider<ConnectTikTokRepository> provideConnectTikTokRepositoryProvider;

    /**
     * The field name says "labels" while the type is ConversationLabelsApi.
     */
    Provider<ConversationLabelsApi> provideLabelsApiProvider;

    Provider<ConversationLabelsDao> provideLabelsDaoProvider;

    Provider<ObserveMyIdUC> observeMyIdUCProvider;

    Provider<LabelAssignmentFinishedFlow> provideLabelAssignmentFinishedFlowProvider;

    /**
     * The field name says "conversations" while the type is LiveChatApi.
     */
    Provider<LiveChatApi> provideConversationsApiProvider;

    Provider<StoryApi> provideStoriesApiProvider;

    Provider<FileRepository> provideFileRepositoryProvider;

    Provider<StoriesRepositoryImpl> storiesRepositoryImplProvider;

    Provider<StoriesRepository> provideStoriesRepositoryProvider;

    Provider<SeenStoriesContext> seenStoriesContextProvider;

    Provider<Cache> provideExoPlayerCacheProvider;

    Provider<AudioMediaSource> provideMediaSourceProvider;

    Provider<HomeApi> provideHomeApiProvider;

    Provider<InfoItemsRepository> provideInfoItemsRepositoryProvider;

    Provider<AutomationApi> provideAutomationApiProvider;

    Provider<BillingIapApi> provideBillingIapApiProvider;

    Provider<SubscriberApi> provideSubscriberApiProvider;

    Provider<KeywordApi> provideKeywordApiProvider;

    Provider<FennoZaApi> provideFennoZaApiProvider;

    Provider<StoryReplyApi> provideStoryReplyApiProvider;

    Provider<DefaultReplyApi> provideDefaultReplyApiProvider;

    Provider<WidgetApi> provideWidgetApiProvider;

    /**
     * The field name says "conversation starters" while the type is IceBreakersApi. Search by type
     * to find its users.
     */
    Provider<IceBreakersApi> provideLanviNiaApiProvider;

    Provider<SmsPricingLocalRepository> smsPricingLocalRepositoryProvider;

    Provider<SyvoTroApi> provideSyvoTroApiProvider;

    /**
     * The field name says "easy automation" while the type is SyvoTroRepository.
     */
    Provider<SyvoTroRepository> provideEasyAutomationRepositoryProvider;

    Provider<BasicAutomationsApi> provideBasicAutomationsApiProvider;

    Provider<AutomationListApi> provideAutomationListApiProvider;

    Provider<AutomationActionsApi> provideAutomationActionsApiProvider;

    Provider<AutomationsListDao> provideAutomationsListDaoProvider;

    Provider<AutomationStarterApi> provideAutomationStarterApiProvider;

    Provider<RecentAutomationsRepositoryFactoryImpl> recentAutomationsRepositoryFactoryImplProvider;

    Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider;

    Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider;

    Provider<NeedUpdateRepository> needUpdateRepositoryProvider;

    Provider<NeedUpdateUC> needUpdateUCProvider;

    Provider<UpdateScreenApi> provideUpdateScreenApiProvider;

    Provider<AttachApi> provideAttachApiProvider;

    /**
     * Fourteen handler fields below share the type ExternalDeeplinkHandler, so the compiler cannot
     * tell them apart. A handler added only as a field here is not part of the Set above unless it
     * is also bound into that Set.
     */
    Provider<ExternalDeeplinkHandler> provideLiveChatConversationDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideHomeDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideContactsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideSettingsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationQuickCampaignDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideStoriesDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAcceptInviteDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideLiveChatDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationTemplatesDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideGoToMobileAppDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideSyvoTroCgtDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideNotifyAdminDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationResultsDeeplinkHandlerProvider;

    Provider<InvitationApi> provideInvitationApiProvider;

    Provider<SequenceApi> provideSequencesApiProvider;

    Provider<FlowApi> provideFlowsApiProvider;

    Provider<AiAssistantApi> provideAiAssistantApiProvider;

    Provider<SendingMessagesRepositoryImpl> sendingMessagesRepositoryImplProvider;

    Provider<SendingMessagesRepository> provideSendingMessagesRepositoryProvider;

    Provider<SendFileMessageRepositoryImpl> sendFileMessageRepositoryImplProvider;

    Provider<SendFileMessageRepository> provideSendFileMessageRepositoryProvider;

    Provider<RecentsDao> provideRecentsDaoProvider;

    /**
     * The Intercom and Clarity fields share the type UserScopedIntegration. The name alone picks
     * which integration a caller gets.
     */
    Provider<UserScopedIntegration> provideIntercomIntegrationProvider;

    Provider<UserScopedIntegration> provideClarityIntegrationProvider;

    Provider<BrazeApi> provideBrazeApiProvider;

    /**
     * The field name says "results" while the type is AutomationMetricsApi.
     */
    Provider<AutomationMetricsApi> provideAutomationResultsApiProvider;
  }
}
