package com.evrilin.di.app;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.credentials.CredentialManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import coil3.ImageLoader;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.evrilin.EvriLinApplication;
import com.evrilin.analytics.DebugTracker;
import com.evrilin.appinitializers.AppInitializer;
import com.evrilin.appinitializers.AppInitializers;
import com.evrilin.appinitializers.AppNeedUpdateChecker;
import com.evrilin.appinitializers.AppSettingsChecker;
import com.evrilin.appinitializers.CoilInitializer;
import com.evrilin.appinitializers.DefaultExceptionHandlerInitializer;
import com.evrilin.appinitializers.FbSdkInitializer;
import com.evrilin.appinitializers.FirebaseRemoteConfigInitializer;
import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.appinitializers.HealthMetricsTrackersInitializer;
import com.evrilin.appinitializers.PlacesInitializer;
import com.evrilin.appinitializers.SelfProfileInitializer;
import com.evrilin.appinitializers.StrictModeInitializer;
import com.evrilin.appinitializers.TimberInitializer;
import com.evrilin.appinitializers.UserScopedIntegrationsInitializer;
import com.evrilin.appinitializers.WaitForDebuggerInitializer;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.interceptor.AcceptLanguageInterceptor_Factory;
import com.evrilin.data.api.interceptor.ApiStandInterceptor;
import com.evrilin.data.api.interceptor.ApiStandInterceptor_Factory;
import com.evrilin.data.api.interceptor.AuthInterceptor;
import com.evrilin.data.api.interceptor.AuthInterceptor_Factory;
import com.evrilin.data.api.interceptor.UserAgentInterceptor;
import com.evrilin.data.api.interceptor.UserAgentInterceptor_Factory;
import com.evrilin.data.api.service.rest.UserApi;
import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.MessageSendDataDao;
import com.evrilin.data.integration.BrazeIntegration;
import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.data.prefs.DevPrefs;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.util.ConnectivityChecker;
import com.evrilin.di.worker.EvrilinWorkerFactory;
import com.evrilin.domain.UserScopedIntegration;
import com.evrilin.domain.usecase.ClearAllUseCase;
import com.evrilin.domain.usecase.SyncPushTokenUC;
import com.evrilin.domain.usecase.UpdateSelfProfileUc;
import com.evrilin.push.PushMessageDispatcher;
import com.evrilin.push.PushTokenSyncInitializer;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsApi;
import com.evrilin.ui.dev.presentation.DevSettingsViewModel;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel;
import com.evrilin.ui.livechat.conversation.base.data.SendingMessagesRepositoryImpl;
import com.evrilin.ui.livechat.conversation.base.data.SendingMessagesRepositoryImpl_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository;
import com.evrilin.ui.logout.data.LogoutInterceptor;
import com.evrilin.ui.logout.data.LogoutInterceptor_Factory;
import com.evrilin.ui.logout.domain.LogoutObserverHolder;
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl;
import com.evrilin.ui.signin.base.presentation.FbAuthManager;
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder;
import com.evrilin.ui.signout.SignOutViewModel;
import com.evrilin.ui.web.WebMessageHandler;
import com.evrilin.ui.web.WebMessageParser;
import com.mobile.analytics.Analytics;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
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
 * Holds the application-wide object graph; all wiring lives in the nested implementation below.
 */
public final class DaggerAppComponent {

  /**
   * Every provider field stays null until the constructor has run all initialize steps. A provider
   * is safe to read only after the step that assigns it.
   */
  private static final class AppComponentImpl implements AppComponent {
    Provider<AcceptInviteViewModel> acceptInviteViewModelProvider;
    Provider<ApiStandInterceptor> apiStandInterceptorProvider;
    Provider<AppNeedUpdateChecker> appNeedUpdateCheckerProvider;
    Provider<AppSettingsChecker> appSettingsCheckerProvider;
    Provider<EvriLinApplication> applicationProvider;
    Provider<AuthInterceptor> authInterceptorProvider;
    Provider<BrazeIntegration> brazeIntegrationProvider;
    Provider<ConnectivityChecker> connectivityCheckerProvider;
    Provider<DefaultExceptionHandlerInitializer> defaultExceptionHandlerInitializerProvider;
    Provider<DevSettingsViewModel> devSettingsViewModelProvider;
    Provider<FbSdkInitializer> fbSdkInitializerProvider;
    Provider<FirebaseRemoteConfigInitializer> firebaseRemoteConfigInitializerProvider;
    Provider<ForegroundChecker> foregroundCheckerProvider;
    Provider<LogoutInterceptor> logoutInterceptorProvider;
    Provider<Analytics> provideAnalyticsProvider;
    Provider<ApiEndpointProvider> provideApiEndpointProvider;
    Provider<Context> provideAppContextProvider;
    Provider<UserScopedIntegration> provideClarityIntegrationProvider;
    Provider<ImageLoader> provideCoilImageLoaderProvider;
    Provider<CredentialManager> provideCredentialManagerProvider;
    Provider<CoroutineDispatcher> provideDatabaseDispatcherProvider;
    Provider<Executor> provideDatabaseExecutorProvider;
    Provider<AppDatabase> provideDatabaseProvider;
    Provider<DevPrefs> provideDevPrefsProvider;
    Provider<FbAuthManager> provideFbAuthManagerProvider;
    Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
    Provider<UserScopedIntegration> provideIntercomIntegrationProvider;
    Provider<CoroutineDispatcher> provideIoDispatcherProvider;
    Provider<LogoutObserverHolder> provideLogoutObserverHolderProvider;
    Provider<MessageSendDataDao> provideMessageSendDataDaoProvider;
    Provider<Moshi> provideMoshiProvider;
    Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;
    Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;
    Provider<LifecycleOwner> provideProcessLifecycleOwnerProvider;
    Provider<OkHttpClient> provideRestOkHttpClientProvider;
    Provider<Converter.Factory> provideRetrofitConverterFactoryProvider;
    Provider<Retrofit> provideRetrofitProvider;
    Provider<SendingMessagesRepository> provideSendingMessagesRepositoryProvider;
    Provider<String> provideTokenProvider;
    Provider<UserApi> provideUserApiProvider;
    Provider<UserPrefs> provideUserPrefsProvider;
    Provider<PushMessageDispatcher> pushMessageDispatcherProvider;
    Provider<PushTokenSyncInitializer> pushTokenSyncInitializerProvider;
    Provider<SendingMessagesRepositoryImpl> sendingMessagesRepositoryImplProvider;
    Provider<SignOutViewModel> signOutViewModelProvider;
    Provider<StrictModeInitializer> strictModeInitializerProvider;
    Provider<SyncPushTokenUC> syncPushTokenUCProvider;
    Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider;
    Provider<TimberInitializer> timberInitializerProvider;
    Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider;
    Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The deeplink modules and the application instance are the only external inputs. Everything
     * else is built from them or from module factories.
     */
    AppComponentImpl(
        AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        EvriLinApplication applicationParam) {

      // The initialize steps must run in this order. Later steps pass provider fields set by
      // earlier ones into new factories, and a factory built while a field is still null keeps
      // that null.
      initialize(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize2(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize3(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize4(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize5(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize6(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize7(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize8(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize9(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize10(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
    }

    /**
     * Calls the module method directly on each invocation, so nothing here caches the result. The
     * same holds for the other unscoped helpers in this class, such as userPrefs(), appPrefs() and
     * apiEndpointProvider().
     */
    DevPrefs devPrefs() {
      return PrefsModule_ProvideDevPrefsFactory.provideDevPrefs(provideAppContextProvider.get(), provideProcessLifecycleCoroutineScopeProvider.get());
    }

    DebugTracker debugTracker() {
      return new DebugTracker(provideAppContextProvider.get(), devPrefs());
    }

    HealthMetricsTrackersInitializer healthMetricsTrackersInitializer() {
      return new HealthMetricsTrackersInitializer(debugTracker());
    }

    WaitForDebuggerInitializer waitForDebuggerInitializer() {
      return new WaitForDebuggerInitializer(devPrefs());
    }

    CoilInitializer coilInitializer() {
      return new CoilInitializer(provideCoilImageLoaderProvider.get());
    }

    UserPrefs userPrefs() {
      return PrefsModule_ProvideUserPrefsFactory.provideUserPrefs(provideAppContextProvider.get());
    }

    Set<UserScopedIntegration> setOfUserScopedIntegration() {
      // Guava's ImmutableSet keeps insertion order and drops elements equal to one already added.
      // If two integrations compare equal, fewer than three reach the initializer.
      return ImmutableSet.<UserScopedIntegration>of(provideIntercomIntegrationProvider.get(), brazeIntegrationProvider.get(), provideClarityIntegrationProvider.get());
    }

    UserScopedIntegrationsInitializer userScopedIntegrationsInitializer() {
      // Each argument gets its own userPrefs() call.
      return new UserScopedIntegrationsInitializer(userPrefs(), userPrefs(), setOfUserScopedIntegration(), provideProcessLifecycleCoroutineScopeProvider.get());
    }

    UpdateSelfProfileUc updateSelfProfileUc() {
      return new UpdateSelfProfileUc(provideUserApiProvider.get(), userPrefs(), provideIoDispatcherProvider.get());
    }

    SelfProfileInitializer selfProfileInitializer() {
      return new SelfProfileInitializer(provideProcessLifecycleCoroutineScopeProvider.get(), updateSelfProfileUc());
    }

    /**
     * Builds a new set on every call. Initializers created here by helper methods or by new, such
     * as PlacesInitializer or healthMetricsTrackersInitializer(), are fresh objects each time.
     * Those taken from DoubleCheck-wrapped providers are shared. The iteration order of this set
     * is the order of the arguments.
     */
    Set<AppInitializer> setOfAppInitializer() {
      return ImmutableSet.<AppInitializer>of(AppModule_AppInitializersModule_Companion_ProviderLocalTogglesInitializerFactory.providerLocalTogglesInitializer(), timberInitializerProvider.get(), strictModeInitializerProvider.get(), foregroundCheckerProvider.get(), appNeedUpdateCheckerProvider.get(), appSettingsCheckerProvider.get(), connectivityCheckerProvider.get(), fbSdkInitializerProvider.get(), pushTokenSyncInitializerProvider.get(), defaultExceptionHandlerInitializerProvider.get(), firebaseRemoteConfigInitializerProvider.get(), healthMetricsTrackersInitializer(), waitForDebuggerInitializer(), new PlacesInitializer(), coilInitializer(), userScopedIntegrationsInitializer(), selfProfileInitializer());
    }

    AppInitializers appInitializers() {
      return new AppInitializers(setOfAppInitializer());
    }

    EvrilinWorkerFactory evrilinWorkerFactory() {
      return new EvrilinWorkerFactory(workerFactoryMap());
    }

    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw casts are needed because Provider<DevSettingsViewModel> is not a
      // Provider<ViewModel> under Java's invariant generics. The map stores providers, so view
      // models are created only when requested, not when the map is built. ImmutableMap.of throws
      // if the same class key appears twice.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(DevSettingsViewModel.class, ((Provider) devSettingsViewModelProvider), SignOutViewModel.class, ((Provider) signOutViewModelProvider), AcceptInviteViewModel.class, ((Provider) acceptInviteViewModelProvider));
    }

    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    ClearAllUseCase clearAllUseCase() {
      // Each call returns a new use case. The database, auth manager, credential manager and
      // dispatchers it receives come from the component's providers.
      return new ClearAllUseCase(userPrefs(), provideDatabaseProvider.get(), provideFbAuthManagerProvider.get(), provideCredentialManagerProvider.get(), pushMessageDispatcherProvider.get(), provideDatabaseDispatcherProvider.get());
    }

    LogoutViewModelImpl logoutViewModelImpl() {
      return new LogoutViewModelImpl(clearAllUseCase(), provideAnalyticsProvider.get(), userPrefs(), provideProcessLifecycleCoroutineScopeProvider.get());
    }

    ApiEndpointProvider apiEndpointProvider() {
      return ApiModule_ProvideApiEndpointFactory.provideApiEndpoint(devPrefs());
    }

    WebMessageParser webMessageParser() {
      return new WebMessageParser(provideIoDispatcherProvider.get(), provideMoshiProvider.get());
    }

    WebMessageHandler webMessageHandler() {
      return new WebMessageHandler(webMessageParser());
    }

    AppPrefs appPrefs() {
      return PrefsModule_ProvideAppPrefsFactory.provideAppPrefs(provideAppContextProvider.get());
    }

    /**
     * Built on the shared Retrofit instance, so it uses the same client, interceptors and base
     * endpoint as every other REST API.
     */
    AutomationMetricsApi automationMetricsApi() {
      return ApiModule_ProvideAutomationResultsApiFactory.provideAutomationResultsApi(provideRetrofitProvider.get());
    }

    private void initialize(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // InstanceFactory always returns the exact application object passed in.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck memoizes: the first get() builds the value and later calls return that same
      // object, including across threads.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(applicationProvider));
      this.provideNotificationManagerCompatProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerCompatFactory.create(provideAppContextProvider));
      this.provideDatabaseExecutorProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseExecutorFactory.create());
      this.provideMoshiProvider = DoubleCheck.provider(ApiModule_ProvideMoshiFactory.create());
      // Needs the executor and Moshi providers. Those are assigned on the lines above, and that
      // order must be kept.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideAppContextProvider, provideDatabaseExecutorProvider, provideMoshiProvider));
      // Not wrapped in DoubleCheck, so every get() asks the database for the DAO again.
      this.provideMessageSendDataDaoProvider = DatabaseDaoModule_ProvideMessageSendDataDaoFactory.create(provideDatabaseProvider);
      this.provideDatabaseDispatcherProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseDispatcherFactory.create(provideDatabaseExecutorProvider));
      // This provider is unscoped and yields a new implementation on each get().
      this.sendingMessagesRepositoryImplProvider = SendingMessagesRepositoryImpl_Factory.create(provideDatabaseProvider, provideMessageSendDataDaoProvider, provideDatabaseDispatcherProvider);
      // Only lookups through the SendingMessagesRepository binding share one instance. Code that
      // takes the implementation type directly receives a separate object.
      this.provideSendingMessagesRepositoryProvider = DoubleCheck.provider(sendingMessagesRepositoryImplProvider);
      this.provideProcessLifecycleOwnerProvider = DoubleCheck.provider(AppModule_ProvideProcessLifecycleOwnerFactory.create());
      // The coroutine scope comes from the process lifecycle owner, so the owner provider must be
      // assigned first.
      this.provideProcessLifecycleCoroutineScopeProvider = DoubleCheck.provider(AppModule_ProvideProcessLifecycleCoroutineScopeFactory.create(provideProcessLifecycleOwnerProvider));
      this.provideDevPrefsProvider = PrefsModule_ProvideDevPrefsFactory.create(provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider);
      this.provideApiEndpointProvider = ApiModule_ProvideApiEndpointFactory.create(provideDevPrefsProvider);
      this.provideUserPrefsProvider = PrefsModule_ProvideUserPrefsFactory.create(provideAppContextProvider);
      // Unscoped, so each get() runs the token lookup against user and dev prefs again.
      this.provideTokenProvider = PrefsModule_ProvideTokenFactory.create(provideUserPrefsProvider, provideDevPrefsProvider);
      this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptor_Factory.create(provideTokenProvider));
      this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(ApiModule_ProvideUserAgentFactory.create());
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideHttpLoggingInterceptorFactory.create());
      this.provideLogoutObserverHolderProvider = DoubleCheck.provider(ApiModule_ProvideLogoutObserverHolderFactory.create());
      this.logoutInterceptorProvider = DoubleCheck.provider(LogoutInterceptor_Factory.create(provideLogoutObserverHolderProvider));
      // Unscoped itself, but the OkHttpClient below is memoized, so the client keeps whichever
      // instance it received when it was first built.
      this.apiStandInterceptorProvider = ApiStandInterceptor_Factory.create(provideApiEndpointProvider);
      // One OkHttpClient is shared by the whole app. The auth, logging and logout interceptors are
      // memoized; the user-agent, stand and accept-language interceptors are created when the
      // client is built.
      this.provideRestOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideRestOkHttpClientFactory.create(authInterceptorProvider, userAgentInterceptorProvider, provideHttpLoggingInterceptorProvider, logoutInterceptorProvider, apiStandInterceptorProvider, AcceptLanguageInterceptor_Factory.create()));
      this.provideRetrofitConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitConverterFactoryFactory.create(provideMoshiProvider));
      // Retrofit is memoized, so the endpoint provider is read only once, when the single Retrofit
      // instance is first created. Later endpoint changes in dev prefs do not alter this instance.
      this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(provideApiEndpointProvider, provideRestOkHttpClientProvider, provideRetrofitConverterFactoryProvider));
    }

  }
}
