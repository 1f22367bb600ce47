package com.evrilin.di.app;

import android.content.Context;
import android.location.Geocoder;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.evrilin.EvriLinApplication;
import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.interceptor.AcceptLanguageInterceptor_Factory;
import com.evrilin.data.api.interceptor.ApiStandInterceptor;
import com.evrilin.data.api.interceptor.AuthInterceptor;
import com.evrilin.data.api.service.rest.AiAssistantApi;
import com.evrilin.data.api.service.rest.DashboardApi;
import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.api.service.rest.ScheduledMessagesApi;
import com.evrilin.data.api.service.rest.StoryApi;
import com.evrilin.data.api.service.rest.automation.AutomationApi;
import com.evrilin.data.api.service.rest.automation.FennoZaApi;
import com.evrilin.data.api.service.rest.automation.WidgetApi;
import com.evrilin.data.api.service.rest.snippet.SnippetApi;
import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.page.PageRemoteStore;
import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;
import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository_Factory;
import com.evrilin.data.repository.snippet.SnippetRepository;
import com.evrilin.data.repository.snippet.SnippetRepository_Factory;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.di.signin.SignInComponent;
import com.evrilin.di.worker.ListenableWorkerFactory;
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository;
import com.evrilin.ui.asktorate.data.AskToRateRepositoryImpl;
import com.evrilin.ui.asktorate.data.AskToRateRepositoryImpl_Factory;
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroApi;
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroRepositoryImpl;
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroRepositoryImpl_Factory;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsApi;
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsRepositoryImpl;
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsRepositoryImpl_Factory;
import com.evrilin.ui.automations.list2.base.data.AutomationListApi;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import com.evrilin.ui.automations.list2.base.data.AutomationsRepositoryFactoryImpl;
import com.evrilin.ui.automations.list2.base.data.AutomationsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsApi;
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsRepositoryFactoryImpl;
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver_Factory;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver_Factory;
import com.evrilin.ui.automations.list2.recentautomations.data.RecentAutomationsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterApi;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterRepositoryImpl_Factory;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterRepositoryImpl_Factory_Impl;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsApi;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsRepositoryImpl;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsRepositoryImpl_Factory;
import com.evrilin.ui.home.data.HomeApi;
import com.evrilin.ui.livechat.addresssearch.base.data.ApproximateLocationRepositoryImpl;
import com.evrilin.ui.livechat.addresssearch.base.data.ApproximateLocationRepositoryImpl_Factory;
import com.evrilin.ui.livechat.addresssearch.base.data.LocationRepositoryImpl;
import com.evrilin.ui.livechat.addresssearch.base.data.LocationRepositoryImpl_Factory;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository;
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao;
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker;
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioMediaSource;
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao;
import com.evrilin.ui.livechat.conversation.base.data.SendFileMessageRepositoryImpl;
import com.evrilin.ui.livechat.conversation.base.data.SendFileMessageRepositoryImpl_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendFileMessageRepository;
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository;
import com.evrilin.ui.logout.data.LogoutInterceptor;
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext;
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext_Factory;
import com.evrilin.ui.stories.base.data.StoriesRepositoryImpl;
import com.evrilin.ui.stories.base.data.StoriesRepositoryImpl_Factory;
import com.evrilin.ui.stories.base.domain.StoriesRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent {

  /**
   * Holds one provider per binding. Providers wrapped in DoubleCheck.provider hand out a single
   * lazily created instance for the life of this component. The others build a new value on every
   * get(), so whether a field is wrapped decides whether callers share state.
   */
  private static final class AppComponentImpl implements AppComponent {
    Provider<ApiStandInterceptor> apiStandInterceptorProvider;

    Provider<ApproximateLocationRepositoryImpl> approximateLocationRepositoryImplProvider;

    Provider<AskToRateRepositoryImpl> askToRateRepositoryImplProvider;

    Provider<AuthInterceptor> authInterceptorProvider;

    Provider<AutomationActionsRepositoryImpl> automationActionsRepositoryImplProvider;

    Provider<AutomationMetricsRepositoryImpl> automationMetricsRepositoryImplProvider;

    Provider<AutomationsLocalDataStoreImpl> automationsLocalDataStoreImplProvider;

    Provider<AutomationsRepositoryFactoryImpl> automationsRepositoryFactoryImplProvider;

    Provider<BasicAutomationsRepositoryFactoryImpl> basicAutomationsRepositoryFactoryImplProvider;

    Provider<SyvoTroRepositoryImpl> syvoTroRepositoryImplProvider;

    Provider<ForegroundChecker> foregroundCheckerProvider;

    Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider;

    Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider;

    Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    Provider<LogoutInterceptor> logoutInterceptorProvider;

    Provider<NotificationsPermissionContext> notificationsPermissionContextProvider;

    Provider<PageRemoteStore> pageRemoteStoreProvider;

    Provider<LocationRepository> provideAddressRepositoryProvider;

    Provider<AiAssistantApi> provideAiAssistantApiProvider;

    Provider<CoroutineDispatcher> provideApiDispatcherProvider;

    Provider<ApiEndpointProvider> provideApiEndpointProvider;

    Provider<Context> provideAppContextProvider;

    Provider<AutomationActionsApi> provideAutomationActionsApiProvider;

    Provider<AutomationApi> provideAutomationApiProvider;

    Provider<AutomationListApi> provideAutomationListApiProvider;

    Provider<AutomationMetricsApi> provideAutomationResultsApiProvider;

    Provider<AutomationStarterApi> provideAutomationStarterApiProvider;

    Provider<BasicAutomationsApi> provideBasicAutomationsApiProvider;

    Provider<LiveChatApi> provideConversationsApiProvider;

    Provider<DashboardApi> provideDashboardApiProvider;

    Provider<CoroutineDispatcher> provideDatabaseDispatcherProvider;

    Provider<AppDatabase> provideDatabaseProvider;

    Provider<SyvoTroRepository> provideEasyAutomationRepositoryProvider;

    Provider<SyvoTroApi> provideSyvoTroApiProvider;

    Provider<Cache> provideExoPlayerCacheProvider;

    Provider<FennoZaApi> provideFennoZaApiProvider;

    Provider<Geocoder> provideGeocoderProvider;

    Provider<Gson> provideGsonProvider;

    Provider<HomeApi> provideHomeApiProvider;

    Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    Provider<InfoItemsRepository> provideInfoItemsRepositoryProvider;

    Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    Provider<OkHttpClient> provideLongTimeoutRestOkHttpClientProvider;

    Provider<AudioMediaSource> provideMediaSourceProvider;

    Provider<PlacesClient> providePlacesClientProvider;

    Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;

    Provider<RecentLocationsDao> provideRecentLocationsDaoProvider;

    Provider<RecentsDao> provideRecentsDaoProvider;

    Provider<OkHttpClient> provideRestOkHttpClientProvider;

    Provider<Converter.Factory> provideRetrofitConverterFactoryProvider2;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<Retrofit> provideRetrofitProvider2;

    Provider<ScheduledMessagesApi> provideScheduledMessagesApiProvider;

    Provider<SendFileMessageRepository> provideSendFileMessageRepositoryProvider;

    Provider<SendingMessagesRepository> provideSendingMessagesRepositoryProvider;

    Provider<SnippetApi> provideSnippetApiProvider;

    Provider<StoryApi> provideStoriesApiProvider;

    Provider<StoriesRepository> provideStoriesRepositoryProvider;

    Provider<UserPrefs> provideUserPrefsProvider;

    Provider<WidgetApi> provideWidgetApiProvider;

    Provider<WorkManager> provideWorkManagerProvider;

    Provider<ScheduledMessagesRepository> scheduledMessagesRepositoryProvider;

    Provider<SendFileMessageRepositoryImpl> sendFileMessageRepositoryImplProvider;

    Provider<SnippetRepository> snippetRepositoryProvider;

    Provider<StoriesRepositoryImpl> storiesRepositoryImplProvider;

    private void initialize8(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.provideStoriesApiProvider = DoubleCheck.provider(ApiModule_ProvideStoriesApiFactory.create(provideRetrofitProvider));
      // This factory is not wrapped and builds a new StoriesRepositoryImpl on each get(). The next
      // line wraps it, so everything injected with StoriesRepository shares one instance.
      this.storiesRepositoryImplProvider = StoriesRepositoryImpl_Factory.create(provideStoriesApiProvider, provideProcessLifecycleCoroutineScopeProvider, provideApiDispatcherProvider);
      this.provideStoriesRepositoryProvider = DoubleCheck.provider(storiesRepositoryImplProvider);
      this.provideDashboardApiProvider = DoubleCheck.provider(ApiModule_ProvideDashboardApiFactory.create(provideRetrofitProvider));
      this.notificationsPermissionContextProvider = DoubleCheck.provider(NotificationsPermissionContext_Factory.create());
      this.askToRateRepositoryImplProvider = DoubleCheck.provider(AskToRateRepositoryImpl_Factory.create(foregroundCheckerProvider, provideProcessLifecycleCoroutineScopeProvider, provideUserPrefsProvider));
      this.provideInfoItemsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideInfoItemsRepositoryFactory.create());
      this.provideSnippetApiProvider = DoubleCheck.provider(ApiModule_ProvideSnippetApiFactory.create(provideRetrofitProvider));
      // SnippetRepository is built from both the conversations API and the snippet API.
      // provideConversationsApiProvider must be assigned before this line.
      this.snippetRepositoryProvider = DoubleCheck.provider(SnippetRepository_Factory.create(provideConversationsApiProvider, provideSnippetApiProvider, provideApiDispatcherProvider));
      this.provideMediaSourceProvider = DoubleCheck.provider(AppModule_ProvideMediaSourceFactory.create(provideAppContextProvider));
      this.provideScheduledMessagesApiProvider = DoubleCheck.provider(ApiModule_ProvideScheduledMessagesApiFactory.create(provideRetrofitProvider));
      this.scheduledMessagesRepositoryProvider = DoubleCheck.provider(ScheduledMessagesRepository_Factory.create(provideScheduledMessagesApiProvider, provideApiDispatcherProvider));
      this.providePlacesClientProvider = DoubleCheck.provider(AppModule_ProvidePlacesClientFactory.create(provideAppContextProvider));
      this.provideGeocoderProvider = DoubleCheck.provider(AppModule_ProvideGeocoderFactory.create(provideAppContextProvider));
      // Not wrapped: each get() asks the shared AppDatabase for the DAO again. Only the database
      // itself is held once.
      this.provideRecentLocationsDaoProvider = DatabaseDaoModule_ProvideRecentLocationsDaoFactory.create(provideDatabaseProvider);
      // Places lookups and geocoding run on the API dispatcher, while recent locations go through
      // the DAO on the database dispatcher. The two dispatcher providers are passed in that order.
      this.locationRepositoryImplProvider = LocationRepositoryImpl_Factory.create(providePlacesClientProvider, provideGeocoderProvider, provideRecentLocationsDaoProvider, provideApiDispatcherProvider, provideDatabaseDispatcherProvider);
      // The LocationRepository binding is the single shared instance.
      // locationRepositoryImplProvider alone would build a new one per call.
      this.provideAddressRepositoryProvider = DoubleCheck.provider(locationRepositoryImplProvider);
      this.provideRecentsDaoProvider = DatabaseDaoModule_ProvideRecentsDaoFactory.create(provideDatabaseProvider);
      this.provideWorkManagerProvider = DoubleCheck.provider(AppModule_ProvideWorkManagerFactory.create(provideAppContextProvider));
      // provideSendingMessagesRepositoryProvider is read here and must be set before this method
      // runs.
      this.sendFileMessageRepositoryImplProvider = SendFileMessageRepositoryImpl_Factory.create(provideWorkManagerProvider, provideSendingMessagesRepositoryProvider);
      this.provideSendFileMessageRepositoryProvider = DoubleCheck.provider(sendFileMessageRepositoryImplProvider);
      this.provideWidgetApiProvider = DoubleCheck.provider(ApiModule_ProvideWidgetApiFactory.create(provideRetrofitProvider));
      this.provideGsonProvider = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideGsonFactory.create());
      this.provideRetrofitConverterFactoryProvider2 = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideRetrofitConverterFactoryFactory.create(provideGsonProvider));
      // Must come before initialize9, whose first step reads provideRetrofitProvider2.
      this.provideRetrofitProvider2 = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideRetrofitFactory.create(provideApiEndpointProvider, provideRestOkHttpClientProvider, provideRetrofitConverterFactoryProvider2));
    }

    private void initialize9(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // Only SyvoTroApi is built on the second Retrofit. Every other API in these methods uses
      // provideRetrofitProvider.
      this.provideSyvoTroApiProvider = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideSyvoTroApiFactory.create(provideRetrofitProvider2));
      // The repository uses the API dispatcher for network work and the IO dispatcher for other
      // work. It also takes the process-lifecycle scope, so work started there can outlive a
      // screen. automationsLocalDataStoreImplProvider must already be assigned.
      this.syvoTroRepositoryImplProvider = SyvoTroRepositoryImpl_Factory.create(provideSyvoTroApiProvider, provideGsonProvider, provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider, provideIoDispatcherProvider);
      this.provideEasyAutomationRepositoryProvider = DoubleCheck.provider(syvoTroRepositoryImplProvider);
      this.provideAutomationApiProvider = DoubleCheck.provider(ApiModule_ProvideAutomationApiFactory.create(provideRetrofitProvider));
      this.igDefaultReplySetupObserverProvider = DoubleCheck.provider(IgDefaultReplySetupObserver_Factory.create());
      this.provideExoPlayerCacheProvider = DoubleCheck.provider(AppModule_ProvideExoPlayerCacheFactory.create(provideAppContextProvider));
      this.provideStoryReplyApiProvider = DoubleCheck.provider(ApiModule_ProvideStoryReplyApiFactory.create(provideRetrofitProvider));
      this.provideFennoZaApiProvider = DoubleCheck.provider(ApiModule_ProvideFennoZaApiFactory.create(provideRetrofitProvider));
      this.provideHomeApiProvider = DoubleCheck.provider(ApiModule_ProvideHomeApiFactory.create(provideRetrofitProvider));
      this.igFollowToDmSetupObserverProvider = DoubleCheck.provider(IgFollowToDmSetupObserver_Factory.create());
      this.provideAutomationListApiProvider = ApiModule_ProvideAutomationListApiFactory.create(provideRetrofitProvider);
      this.recentAutomationsRepositoryFactoryImplProvider = RecentAutomationsRepositoryFactoryImpl_Factory.create(provideAutomationListApiProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider);
      this.provideAutomationActionsApiProvider = ApiModule_ProvideAutomationActionsApiFactory.create(provideRetrofitProvider);
      this.automationActionsRepositoryImplProvider = AutomationActionsRepositoryImpl_Factory.create(provideAutomationActionsApiProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider);
      // The long-timeout client takes the same interceptors as the regular REST client.
      // AcceptLanguageInterceptor is built from its factory here without a wrapper. Interceptor
      // order in this call is the order the module receives them.
      this.provideLongTimeoutRestOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideLongTimeoutRestOkHttpClientFactory.create(authInterceptorProvider, userAgentInterceptorProvider, provideHttpLoggingInterceptorProvider, logoutInterceptorProvider, apiStandInterceptorProvider, AcceptLanguageInterceptor_Factory.create()));
      // This is a third Retrofit, built on the long-timeout client and the main converter. Only
      // APIs created from it, such as AiAssistantApi on the next line, get the longer timeouts.
      this.provideLongTimeoutRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideLongTimeoutRetrofitFactory.create(provideApiEndpointProvider, provideLongTimeoutRestOkHttpClientProvider, provideRetrofitConverterFactoryProvider));
      this.provideAiAssistantApiProvider = DoubleCheck.provider(ApiModule_ProvideAiAssistantApiFactory.create(provideLongTimeoutRetrofitProvider));
      this.approximateLocationRepositoryImplProvider = ApproximateLocationRepositoryImpl_Factory.create(pageRemoteStoreProvider);
      // The approximate-location binding is a shared instance, while
      // approximateLocationRepositoryImplProvider builds a fresh one per get().
      this.provideUserApproximateLocationRepositoryProvider = DoubleCheck.provider(approximateLocationRepositoryImplProvider);
      this.provideAutomationResultsApiProvider = ApiModule_ProvideAutomationResultsApiFactory.create(provideRetrofitProvider);
      this.automationMetricsRepositoryImplProvider = AutomationMetricsRepositoryImpl_Factory.create(provideAutomationResultsApiProvider, provideApiDispatcherProvider);
      this.automationsRepositoryFactoryImplProvider = AutomationsRepositoryFactoryImpl_Factory.create(provideAutomationListApiProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider);
      this.provideBasicAutomationsApiProvider = ApiModule_ProvideBasicAutomationsApiFactory.create(provideRetrofitProvider);
      this.basicAutomationsRepositoryFactoryImplProvider = BasicAutomationsRepositoryFactoryImpl_Factory.create(provideBasicAutomationsApiProvider, igDefaultReplySetupObserverProvider, igFollowToDmSetupObserverProvider, provideApiDispatcherProvider);
      this.provideAutomationStarterApiProvider = ApiModule_ProvideAutomationStarterApiFactory.create(provideRetrofitProvider);
    }

    /**
     * Runs last: it reads provideAutomationStarterApiProvider, which is assigned at the end of
     * initialize9.
     */
    private void initialize10(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.automationStarterRepositoryImplProvider = AutomationStarterRepositoryImpl_Factory.create(provideAutomationStarterApiProvider, provideIoDispatcherProvider);
      // Callers receive a factory object rather than a repository. The wrapped provider is not
      // DoubleCheck'd, so each repository it produces is a new instance.
      this.factoryProvider8 = AutomationStarterRepositoryImpl_Factory_Impl.createFactoryProvider(automationStarterRepositoryImplProvider);
    }

    @Override
    public SignInComponent.Factory signInComponent() {
      // Each call returns a new factory. Subcomponents built from it resolve shared bindings
      // through this component, so they see the same scoped instances.
      return new SignInComponentFactory(appComponentImpl);
    }

    @Override
    public UserComponent.Factory userComponent() {
      return new UserComponentFactory(appComponentImpl);
    }

    /**
     * Worker classes map to the providers of their factories. The map is immutable and has one
     * entry, so only SendFileMessageWorker resolves here. Any other worker class finds no entry.
     */
    @Override
    public Map<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>> workerFactoryMap(
        ) {
      return ImmutableMap.<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>>of(SendFileMessageWorker.class, ((javax.inject.Provider) (factoryProvider)));
    }
  }
}
