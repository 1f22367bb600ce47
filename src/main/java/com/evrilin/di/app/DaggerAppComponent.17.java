package com.evrilin.di.app;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;

import coil3.ImageLoader;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrilin.EvriLinApplication;
import com.evrilin.appinitializers.AppNeedUpdateChecker;
import com.evrilin.appinitializers.AppNeedUpdateChecker_Factory;
import com.evrilin.appinitializers.AppSettingsChecker;
import com.evrilin.appinitializers.AppSettingsChecker_Factory;
import com.evrilin.appinitializers.DefaultExceptionHandlerInitializer;
import com.evrilin.appinitializers.DefaultExceptionHandlerInitializer_Factory;
import com.evrilin.appinitializers.FbSdkInitializer;
import com.evrilin.appinitializers.FbSdkInitializer_Factory;
import com.evrilin.appinitializers.FirebaseRemoteConfigInitializer;
import com.evrilin.appinitializers.FirebaseRemoteConfigInitializer_Factory;
import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.appinitializers.ForegroundChecker_Factory;
import com.evrilin.appinitializers.StrictModeInitializer;
import com.evrilin.appinitializers.StrictModeInitializer_Factory;
import com.evrilin.appinitializers.TimberInitializer;
import com.evrilin.appinitializers.TimberInitializer_Factory;
import com.evrilin.common.android.download.data.FileDownloader;
import com.evrilin.common.android.download.data.FileDownloader_Factory;
import com.evrilin.common.android.download.data.FileRepositoryImpl;
import com.evrilin.common.android.download.data.FileRepositoryImpl_Factory;
import com.evrilin.common.android.download.domain.FileRepository;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.interceptor.CoilAuthInterceptor;
import com.evrilin.data.api.interceptor.CoilAuthInterceptor_Factory;
import com.evrilin.data.api.service.rest.AttachApi;
import com.evrilin.data.api.service.rest.AudienceApi;
import com.evrilin.data.api.service.rest.ConfigApi;
import com.evrilin.data.api.service.rest.ConnectedChannelsApi;
import com.evrilin.data.api.service.rest.CustomFieldsApi;
import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.api.service.rest.SequenceApi;
import com.evrilin.data.api.service.rest.SettingsApi;
import com.evrilin.data.api.service.rest.SmartSegmentApi;
import com.evrilin.data.api.service.rest.SubscriberApi;
import com.evrilin.data.api.service.rest.UpdateScreenApi;
import com.evrilin.data.api.service.rest.UserApi;
import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.integration.BrazeIntegration;
import com.evrilin.data.integration.BrazeIntegration_Factory;
import com.evrilin.data.integration.ClarityIntegration;
import com.evrilin.data.integration.ClarityIntegration_Factory;
import com.evrilin.data.integration.IntercomIntegration;
import com.evrilin.data.integration.IntercomIntegration_Factory;
import com.evrilin.data.prefs.ConfigPrefs;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.config.ConfigRemoteRepository;
import com.evrilin.data.repository.config.ConfigRemoteRepository_Factory;
import com.evrilin.data.repository.config.ConfigRepository;
import com.evrilin.data.repository.config.ConfigRepository_Factory;
import com.evrilin.data.repository.config.SmsPricingLocalRepository;
import com.evrilin.data.repository.config.SmsPricingLocalRepository_Factory;
import com.evrilin.data.repository.page.PageRemoteStore;
import com.evrilin.data.repository.page.PageRemoteStore_Factory;
import com.evrilin.data.repository.update.NeedUpdateRepository;
import com.evrilin.data.repository.update.NeedUpdateRepository_Factory;
import com.evrilin.data.util.ConnectivityChecker;
import com.evrilin.data.util.ConnectivityChecker_Factory;
import com.evrilin.domain.UserScopedIntegration;
import com.evrilin.domain.usecase.NeedUpdateUC;
import com.evrilin.domain.usecase.NeedUpdateUC_Factory;
import com.evrilin.domain.usecase.RefreshConfigUC;
import com.evrilin.domain.usecase.RefreshConfigUC_Factory;
import com.evrilin.domain.usecase.SyncPushTokenUC;
import com.evrilin.domain.usecase.SyncPushTokenUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveMyIdUC;
import com.evrilin.domain.usecase.observe.ObserveMyIdUC_Factory;
import com.evrilin.push.PushTokenSyncInitializer;
import com.evrilin.push.PushTokenSyncInitializer_Factory;
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker;
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker_Factory_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository;
import com.evrilin.ui.signin.braze.BrazeApi;
import com.evrilin.ui.signin.braze.LoadBrazeTokenUC;
import com.evrilin.ui.signin.braze.LoadBrazeTokenUC_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Unchecked and rawtypes warnings are suppressed because several bindings pass providers through
 * raw (Provider) casts to match factory signatures.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerAppComponent {

  // Holds one provider per binding. Fields wrapped in DoubleCheck yield one lazily created
  // instance per component, with thread-safe first access. Unwrapped fields create a new object on
  // every get().
  private static final class AppComponentImpl implements AppComponent {
    Provider<AppNeedUpdateChecker> appNeedUpdateCheckerProvider;

    Provider<AppSettingsChecker> appSettingsCheckerProvider;

    Provider<EvriLinApplication> applicationProvider;

    Provider<BrazeIntegration> brazeIntegrationProvider;

    Provider<ClarityIntegration> clarityIntegrationProvider;

    Provider<CoilAuthInterceptor> coilAuthInterceptorProvider;

    Provider<ConfigRemoteRepository> configRemoteRepositoryProvider;

    Provider<ConfigRepository> configRepositoryProvider;

    Provider<ConnectivityChecker> connectivityCheckerProvider;

    Provider<DefaultExceptionHandlerInitializer> defaultExceptionHandlerInitializerProvider;

    Provider<SendFileMessageWorker.Factory> factoryProvider;

    Provider<FbSdkInitializer> fbSdkInitializerProvider;

    Provider<FileDownloader> fileDownloaderProvider;

    Provider<FileRepositoryImpl> fileRepositoryImplProvider;

    Provider<FirebaseRemoteConfigInitializer> firebaseRemoteConfigInitializerProvider;

    Provider<ForegroundChecker> foregroundCheckerProvider;

    Provider<IntercomIntegration> intercomIntegrationProvider;

    Provider<LoadBrazeTokenUC> loadBrazeTokenUCProvider;

    Provider<NeedUpdateRepository> needUpdateRepositoryProvider;

    Provider<NeedUpdateUC> needUpdateUCProvider;

    Provider<ObserveMyIdUC> observeMyIdUCProvider;

    Provider<PageRemoteStore> pageRemoteStoreProvider;

    Provider<CoroutineDispatcher> provideApiDispatcherProvider;

    Provider<ApiEndpointProvider> provideApiEndpointProvider;

    Provider<Context> provideAppContextProvider;

    Provider<AttachApi> provideAttachApiProvider;

    Provider<AudienceApi> provideAudienceApiProvider;

    Provider<BrazeApi> provideBrazeApiProvider;

    Provider<UserScopedIntegration> provideClarityIntegrationProvider;

    Provider<ImageLoader> provideCoilImageLoaderProvider;

    Provider<OkHttpClient> provideCoilOkHttpClientProvider;

    Provider<ConfigApi> provideConfigApiProvider;

    Provider<ConfigPrefs> provideConfigPrefsProvider;

    Provider<ConnectedChannelsApi> provideConnectedChannelsApiProvider;

    Provider<LiveChatApi> provideConversationsApiProvider;

    Provider<CustomFieldsApi> provideCustomFieldsApiProvider;

    Provider<CoroutineDispatcher> provideDatabaseDispatcherProvider;

    Provider<AppDatabase> provideDatabaseProvider;

    Provider<OkHttpClient> provideFileOkHttpClientProvider;

    Provider<FileRepository> provideFileRepositoryProvider;

    Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

    Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    Provider<UserScopedIntegration> provideIntercomIntegrationProvider;

    Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;

    Provider<LifecycleOwner> provideProcessLifecycleOwnerProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<SendingMessagesRepository> provideSendingMessagesRepositoryProvider;

    Provider<SequenceApi> provideSequencesApiProvider;

    Provider<SettingsApi> provideSettingsApiProvider;

    Provider<SmartSegmentApi> provideSmartSegmentApiProvider;

    Provider<SubscriberApi> provideSubscriberApiProvider;

    Provider<String> provideTokenProvider;

    Provider<UpdateScreenApi> provideUpdateScreenApiProvider;

    Provider<UserApi> provideUserApiProvider;

    Provider<UserPrefs> provideUserPrefsProvider;

    Provider<PushTokenSyncInitializer> pushTokenSyncInitializerProvider;

    Provider<RefreshConfigUC> refreshConfigUCProvider;

    Provider<SmsPricingLocalRepository> smsPricingLocalRepositoryProvider;

    Provider<StrictModeInitializer> strictModeInitializerProvider;

    Provider<SyncPushTokenUC> syncPushTokenUCProvider;

    Provider<TimberInitializer> timberInitializerProvider;

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // Each Retrofit API below is wrapped in DoubleCheck, so one instance per interface is built
      // on first get() and shared for the component's lifetime. All of them read
      // provideRetrofitProvider, which must already be assigned when this method runs: create()
      // keeps the field value it is given, so a null here fails only later, on first use.
      this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(provideRetrofitProvider));
      this.provideConversationsApiProvider = DoubleCheck.provider(ApiModule_ProvideConversationsApiFactory.create(provideRetrofitProvider));
      this.provideSubscriberApiProvider = DoubleCheck.provider(ApiModule_ProvideSubscriberApiFactory.create(provideRetrofitProvider));
      this.provideAttachApiProvider = DoubleCheck.provider(ApiModule_ProvideAttachApiFactory.create(provideRetrofitProvider));
      this.provideSettingsApiProvider = DoubleCheck.provider(ApiModule_ProvideSettingsApiFactory.create(provideRetrofitProvider));
      this.provideSequencesApiProvider = DoubleCheck.provider(ApiModule_ProvideSequencesApiFactory.create(provideRetrofitProvider));
      this.provideAudienceApiProvider = DoubleCheck.provider(ApiModule_ProvideAudienceApiFactory.create(provideRetrofitProvider));
      this.provideSmartSegmentApiProvider = DoubleCheck.provider(ApiModule_ProvideSmartSegmentApiFactory.create(provideRetrofitProvider));
      this.provideCustomFieldsApiProvider = DoubleCheck.provider(ApiModule_ProvideCustomFieldsApiFactory.create(provideRetrofitProvider));
      this.provideConnectedChannelsApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectedChannelsApiFactory.create(provideRetrofitProvider));
      // Assigned before pageRemoteStoreProvider on the next line, which captures it. Moving this
      // line below any of its users breaks them at first get().
      this.provideApiDispatcherProvider = DoubleCheck.provider(ApiModule_ProvideApiDispatcherFactory.create());
      // Not wrapped in DoubleCheck, so each get() builds a new PageRemoteStore. The file
      // repository, the SendFileMessageWorker factory and the remote store therefore do not share
      // one instance unless PageRemoteStore itself keeps state elsewhere.
      this.pageRemoteStoreProvider = PageRemoteStore_Factory.create(provideAppContextProvider, provideUserApiProvider, provideConversationsApiProvider, provideSubscriberApiProvider, provideAttachApiProvider, provideSettingsApiProvider, provideSequencesApiProvider, provideAudienceApiProvider, provideSmartSegmentApiProvider, provideCustomFieldsApiProvider, provideConnectedChannelsApiProvider, provideApiDispatcherProvider);
      // A separate OkHttpClient for file transfers, built with the logging interceptor. It is
      // distinct from the Coil client built in initialize3, so interceptors added to one do not
      // apply to the other.
      this.provideFileOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideFileOkHttpClientFactory.create(provideHttpLoggingInterceptorProvider));
      this.fileDownloaderProvider = FileDownloader_Factory.create(provideAppContextProvider, provideFileOkHttpClientProvider);
      this.fileRepositoryImplProvider = FileRepositoryImpl_Factory.create(provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider, pageRemoteStoreProvider, fileDownloaderProvider);
      // FileRepository is bound to one shared FileRepositoryImpl by caching the impl provider. The
      // raw cast is needed because Provider<FileRepositoryImpl> is not a Provider<FileRepository>
      // under Java generics. Code that calls fileRepositoryImplProvider directly gets a new,
      // unshared instance on every get().
      this.provideFileRepositoryProvider = DoubleCheck.provider((Provider) fileRepositoryImplProvider);
      // Each get() returns a new worker factory. Its dependencies are resolved through the
      // providers above, so the file repository it receives is still the cached one.
      this.factoryProvider = SendFileMessageWorker_Factory_Factory.create(provideNotificationManagerCompatProvider, provideSendingMessagesRepositoryProvider, provideFileRepositoryProvider, pageRemoteStoreProvider);
      this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseCrashlyticsFactory.create());
      this.timberInitializerProvider = DoubleCheck.provider(TimberInitializer_Factory.create((Provider) provideUserPrefsProvider, provideFirebaseCrashlyticsProvider));
      this.strictModeInitializerProvider = DoubleCheck.provider(StrictModeInitializer_Factory.create());
      this.foregroundCheckerProvider = DoubleCheck.provider(ForegroundChecker_Factory.create(provideProcessLifecycleOwnerProvider));
      this.provideUpdateScreenApiProvider = DoubleCheck.provider(ApiModule_ProvideUpdateScreenApiFactory.create(provideRetrofitProvider));
      this.needUpdateRepositoryProvider = DoubleCheck.provider(NeedUpdateRepository_Factory.create(provideUpdateScreenApiProvider, provideApiDispatcherProvider));
      // Unscoped, so a new NeedUpdateUC is built on each get(). Only the checker that receives it
      // is cached.
      this.needUpdateUCProvider = NeedUpdateUC_Factory.create(provideUserPrefsProvider, needUpdateRepositoryProvider);
      // Held once for the component. It depends on the process-lifecycle scope and the foreground
      // checker, so both must already be assigned when this line runs.
      this.appNeedUpdateCheckerProvider = DoubleCheck.provider(AppNeedUpdateChecker_Factory.create(provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider, needUpdateUCProvider, foregroundCheckerProvider));
    }

    /**
     * Must run after initialize2. provideUserApiProvider and provideApiDispatcherProvider are
     * passed in here and are assigned there. Reversing the calls would hand null providers to
     * SyncPushTokenUC, ConfigRemoteRepository and LoadBrazeTokenUC.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // Needs provideDatabaseProvider and provideDatabaseDispatcherProvider to be assigned before
      // this method runs.
      this.smsPricingLocalRepositoryProvider = SmsPricingLocalRepository_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
      this.provideConfigApiProvider = DoubleCheck.provider(ApiModule_ProvideConfigApiFactory.create(provideRetrofitProvider));
      this.configRemoteRepositoryProvider = ConfigRemoteRepository_Factory.create(provideConfigApiProvider, provideApiDispatcherProvider);
      // Unscoped, so each get() builds a new ConfigPrefs from the app context.
      this.provideConfigPrefsProvider = PrefsModule_ProvideConfigPrefsFactory.create(provideAppContextProvider);
      this.configRepositoryProvider = ConfigRepository_Factory.create(smsPricingLocalRepositoryProvider, configRemoteRepositoryProvider, provideConfigPrefsProvider);
      // The raw cast lets the UserPrefs provider be passed where RefreshConfigUC's factory expects
      // a differently typed provider. A wrong runtime type would surface only when get() is
      // called.
      this.refreshConfigUCProvider = RefreshConfigUC_Factory.create(configRepositoryProvider, (Provider) provideUserPrefsProvider);
      this.observeMyIdUCProvider = ObserveMyIdUC_Factory.create(provideUserPrefsProvider);
      this.appSettingsCheckerProvider = DoubleCheck.provider(AppSettingsChecker_Factory.create(provideProcessLifecycleCoroutineScopeProvider, refreshConfigUCProvider, observeMyIdUCProvider));
      this.connectivityCheckerProvider = DoubleCheck.provider(ConnectivityChecker_Factory.create(provideAppContextProvider));
      this.fbSdkInitializerProvider = DoubleCheck.provider(FbSdkInitializer_Factory.create(provideApiEndpointProvider));
      this.syncPushTokenUCProvider = SyncPushTokenUC_Factory.create(provideUserPrefsProvider, provideUserApiProvider, provideApiDispatcherProvider);
      this.pushTokenSyncInitializerProvider = DoubleCheck.provider(PushTokenSyncInitializer_Factory.create(provideProcessLifecycleCoroutineScopeProvider, syncPushTokenUCProvider));
      this.defaultExceptionHandlerInitializerProvider = DoubleCheck.provider(DefaultExceptionHandlerInitializer_Factory.create(provideUserPrefsProvider));
      this.firebaseRemoteConfigInitializerProvider = DoubleCheck.provider(FirebaseRemoteConfigInitializer_Factory.create());
      // The interceptor is cached, but it holds provideTokenProvider rather than a fixed string.
      // The token is resolved through that provider, not copied when this line runs.
      this.coilAuthInterceptorProvider = DoubleCheck.provider(CoilAuthInterceptor_Factory.create(provideTokenProvider));
      // A Coil-only client that carries the auth interceptor. The image loader on the next line
      // uses this client, not the file client.
      this.provideCoilOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideCoilOkHttpClientFactory.create(coilAuthInterceptorProvider));
      this.provideCoilImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideCoilImageLoaderFactory.create(provideAppContextProvider, provideCoilOkHttpClientProvider));
      // Each get() here builds a new IntercomIntegration. The cached UserScopedIntegration binding
      // is the next line, and only that one yields a single shared instance.
      this.intercomIntegrationProvider = IntercomIntegration_Factory.create((Provider) applicationProvider);
      this.provideIntercomIntegrationProvider = DoubleCheck.provider((Provider) intercomIntegrationProvider);
      this.provideBrazeApiProvider = DoubleCheck.provider(ApiModule_ProvideBrazeApiFactory.create(provideRetrofitProvider));
      this.loadBrazeTokenUCProvider = LoadBrazeTokenUC_Factory.create(provideBrazeApiProvider, provideApiDispatcherProvider);
      // Cached, so the Braze integration is created once. LoadBrazeTokenUC is unscoped, so a new
      // instance is built each time the integration's provider is read.
      this.brazeIntegrationProvider = DoubleCheck.provider(BrazeIntegration_Factory.create((Provider) applicationProvider, provideUserPrefsProvider, loadBrazeTokenUCProvider, provideProcessLifecycleCoroutineScopeProvider));
      // Same pattern as Intercom: the raw provider is unscoped, and the DoubleCheck wrapper below
      // is the one that gives a single shared UserScopedIntegration.
      this.clarityIntegrationProvider = ClarityIntegration_Factory.create((Provider) applicationProvider);
      this.provideClarityIntegrationProvider = DoubleCheck.provider((Provider) clarityIntegrationProvider);
      this.provideIoDispatcherProvider = DoubleCheck.provider(AppModule_ProvideIoDispatcherFactory.create());
    }

  }
}
