/*
 * Builds the application-wide Dagger graph that the rest of the app injects from. Top-level
 * providers create platform services, Firebase and AppsFlyer handles, analytics fan-outs,
 * coroutine dispatchers, a media cache and an image loader. The nested modules, pulled in through
 * the includes list, bind repository interfaces to their implementations. They also add entries to
 * three multibound sets: AppInitializer, ExternalDeeplinkHandler and UserScopedIntegration. Most
 * providers carry @AppScope, so the component builds each of those once and reuses it. The
 * unscoped ones build a fresh object on every injection unless the returned value is itself a
 * Kotlin object.
 */
package com.evrilin.di.app

import android.content.Context
import android.location.Geocoder
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import androidx.credentials.CredentialManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.work.WorkManager
import coil3.ImageLoader
import coil3.Uri
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy
import coil3.request.crossfade
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.evrilin.EvriLinApplication
import com.evrilin.analytics.DebugTracker
import com.evrilin.analytics.DeviceIdProvider
import com.evrilin.analytics.FirebaseTracker
import com.evrilin.analytics.EvriLinTracker
import com.evrilin.analytics.marketing.CoreMarketingAnalyticsTracker
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.analytics.marketing.MarketingAnalyticsTracker
import com.evrilin.appinitializers.AppInitializer
import com.evrilin.appinitializers.AppNeedUpdateChecker
import com.evrilin.appinitializers.AppSettingsChecker
import com.evrilin.appinitializers.CoilInitializer
import com.evrilin.appinitializers.DefaultExceptionHandlerInitializer
import com.evrilin.appinitializers.FbSdkInitializer
import com.evrilin.appinitializers.FirebaseRemoteConfigInitializer
import com.evrilin.appinitializers.ForegroundChecker
import com.evrilin.appinitializers.HealthMetricsTrackersInitializer
import com.evrilin.appinitializers.PlacesInitializer
import com.evrilin.appinitializers.SelfProfileInitializer
import com.evrilin.appinitializers.StrictModeInitializer
import com.evrilin.appinitializers.TimberInitializer
import com.evrilin.appinitializers.UserScopedIntegrationsInitializer
import com.evrilin.appinitializers.WaitForDebuggerInitializer
import com.evrilin.common.AppInstallationChecker
import com.evrilin.common.AppInstallationCheckerImpl
import com.evrilin.common.android.download.data.FileRepositoryImpl
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.result.NavigationResultStore
import com.evrilin.data.api.service.rest.AnalyticsApi
import com.evrilin.data.api.service.rest.TagsApi
import com.evrilin.data.integration.BrazeIntegration
import com.evrilin.data.integration.ClarityIntegration
import com.evrilin.data.integration.IntercomIntegration
import com.evrilin.data.repository.page.tags.TagsRepository
import com.evrilin.data.repository.page.tags.TagsRepositoryImpl
import com.evrilin.data.util.ConnectivityChecker
import com.evrilin.di.AnalyticsDispatcher
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.CoilHttpClient
import com.evrilin.di.IoDispatcher
import com.evrilin.di.NotificationDispatcher
import com.evrilin.domain.UserScopedIntegration
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.flags.v2.LocalFeatureToggles
import com.evrilin.push.InAppNotificationsMuter
import com.evrilin.push.PushMessageDismisser
import com.evrilin.push.PushMessageDispatcher
import com.evrilin.push.PushTokenSyncInitializer
import com.evrilin.ui.asktorate.data.AskToRateRepositoryImpl
import com.evrilin.ui.asktorate.domain.AskToRateRepository
import com.evrilin.ui.audience.base.ContactsDeeplinkHandler
import com.evrilin.ui.automations.base.AutomationsDeeplinkHandler
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroRepositoryImpl
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.cgt.externaldeeplink.SyvoTroCgtDeeplinkHandler
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsRepositoryImpl
import com.evrilin.ui.automations.list2.automation.domain.AutomationActionsRepository
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStore
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl
import com.evrilin.ui.automations.list2.base.data.AutomationsRepositoryFactoryImpl
import com.evrilin.ui.automations.list2.base.domain.AutomationsRepositoryFactory
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsRepositoryFactoryImpl
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsRepositoryFactory
import com.evrilin.ui.automations.list2.recentautomations.data.RecentAutomationsRepositoryFactoryImpl
import com.evrilin.ui.automations.list2.recentautomations.domain.RecentAutomationsRepositoryFactory
import com.evrilin.ui.automations.newautomation.data.AutomationStarterRepositoryImpl
import com.evrilin.ui.automations.newautomation.domain.AutomationStarterRepository
import com.evrilin.ui.automations.promo.AutomationQuickCampaignDeeplinkHandler
import com.evrilin.ui.automations.results.base.AutomationResultsDeeplinkHandler
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsRepositoryImpl
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsRepository
import com.evrilin.ui.automations.templates.AutomationTemplatesDeeplinkHandler
import com.evrilin.ui.billing.data.GooglePlayBillingRepository
import com.evrilin.ui.billing.data.GooglePlaySubscriptionParams
import com.evrilin.ui.billing.domain.BillingRepository
import com.evrilin.ui.home.GoToMobileAppDeeplinkHandler
import com.evrilin.ui.home.HomeDeeplinkHandler
import com.evrilin.ui.invite.accept.AcceptInviteDeeplinkHandler
import com.evrilin.ui.livechat.LiveChatDeeplinkHandler
import com.evrilin.ui.livechat.addresssearch.base.data.ApproximateLocationRepositoryImpl
import com.evrilin.ui.livechat.addresssearch.base.data.LocationRepositoryImpl
import com.evrilin.ui.livechat.addresssearch.base.domain.ApproximateLocationRepository
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioMediaSource
import com.evrilin.ui.livechat.conversation.base.LiveChatConversationDeeplinkHandler
import com.evrilin.ui.livechat.conversation.base.NotifyAdminDeeplinkHandler
import com.evrilin.ui.livechat.conversation.base.data.SendFileMessageRepositoryImpl
import com.evrilin.ui.livechat.conversation.base.data.SendingMessagesRepositoryImpl
import com.evrilin.ui.livechat.conversation.base.domain.SendFileMessageRepository
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository
import com.evrilin.ui.livechat.conversationlist.base.data.LabelAssignmentFinishedFlowImpl
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow
import com.evrilin.ui.settings.base2.SettingsDeeplinkHandler
import com.evrilin.ui.dev.presentation.DevSettingsDeeplinkHandler
import com.evrilin.ui.settings.notification.presentation.CheckAppNotifications
import com.evrilin.ui.signin.base.presentation.FbAuthManager
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookRepositoryFactoryImpl
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepositoryFactory
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactoryImpl
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramRepositoryImpl
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokRepositoryImpl
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository
import com.evrilin.ui.stories.base.StoriesDeeplinkHandler
import com.evrilin.ui.stories.base.data.StoriesRepositoryImpl
import com.evrilin.ui.stories.base.domain.StoriesRepository
import com.mobile.analytics.Analytics
import com.mobile.analytics.AnalyticsTracker
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.OkHttpClient
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.evrilin.analytics.AppsFlyerTracker
import com.evrilin.ui.stories.pages.domain.SeenStoriesUC

/**
 * Every nested module below is listed here, so removing an entry drops all of its bindings and
 * multibinding contributions from the graph. Any injection site that still needs one of those
 * bindings then fails at graph build time, not at runtime.
 */
@Module(
    includes = [
        AppModule.AppInitializersModule::class,
        AppModule.StoriesModule::class,
        AppModule.StoriesDeeplinkModule::class,
        AppModule.LiveChatModule::class,
        AppModule.LiveChatDeeplinkModule::class,
        AppModule.FileModule::class,
        AppModule.AskToRateModule::class,
        AppModule.CommonInterfaceModule::class,
        AppModule.ConnectFacebookModule::class,
        AppModule.ConnectInstagramModule::class,
        AppModule.ConnectTikTokModule::class,
        AppModule.AutomationsModule::class,
        AppModule.AutomationsDeeplinkModule::class,
        AppModule.MainDeeplinkModule::class,
        AppModule.IntegrationsModule::class,
        AppModule.BillingModule::class,
    ]
)
object AppModule {

    /**
     * Later providers in this module inject plain Context, and this method is that binding.
     * Because it returns the application context rather than an Activity, every scoped object
     * built from it can safely outlive any screen.
     */
    @Provides
    @AppScope
    fun provideAppContext(application: EvriLinApplication): Context = application.applicationContext

    /**
     * Scoping here only caches the reference. WorkManager.getInstance already returns one
     * process-wide instance for the given context.
     */
    @Provides
    @AppScope
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    @AppScope
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * ProcessLifecycleOwner.get returns the single owner for the whole process. The unqualified
     * LifecycleOwner binding therefore always means process foreground and background state, never
     * an Activity or Fragment lifecycle.
     */
    @Provides
    @AppScope
    fun provideProcessLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

    /**
     * ProcessLifecycleOwner never dispatches ON_DESTROY, so this scope is effectively never
     * cancelled and lives for the whole process. It is the unqualified CoroutineScope binding, so
     * every plain CoroutineScope injection, including EvriLinTracker's, gets this one.
     */
    @Provides
    @AppScope
    fun provideProcessLifecycleCoroutineScope(processLifecycleOwner: LifecycleOwner): CoroutineScope =
        processLifecycleOwner.lifecycle.coroutineScope

    /**
     * Built with a bare constructor and cached, so every screen that injects FbAuthManager shares
     * one instance and any state it holds.
     */
    @Provides
    @AppScope
    fun provideFbAuthManager(): FbAuthManager = FbAuthManager()

    /**
     * CredentialManager.create is given the application context. The one cached instance is
     * therefore not tied to any Activity.
     */
    @Provides
    @AppScope
    fun provideCredentialManager(context: Context): CredentialManager = CredentialManager.create(context)

    /**
     * Each event handed to the returned Analytics can reach all three trackers. These are the same
     * scoped FirebaseTracker and EvriLinTracker instances injected elsewhere, plus whatever
     * DebugTracker's own binding supplies.
     */
    @Provides
    @AppScope
    fun provideAnalytics(
        firebaseTracker: FirebaseTracker,
        evriLinTracker: EvriLinTracker,
        debugTracker: DebugTracker
    ): Analytics {
        // Trackers are kept in list order, Firebase first, then EvriLin, then debug.
        val trackers = buildList<AnalyticsTracker> {
            // Adding a new tracker means adding another add call here, since Analytics receives
            // only this list and nothing from a multibinding.
            add(firebaseTracker)
            add(evriLinTracker)
            add(debugTracker)
        }
        return Analytics(trackers)
    }

    @Provides
    @AppScope
    fun provideMarketingAnalytics(
        coreTracker: CoreMarketingAnalyticsTracker,
        brazeIntegration: BrazeIntegration
    ): MarketingAnalytics {
        // setOf keeps insertion order and drops duplicates by equals. If both trackers compared
        // equal, only coreTracker would remain.
        val trackers = setOf<MarketingAnalyticsTracker>(coreTracker, brazeIntegration)
        return MarketingAnalytics(trackers)
    }

    /**
     * The Firebase.analytics extension returns the default app's instance. FirebaseTracker and
     * DeviceIdProvider both receive this same cached reference.
     */
    @Provides
    @AppScope
    fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    /**
     * Caches the default Firebase app's Crashlytics instance for injection; nothing in this module
     * reads it.
     */
    @Provides
    @AppScope
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = Firebase.crashlytics

    @Provides
    @AppScope
    fun provideFirebaseTracker(firebaseAnalytics: FirebaseAnalytics): FirebaseTracker {
        return FirebaseTracker(firebaseAnalytics)
    }

    /**
     * The unqualified CoroutineScope parameter resolves to provideProcessLifecycleCoroutineScope.
     * The qualified dispatcher is a separate binding from IoDispatcher and NotificationDispatcher,
     * and this module does not supply it.
     */
    @Provides
    @AppScope
    fun provideEvriLinTracker(
        analyticsApi: AnalyticsApi,
        scope: CoroutineScope,
        deviceIdProvider: DeviceIdProvider,
        @AnalyticsDispatcher analyticsDispatcher: CoroutineDispatcher,
    ): EvriLinTracker {
        // Argument order matters only if EvriLinTracker's constructor has several parameters of
        // the same type. Here each of the four types differs, so a swap would fail compilation
        // instead of silently miswiring.
        return EvriLinTracker(
            analyticsApi,
            scope,
            deviceIdProvider,
            analyticsDispatcher,
        )
    }

    /**
     * Receives the same scoped FirebaseAnalytics as FirebaseTracker, so both read from one
     * Firebase Analytics instance.
     */
    @Provides
    @AppScope
    fun provideDeviceIdProvider(firebaseAnalytics: FirebaseAnalytics): DeviceIdProvider {
        return DeviceIdProvider(firebaseAnalytics)
    }

    /**
     * Annotation order does not matter to Dagger. The qualifier is what separates this dispatcher
     * from the IoDispatcher one below, which has an identical body and return type.
     */
    @NotificationDispatcher
    @AppScope
    @Provides
    fun providePushOpDispatcher(): CoroutineDispatcher {
        // A single-thread executor means every coroutine dispatched here runs one at a time on the
        // same thread. Push operations are therefore serialized in submission order, and a
        // blocking call stalls the rest.
        val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "mc-push-op-dispatcher").apply {
                // Java threads inherit the priority of the thread that creates them. Setting
                // NORM_PRIORITY keeps this worker's priority fixed no matter which thread first
                // triggers the executor's thread factory.
                priority = Thread.NORM_PRIORITY
            }
        }
        // The dispatcher wraps the executor without closing it. Because of @AppScope it is created
        // once and its thread stays available for the life of the component.
        return executor.asCoroutineDispatcher()
    }

    /**
     * Unlike kotlinx Dispatchers.IO, this IoDispatcher has exactly one thread. Two blocking calls
     * launched on it concurrently run back to back, not in parallel.
     */
    @IoDispatcher
    @AppScope
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher {
        // Same single-thread setup as the push dispatcher, with its own thread name, so the two
        // kinds of work never wait on each other.
        val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "mc-io-dispatcher").apply {
                priority = Thread.NORM_PRIORITY
            }
        }
        return executor.asCoroutineDispatcher()
    }

    /**
     * Returns the default Firebase app's Remote Config instance. The cached reference is the one
     * that any injected initializer or flag reader shares.
     */
    @Provides
    @AppScope
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return Firebase.remoteConfig
    }

    /**
     * Constructed with no dependencies and cached, so any data the repository keeps in memory is
     * shared app-wide for the component's lifetime.
     */
    @Provides
    @AppScope
    fun provideInfoItemsRepository(): InfoItemsRepository = InfoItemsRepository()

    /**
     * The ApiDispatcher qualifier selects a dispatcher supplied outside this module. Note the
     * implementation takes the dispatcher first and the API second.
     */
    @Provides
    @AppScope
    fun provideTagsRepository(
        tagsApi: TagsApi,
        @ApiDispatcher apiDispatcher: CoroutineDispatcher
    ): TagsRepository = TagsRepositoryImpl(apiDispatcher, tagsApi)

    @Provides
    @AppScope
    fun provideExoPlayerCache(context: Context): Cache {
        // 40 MB LRU media cache
        val evictor = LeastRecentlyUsedCacheEvictor(40L * 1024 * 1024)
        // The evictor and index use this database provider to persist cache metadata across
        // launches. Entries cached in an earlier run can therefore be reused.
        val databaseProvider = StandaloneDatabaseProvider(context)
        // The media folder sits under cacheDir, so the system may clear it when storage runs low.
        // The evictor caps the total at 40L * 1024 * 1024 = 41,943,040 bytes.
        return SimpleCache(File(context.cacheDir, "media"), evictor, databaseProvider)
    }

    /**
     * Scoped so audio playback screens share one AudioMediaSource built on the application
     * context.
     */
    @Provides
    @AppScope
    fun provideMediaSource(context: Context): AudioMediaSource = AudioMediaSource(context)

    // The bindings of the AppModule_Provide{AppsFlyerInstance,AppsFlyerProperties,AppsFlyerTracker,SeenStoriesUC}Factory
    // classes: the AppsFlyer library's own instances, and the objects built from them.
    @Provides
    fun provideAppsFlyerInstance(): AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * getInstance returns the library's own singleton. Because this method is unscoped, Dagger
     * calls it on every injection, but each call yields the same properties object.
     */
    @Provides
    fun provideAppsFlyerProperties(): AppsFlyerProperties = AppsFlyerProperties.getInstance()

    /**
     * Not scoped, so each injection point gets a new AppsFlyerTracker. Every one of them wraps the
     * shared library instances supplied by the two providers above.
     */
    @Provides
    fun provideAppsFlyerTracker(context: Context, instance: AppsFlyerLib, properties: AppsFlyerProperties): AppsFlyerTracker =
        AppsFlyerTracker(context, instance, properties)

    /**
     * Unscoped, so each injection gets a fresh SeenStoriesUC. Any state it keeps in fields is not
     * shared between injection sites.
     */
    @Provides
    fun provideSeenStoriesUC(): SeenStoriesUC = SeenStoriesUC()

    /**
     * Every injection of MutableMap<String, Parcelable> receives this one map, so entries written
     * on one screen are visible to any other holder. mutableMapOf gives an unsynchronized
     * LinkedHashMap, so writes from several threads need outside synchronization.
     */
    @Provides
    @AppScope
    fun provideNavigationParamsContext(): MutableMap<String, Parcelable> = mutableMapOf()

    /**
     * One store per component, so a result placed by one destination can be read by another that
     * injects the same store.
     */
    @Provides
    @AppScope
    fun provideNavigationResultStore(): NavigationResultStore = NavigationResultStore()

    /**
     * The Places SDK must be initialized before createClient runs, or the call throws. This cached
     * client is first created when something first injects it, so that injection must come after
     * initialization.
     */
    @Provides
    @AppScope
    fun providePlacesClient(context: Context): PlacesClient {
        return Places.createClient(context)
    }

    /**
     * The single-argument constructor uses the default locale, fixed when this scoped instance is
     * first created.
     */
    @Provides
    @AppScope
    fun provideGeocoder(context: Context): Geocoder {
        return Geocoder(context)
    }

    /**
     * Coil's image fetches use the OkHttpClient marked with the CoilHttpClient qualifier, not any
     * unqualified client. Changing that client's interceptors or cache therefore changes only
     * image loading.
     */
    @Provides
    @AppScope
    fun provideCoilImageLoader(
        context: Context,
        @CoilHttpClient httpClient: OkHttpClient
    ): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                // The factory is registered for coil3.Uri data. Its callFactory lambda returns the
                // same injected client every time, so all image requests share one connection
                // pool.
                add(OkHttpNetworkFetcherFactory(callFactory = { httpClient }), Uri::class)
            }
            .crossfade(true)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

    @Provides
    @AppScope
    @IntoSet
    fun provideAcceptInviteDeeplinkHandler(): ExternalDeeplinkHandler = AcceptInviteDeeplinkHandler

    @Provides
    @AppScope
    @IntoSet
    fun provideSettingsDeeplinkHandler(): ExternalDeeplinkHandler = SettingsDeeplinkHandler

    /**
     * Left unscoped, unlike its neighbours, but since DevSettingsDeeplinkHandler is a Kotlin
     * object the set still receives the same instance.
     */
    @Provides
    @IntoSet
    fun provideDevSettingsDeeplinkHandler(): ExternalDeeplinkHandler = DevSettingsDeeplinkHandler

    @Module
    interface AppInitializersModule {

        @Binds
        @IntoSet
        fun provideTimberInitializer(initializer: TimberInitializer): AppInitializer

        companion object {
            @IntoSet
            @Provides
            fun providerLocalTogglesInitializer(): AppInitializer = LocalFeatureToggles
        }

        @Binds
        @IntoSet
        fun provideFirebaseRemoteConfigInitializer(initializer: FirebaseRemoteConfigInitializer): AppInitializer

        @Binds
        @IntoSet
        fun providerAppUpdateChecker(initializer: AppNeedUpdateChecker): AppInitializer

        @Binds
        @IntoSet
        fun provideCoilInitializer(initializer: CoilInitializer): AppInitializer

        @Binds
        @IntoSet
        fun provideCheckCrushInitializer(initializer: DefaultExceptionHandlerInitializer): AppInitializer

        @Binds
        @IntoSet
        fun providerFacebookInitializer(initializer: FbSdkInitializer): AppInitializer

        @Binds
        @IntoSet
        fun providePushTokenSyncInitializer(initializer: PushTokenSyncInitializer): AppInitializer

        @Binds
        @IntoSet
        fun provideHealthMetricsTrackersInitializer(initializer: HealthMetricsTrackersInitializer): AppInitializer

        @Binds
        @IntoSet
        fun providerAppSettingsChecker(initializer: AppSettingsChecker): AppInitializer

        @Binds
        @IntoSet
        fun providerForegroundChecker(initializer: ForegroundChecker): AppInitializer

        @Binds
        @IntoSet
        fun provideSelfProfileInitializer(initializer: SelfProfileInitializer): AppInitializer

        @Binds
        @IntoSet
        fun provideUserScopedIntegrationsInitializer(initializer: UserScopedIntegrationsInitializer): AppInitializer

        @Binds
        @IntoSet
        fun provideWaitForDebuggerInitializer(initializer: WaitForDebuggerInitializer): AppInitializer

        @Binds
        @IntoSet
        fun providePlacesInitializer(initializer: PlacesInitializer): AppInitializer

        @Binds
        @IntoSet
        fun provideStrictModelInitializer(initializer: StrictModeInitializer): AppInitializer

        /**
         * ConnectivityChecker sits in the data layer but is also an AppInitializer, so it joins
         * the initializer set like the others.
         */
        @Binds
        @IntoSet
        fun provideConnectivityChecker(initializer: ConnectivityChecker): AppInitializer

        /**
         * This method and two of the three below map PushMessageDispatcher to different
         * interfaces. They share one object only if PushMessageDispatcher's own binding is scoped;
         * otherwise each interface injection gets a new dispatcher.
         */
        @Binds
        fun provideCheckAppNotifications(dispatcher: PushMessageDispatcher): CheckAppNotifications

        /**
         * Unscoped delegation, so the checker's lifetime follows AppInstallationCheckerImpl's own
         * binding.
         */
        @Binds
        fun provideAppInstallationChecker(instance: AppInstallationCheckerImpl): AppInstallationChecker

        /**
         * Muting in-app notifications goes through the same dispatcher type that shows them,
         * letting that class decide what to suppress.
         */
        @Binds
        fun provideInAppNotificationsMuter(dispatcher: PushMessageDispatcher): InAppNotificationsMuter

        @Binds
        fun providePushMessageRemover(dispatcher: PushMessageDispatcher): PushMessageDismisser
    }

    @Module
    interface FileModule {

        @AppScope
        @Binds
        fun provideFileRepository(impl: FileRepositoryImpl): FileRepository
    }

    /**
     * Stories data is cached through a scoped binding, so all story screens read from the same
     * repository instance.
     */
    @Module
    interface StoriesModule {

        @AppScope
        @Binds
        fun provideStoriesRepository(impl: StoriesRepositoryImpl): StoriesRepository
    }

    /**
     * A class module with a no-argument constructor, so Dagger can create it itself; its single
     * method only adds the stories handler to the deeplink set.
     */
    @Module
    class StoriesDeeplinkModule {
        @Provides
        @IntoSet
        fun provideStoriesDeeplinkHandler(): ExternalDeeplinkHandler = StoriesDeeplinkHandler
    }

    /**
     * Bindings here mix scopes. The labels factory is unscoped, while the location,
     * label-assignment and message-sending repositories are cached, so state in those four is
     * shared across live chat screens.
     */
    @Module
    interface LiveChatModule {

        /**
         * Binds a nested Factory type, which lets callers build ConversationLabelsRepository
         * instances themselves instead of receiving one shared repository.
         */
        @Binds
        fun provideConversationLabelsRepositoryFactory(
            impl: ConversationLabelsRepositoryImpl.Factory
        ): ConversationLabelsRepository.Factory

        @Binds
        @AppScope
        fun provideAddressRepository(impl: LocationRepositoryImpl): LocationRepository

        @Binds
        @AppScope
        fun provideUserApproximateLocationRepository(
            impl: ApproximateLocationRepositoryImpl
        ): ApproximateLocationRepository

        /**
         * Scoped so the code that signals a finished label assignment and the code that collects
         * it hold the same flow instance; without the scope they would not see each other's
         * events.
         */
        @Binds
        @AppScope
        fun provideLabelAssignmentFinishedFlow(
            impl: LabelAssignmentFinishedFlowImpl
        ): LabelAssignmentFinishedFlow

        /**
         * Scoped so one repository tracks file message sends across conversation screens.
         */
        @Binds
        @AppScope
        fun provideSendFileMessageRepository(
            impl: SendFileMessageRepositoryImpl
        ): SendFileMessageRepository

        @Binds
        @AppScope
        fun provideSendingMessagesRepository(
            impl: SendingMessagesRepositoryImpl
        ): SendingMessagesRepository
    }

    /**
     * Contributes two live chat conversation handlers to the deeplink set; both return Kotlin
     * objects.
     */
    @Module
    class LiveChatDeeplinkModule {

        @Provides
        @IntoSet
        fun provideLiveChatConversationDeeplinkHandler(): ExternalDeeplinkHandler {
            return LiveChatConversationDeeplinkHandler
        }

        @Provides
        @IntoSet
        fun provideNotifyAdminDeeplinkHandler(): ExternalDeeplinkHandler {
            return NotifyAdminDeeplinkHandler
        }
    }

    /**
     * Ask-to-rate state goes through one cached repository, so every prompt site reads and updates
     * the same instance.
     */
    @Module
    interface AskToRateModule {

        @AppScope
        @Binds
        fun provideAskToRateRepository(impl: AskToRateRepositoryImpl): AskToRateRepository
    }

    /**
     * The method name differs from the bound type, but Dagger keys only on the SyvoTroRepository
     * return type.
     */
    @Module
    interface CommonInterfaceModule {

        @AppScope
        @Binds
        fun provideEasyAutomationRepository(impl: SyvoTroRepositoryImpl): SyvoTroRepository
    }

    /**
     * Both factories are scoped, so every connect and sign-in screen receives the same factory
     * instances.
     */
    @Module
    interface ConnectFacebookModule {

        @AppScope
        @Binds
        fun provideConnectFacebookRepositoryFactory(
            impl: ConnectFacebookRepositoryFactoryImpl
        ): ConnectFacebookRepositoryFactory

        @AppScope
        @Binds
        fun provideSignInWithFacebookDelegateFactory(
            impl: SignInWithFacebookDelegateFactoryImpl
        ): SignInWithFacebookDelegateFactory
    }

    /**
     * Scoped binding: Instagram connection screens share one repository.
     */
    @Module
    interface ConnectInstagramModule {

        @AppScope
        @Binds
        fun provideConnectInstagramRepository(impl: ConnectInstagramRepositoryImpl): ConnectInstagramRepository
    }

    /**
     * Scoped binding: TikTok connection screens share one repository.
     */
    @Module
    interface ConnectTikTokModule {

        @AppScope
        @Binds
        fun provideConnectTikTokRepository(impl: ConnectTikTokRepositoryImpl): ConnectTikTokRepository
    }

    /**
     * None of these bindings is scoped, so lifetimes follow the implementation classes' own
     * bindings. If those are unscoped, each injection gets a new repository or factory.
     */
    @Module
    interface AutomationsModule {

        /**
         * Repository instances built through these bindings are not shared unless
         * AutomationActionsRepositoryImpl is scoped itself.
         */
        @Binds
        fun provideAutomationActionsRepository(impl: AutomationActionsRepositoryImpl): AutomationActionsRepository

        @Binds
        fun provideAutomationStarterRepositoryFactory(impl: AutomationStarterRepositoryImpl.Factory): AutomationStarterRepository.Factory

        @Binds
        fun provideAutomationsRepositoryFactory(factory: AutomationsRepositoryFactoryImpl): AutomationsRepositoryFactory

        @Binds
        fun provideRecentAutomationsRepositoryFactory(factory: RecentAutomationsRepositoryFactoryImpl): RecentAutomationsRepositoryFactory

        @Binds
        fun provideAutomationsLocalDataStore(impl: AutomationsLocalDataStoreImpl): AutomationsLocalDataStore

        @Binds
        fun provideAutomationResultsRepository(impl: AutomationMetricsRepositoryImpl): AutomationMetricsRepository

        @Binds
        fun provideBasicAutomationsRepositoryFactory(factory: BasicAutomationsRepositoryFactoryImpl): BasicAutomationsRepositoryFactory
    }

    /**
     * Adds four automation-related handlers to the same ExternalDeeplinkHandler set that the other
     * deeplink modules feed.
     */
    @Module
    class AutomationsDeeplinkModule {

        @Provides
        @IntoSet
        fun provideAutomationTemplatesDeeplinkHandler(): ExternalDeeplinkHandler =
            AutomationTemplatesDeeplinkHandler

        @Provides
        @IntoSet
        fun provideAutomationQuickCampaignDeeplinkHandler(): ExternalDeeplinkHandler =
            AutomationQuickCampaignDeeplinkHandler

        @Provides
        @IntoSet
        fun provideSyvoTroCgtDeeplinkHandler(): ExternalDeeplinkHandler =
            SyvoTroCgtDeeplinkHandler

        @Provides
        @IntoSet
        fun provideAutomationResultsDeeplinkHandler(): ExternalDeeplinkHandler =
            AutomationResultsDeeplinkHandler
    }

    /**
     * Contributes the main-section handlers. Together with the top-level and other module
     * contributions, these make up the whole ExternalDeeplinkHandler set.
     */
    @Module
    class MainDeeplinkModule {

        @Provides
        @IntoSet
        fun provideHomeDeeplinkHandler(): ExternalDeeplinkHandler = HomeDeeplinkHandler

        @Provides
        @IntoSet
        fun provideLiveChatDeeplinkHandler(): ExternalDeeplinkHandler = LiveChatDeeplinkHandler

        @Provides
        @IntoSet
        fun provideContactsDeeplinkHandler(): ExternalDeeplinkHandler = ContactsDeeplinkHandler

        @Provides
        @IntoSet
        fun provideAutomationsDeeplinkHandler(): ExternalDeeplinkHandler = AutomationsDeeplinkHandler

        @Provides
        @IntoSet
        fun provideGoToMobileAppDeeplinkHandler(): ExternalDeeplinkHandler = GoToMobileAppDeeplinkHandler
    }

    /**
     * Each integration is cached and added to Set<UserScopedIntegration>. Adding an integration
     * means adding a method here; nothing is discovered automatically.
     */
    @Module
    interface IntegrationsModule {

        @AppScope
        @Binds
        @IntoSet
        fun provideIntercomIntegration(integration: IntercomIntegration): UserScopedIntegration

        @AppScope
        @Binds
        @IntoSet
        fun provideClarityIntegration(integration: ClarityIntegration): UserScopedIntegration

        /**
         * This cached BrazeIntegration is the set's copy; see provideMarketingAnalytics for when
         * it is the same object the marketing trackers use.
         */
        @AppScope
        @Binds
        @IntoSet
        fun provideBrazeIntegration(integration: BrazeIntegration): UserScopedIntegration
    }

    /**
     * Billing injection sites must ask for BillingRepository<GooglePlaySubscriptionParams>
     * exactly. Dagger matches the full generic type, so any other type argument finds no binding.
     */
    @Module
    interface BillingModule {

        /**
         * Scoped, so the Google Play billing repository and any connection state it holds is
         * shared by every billing screen.
         */
        @AppScope
        @Binds
        fun bindBillingRepository(impl: GooglePlayBillingRepository): BillingRepository<GooglePlaySubscriptionParams>
    }
}
