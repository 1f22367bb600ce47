/*
 * Builds a graph of provider objects once, in the constructor, and exposes it through public final
 * fields. The graph starts from the application instance and four module arguments, and each
 * provider is passed into the ones built after it. Fields typed ValueProvider hold results of
 * ProviderSingleton.of, while fields typed by a concrete factory class hold that factory
 * unwrapped. The create methods run after construction, read providers at call time and return new
 * objects on every call. createServiceMap packs three of the fields into a class-keyed map that it
 * hands to ViewModelFactory.
 */
package app.di;

import accounts.AccountsScreenCreator;
import accounts.AccountsScreenFactory;
import com.mobile.analytics.AnalyticsTracker;
import app.fennoza.trigger.AuthHolder;
import billing.BillingProviders;
import cancellation.CancellationToken;
import channels.ChannelUseCase;
import com.google.firebase.messaging.v_2;
import com.evrilin.EvriLinApplication;
import com.evrilin.data.db.AppRoomDatabase;
import com.squareup.moshi.j0_2;
import compose.ComposeProviders;
import compose.ComposeScreenCreator;
import compose.ComposeScreenFactory;
import app.compose.ObjectFactory;
import config.RemoteConfig;
import connect.ConnectScreenCreator;
import conversation.ConversationFactory;
import lanvinia.ProviderSwitch;
import coroutines.AppDispatcher;
import coroutines.AppScope;
import app.devsettings.DevSettingsFactory;
import app.devsettings.DevSettingsViewModel;
import download.DownloadProviderFactory;
import factory.ProviderFactory;
import com.evrilin.flags.v2.FeatureToggles;
import filters.FilterProviders;
import flow.FlowServiceProvider;
import app.inbox.ApiEndpointStore;
import app.inbox.SessionPrefs;
import app.invite.AcceptInviteViewModel;
import lists.ListProviderFactory;
import app.livechat.settings.ConfigModel;
import logout.ScreenHolder;
import collect.EntryChecks;
import app.di.WorkerMap;
import media.MediaProviders;
import plans.PlanServiceFactory;
import app.core2.PreferenceStore;
import profile.ProfileProviders;
import providers.ProviderList;
import providers.ProviderSingleton;
import providers.ValueProvider;
import push.PushDependencies;
import push.PushHandlerFactory;
import push.PushServiceCreator;
import router.ConversationRouter;
import scheduling.SchedulerProviders;
import screens.ScreenCreator;
import screens.ScreenFactory;
import app.di4.LostTokenViewModel;
import settings.SettingsProviders;
import signin.FacebookLoginManager;
import app.automation.state.StateFactory;
import support.SupportScreenCreator;
import support.SupportScreenFactory;
import tiktok.TikTokProviders;
import tiktok.TikTokScreenCreator;
import webview.WebViewState;
import app.support.TaggedHolder;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Every field is final and assigned exactly once in the constructor, so the graph cannot be
 * rewired after construction. Changing a dependency means editing the constructor statement that
 * builds it and checking every later statement that receives the result.
 */
public final class AppComponent {

    /**
     * Assigned before the constructor body runs and always equal to this; createWorkerFactory
     * passes it on to TaggedHolder.
     */
    public final AppComponent self = this;

    /**
     * Wraps the application passed to the constructor through InstanceProviderFactory.ofInstance.
     * Only contextProvider, privacyProvider and featureFlagProvider are built directly from it;
     * everything else that needs a context goes through contextProvider.
     */
    public final InstanceProviderFactory appContext;
    /**
     * Source of the Context that createDevSettingsStore, createFeatureToggleStore and
     * createAppPreferences read and null-check. It is also the first argument of many factories in
     * the constructor, so replacing it changes every store built on a context.
     */
    public final ValueProvider contextProvider;
    public final ValueProvider dataStoreProvider;
    /**
     * sessionProvider and moshiProvider wrap static providers from SingletonProviders rather than
     * objects built here. Both feed databaseProvider, and sessionProvider also feeds
     * dispatcherProvider.
     */
    public final ValueProvider sessionProvider;
    public final ValueProvider moshiProvider;
    /**
     * Built from contextProvider, sessionProvider and moshiProvider. The message, contact, draft,
     * keyword and account stores below all take it, and createMessageRepository reads it at call
     * time.
     */
    public final ValueProvider databaseProvider;
    /**
     * Stored unwrapped, unlike databaseProvider; within this class its only consumer is
     * repositoryProvider.
     */
    public final ServiceFactory daoFactory;
    public final ValueProvider dispatcherProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider retrofitProvider;
    public final ValueProvider scopeProvider;
    public final ProviderFactory networkModule;
    public final InstanceProviderFactory apiProvider;
    /**
     * Stored as a bare SwitchingProvider rather than wrapped by ProviderSingleton.of. It is passed
     * into many factories, including syncManager, locationProvider, privacyProvider,
     * devSettingsFactory and initializersProvider.
     */
    public final SwitchingProvider preferencesProvider;
    public final PlanServiceFactory syncManager;
    public final ValueProvider syncProvider;
    public final ObjectFactory clockProvider;
    public final ValueProvider networkClientProvider;
    public final ValueProvider schedulerProvider;
    public final ValueProvider ioDispatcher;
    public final SwitchingProvider authApiProvider;
    public final ValueProvider authRepositoryProvider;
    public final ValueProvider notificationProvider;
    public final ValueProvider pushTokenProvider;
    /**
     * Built from apiProvider, authRepositoryProvider, notificationProvider and pushTokenProvider.
     * Many per-feature services below are a ServiceProvider or ServiceFactory over it with a
     * different integer, for example userProvider with 21 and accountStateProvider with 1. Each
     * such constructor call creates a separate object.
     */
    public final ValueProvider userSessionProvider;
    public final ValueProvider sessionStoreProvider;
    /**
     * Wraps SingletonProviders.apiExecutor and is handed to many state, repository and module
     * factories below, so swapping it affects all of them at once.
     */
    public final ValueProvider mainScopeProvider;
    public final LiveChatProvider cacheProvider;
    public final ValueProvider chatRepositoryProvider;
    public final ValueProvider userProvider;
    public final StateFactory userFlowProvider;
    public final ProviderSwitch syncWorkerProvider;
    public final ValueProvider locationProvider;
    public final ValueProvider billingProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider messageSyncProvider;
    public final DownloadProviderFactory contactProvider;
    public final SwitchingProvider roomProvider;
    public final ModuleFactory dbMigrationProvider;
    public final ValueProvider conversationProvider;
    public final ValueProvider alarmProvider;
    public final ValueProvider inboxProvider;
    public final ValueProvider userStateProvider;
    public final LiveChatProvider analyticsProvider;
    public final ValueProvider trackerProvider;
    public final ValueProvider configProvider;
    public final ValueProvider ioSchedulerProvider;
    public final ValueProvider mediaProvider;
    public final ValueProvider privacyProvider;
    public final ValueProvider featureFlagProvider;
    public final ValueProvider faqProvider;
    public final ValueProvider secureStoreProvider;
    public final ValueProvider trialProvider;
    public final ValueProvider onboardingProvider;
    public final ValueProvider accountStateProvider;
    public final ValueProvider logoProvider;
    public final ValueProvider routerProvider;
    public final ValueProvider usageStatsProvider;
    public final ValueProvider remoteConfigProvider;
    public final ProviderFactory serializerProvider;
    public final ChannelUseCase dateFormatProvider;
    public final ValueProvider tokenSessionProvider;
    public final ProviderFactory tokenStoreProvider;
    public final ValueProvider dbExecutorProvider;
    public final ValueProvider cryptoProvider;
    /**
     * devSettingsFactory, logoutProvider and startupProvider are the three values createServiceMap
     * stores. Their keys are DevSettingsViewModel, ScreenHolder and AcceptInviteViewModel.
     */
    public final DevSettingsFactory devSettingsFactory;
    public final ProviderSwitch logoutProvider;
    public final ProviderFactory messageQueryProvider;
    public final ProviderSwitch startupProvider;
    public final ValueProvider webSocketExecutorProvider;
    public final ValueProvider crashReporterProvider;
    /**
     * The eleven SingletonProvider fields are the only users of the four module arguments:
     * coreModule feeds 1, dataModule 2, storageModule 3 and workModule 5. Together with
     * webSocketExecutorProvider and crashReporterProvider they make up the thirteen entries of the
     * initializer list.
     */
    public final SingletonProvider appInitializer;
    public final SingletonProvider loggingInitializer;
    public final SingletonProvider analyticsInitializer;
    public final SingletonProvider networkInitializer;
    public final SingletonProvider storageInitializer;
    public final SingletonProvider crashInitializer;
    public final SingletonProvider pushInitializer;
    public final SingletonProvider configInitializer;
    public final SingletonProvider themeInitializer;
    public final SingletonProvider sessionInitializer;
    public final SingletonProvider workInitializer;
    /**
     * Wraps a PlanServiceFactory over the thirteen-entry ProviderList and preferencesProvider.
     * pushDependencies receives it, so the push path requires this list to be built first.
     */
    public final ValueProvider initializersProvider;
    public final SwitchingProvider notificationChannelProvider;
    /**
     * Holds the PushServiceCreator built at the end of the push chain, wrapped by
     * InstanceProviderFactory.ofInstance in the same way as the screen creators below.
     */
    public final InstanceProviderFactory pushHandlerFactory;
    public final ValueProvider sharedStateProvider;
    public final ValueProvider composeDefaultsProvider;
    public final ValueProvider tiktokDefaultsProvider;
    public final ValueProvider linkHandlerProvider;
    public final ValueProvider facebookAccountsProvider;
    public final ProviderFactory filterSourceFactory;
    public final ValueProvider defaultFilterProvider;
    public final ValueProvider emptyFilterProvider;
    public final ValueProvider conversationFactoryProvider;
    public final LiveChatProvider channelListProvider;
    public final DependencyFactory channelDependencies;
    public final FlowServiceProvider filterServiceProvider;
    public final ValueProvider channelModuleProvider;
    /**
     * composeScreenCreator, screenCreator, tiktokViewModelCreator, connectViewModelCreator,
     * accountsScreenCreator and supportScreenCreator each wrap one already-built creator with
     * InstanceProviderFactory.ofInstance. The screen factory behind each one is a constructor
     * local that is not kept as a field.
     */
    public final InstanceProviderFactory composeScreenCreator;
    public final InstanceProviderFactory screenCreator;
    public final ValueProvider tiktokRepositoryProvider;
    public final InstanceProviderFactory tiktokViewModelCreator;
    public final InstanceProviderFactory connectViewModelCreator;
    public final ValueProvider sharedCacheProvider;
    public final ValueProvider messageRepositoryProvider;
    public final ValueProvider contextServiceProvider;
    public final ValueProvider accountRepositoryProvider;
    public final ValueProvider accountServiceProvider;
    public final ValueProvider accountProvider;
    public final InstanceProviderFactory accountsScreenCreator;
    public final ValueProvider mediaDefaultsProvider;
    public final ValueProvider profileDefaultsProvider;
    public final ValueProvider inboxServiceProvider;
    public final SwitchingProvider messageStoreProvider;
    public final ValueProvider labelProvider;
    public final ValueProvider draftProvider;
    public final ValueProvider inboxApiProvider;
    public final LiveChatProvider inboxRepository;
    public final ValueProvider templateProvider;
    public final ValueProvider automationProvider;
    public final ValueProvider flowProvider;
    public final ValueProvider broadcastProvider;
    public final ValueProvider contactServiceProvider;
    public final ValueProvider tagProvider;
    public final ValueProvider customFieldProvider;
    public final ValueProvider audienceProvider;
    public final ValueProvider billingDefaultsProvider;
    public final ValueProvider subscriptionProvider;
    public final ValueProvider sharedConfigProvider;
    public final ValueProvider userFlowRepositoryProvider;
    public final ValueProvider ratingProvider;
    public final ValueProvider growthToolProvider;
    public final ValueProvider keywordProvider;
    public final ValueProvider keywordRepositoryProvider;
    public final SwitchingProvider keywordStoreProvider;
    public final ValueProvider replyProvider;
    public final ValueProvider commentProvider;
    public final ValueProvider storyProvider;
    public final ValueProvider settingsDefaultsProvider;
    public final ValueProvider languageProvider;
    public final ValueProvider pageProvider;
    public final ValueProvider pageServiceProvider;
    public final ValueProvider liveChatFactoryProvider;
    public final ValueProvider notificationSettingsProvider;
    public final PlanServiceFactory channelSettingsFactory;
    public final ValueProvider settingsOptionsProvider;
    public final ServiceProvider integrationServiceProvider;
    public final ModuleFactory integrationProvider;
    public final ModuleFactory webhookProvider;
    public final ValueProvider authServiceProvider;
    public final ValueProvider userFlowStoreProvider;
    public final PlanServiceFactory teamProvider;
    public final LiveChatProvider teamRepository;
    public final LiveChatProvider integrationRepository;
    public final ProviderSwitch settingsProvider;
    public final InstanceProviderFactory supportScreenCreator;

    /**
     * Statements run in dependency order. Java's definite-assignment rule rejects reading a blank
     * final field by simple name before it is assigned, so moving a statement above a field it
     * uses fails to compile. Locals likewise must be declared before they are used.
     */
    public AppComponent(MoshiBuilders coreModule, MoshiBuilders dataModule, MoshiBuilders storageModule, MoshiBuilders workModule, EvriLinApplication application) {
        appContext = InstanceProviderFactory.ofInstance(application);
        contextProvider = ProviderSingleton.of(new InstanceProviderFactory(appContext, 2));
        dataStoreProvider = ProviderSingleton.of(new ServiceFactory(contextProvider, 23));
        sessionProvider = ProviderSingleton.of(SingletonProviders.primaryScope);
        moshiProvider = ProviderSingleton.of(SingletonProviders.messageMoshi);
        databaseProvider = ProviderSingleton.of(new LiveChatProvider(contextProvider, sessionProvider, moshiProvider, 0));
        daoFactory = new ServiceFactory(databaseProvider, 29);
        dispatcherProvider = ProviderSingleton.of(new SwitchingProvider(sessionProvider, 3));
        // Combines databaseProvider with the unwrapped daoFactory and dispatcherProvider;
        // syncWorkerProvider and replyProvider consume it later.
        repositoryProvider = ProviderSingleton.of(new LiveChatProvider(databaseProvider, daoFactory, dispatcherProvider, 10));
        retrofitProvider = ProviderSingleton.of(SingletonProviders.featureFlags);
        scopeProvider = ProviderSingleton.of(new ServiceFactory(retrofitProvider, 25));
        // Kept unwrapped and shared by apiProvider, syncManager, the local networkState and
        // devSettingsFactory, so all four hold this same ProviderFactory object.
        networkModule = new ProviderFactory(contextProvider, scopeProvider, 3);
        apiProvider = new InstanceProviderFactory(networkModule, 0);
        preferencesProvider = new SwitchingProvider(contextProvider, 6);
        syncManager = new PlanServiceFactory(preferencesProvider, networkModule, 2);
        // syncProvider here and the later syncService local both derive from the unwrapped
        // syncManager, so both sit on its preferencesProvider and networkModule inputs.
        syncProvider = ProviderSingleton.of(new InstanceProviderFactory(syncManager, 5));
        clockProvider = new ObjectFactory(3);
        networkClientProvider = ProviderSingleton.of(SingletonProviders.networkClient);
        schedulerProvider = ProviderSingleton.of(SingletonProviders.clock);
        // Built over schedulerProvider, which wraps SingletonProviders.clock. It feeds both
        // authRepositoryProvider and the authService local near the end of the constructor.
        ioDispatcher = ProviderSingleton.of(new ChannelUseCase(schedulerProvider, 18));
        authApiProvider = new SwitchingProvider(apiProvider, 13);
        // Takes syncProvider, clockProvider, networkClientProvider, ioDispatcher and
        // authApiProvider. The same five inputs are later given to a NetworkServiceFactory for
        // authService, which produces a separate object, not a second reference to this one.
        authRepositoryProvider = ProviderSingleton.of(new DependencyFactory(syncProvider, clockProvider, networkClientProvider, ioDispatcher, authApiProvider));
        notificationProvider = ProviderSingleton.of(new ServiceFactory(moshiProvider, 4));
        // Four-step chain over SingletonProviders.jsonMoshi, each step wrapping the previous one.
        // Only the last result, pushTokenProvider, is kept as a field.
        ValueProvider jsonMoshi = ProviderSingleton.of(SingletonProviders.jsonMoshi);
        ValueProvider jsonMoshiService = ProviderSingleton.of(new ServiceProvider(jsonMoshi, 10));
        SwitchingProvider jsonMoshiSwitch = new SwitchingProvider(jsonMoshiService, 12);
        InstanceProviderFactory jsonMoshiFactory = new InstanceProviderFactory(jsonMoshiSwitch, 10);
        pushTokenProvider = ProviderSingleton.of(new InstanceProviderFactory(jsonMoshiFactory, 1));
        // The later authRepository local takes the same argument slots with 0 in place of 1, but
        // uses authService instead of authRepositoryProvider. The two chains therefore share only
        // apiProvider, notificationProvider and pushTokenProvider.
        userSessionProvider = ProviderSingleton.of(new RepositoryFactory(apiProvider, authRepositoryProvider, notificationProvider, pushTokenProvider, 1));
        sessionStoreProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 2));
        mainScopeProvider = ProviderSingleton.of(SingletonProviders.apiExecutor);
        // Kept unwrapped and used only by chatRepositoryProvider, alongside remoteSource, which is
        // built over a service of networkClientProvider.
        cacheProvider = new LiveChatProvider(contextProvider, sessionStoreProvider, mainScopeProvider, 12);
        ValueProvider networkClientService = ProviderSingleton.of(new ServiceProvider(networkClientProvider, 27));
        DownloadProviderFactory remoteSource = new DownloadProviderFactory(contextProvider, networkClientService, 0);
        chatRepositoryProvider = ProviderSingleton.of(new ProviderSwitch(contextProvider, scopeProvider, cacheProvider, remoteSource, 6));
        userProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 21));
        userFlowProvider = new StateFactory(userProvider, mainScopeProvider, 20);
        // Joins dataStoreProvider, repositoryProvider, chatRepositoryProvider and
        // userFlowProvider, and is stored without a ProviderSingleton.of wrapper.
        syncWorkerProvider = new ProviderSwitch(dataStoreProvider, repositoryProvider, chatRepositoryProvider, userFlowProvider, 1);
        ValueProvider secureStore = ProviderSingleton.of(SingletonProviders.secureStore);
        locationProvider = ProviderSingleton.of(new StateFactory(preferencesProvider, secureStore, 15));
        billingProvider = ProviderSingleton.of(SchedulerProviders.computeScheduler);
        clientProvider = ProviderSingleton.of(new ChannelUseCase(retrofitProvider, 5));
        ValueProvider userSessionService = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 14));
        ValueProvider userSessionState = ProviderSingleton.of(new StateFactory(userSessionService, mainScopeProvider, 1));
        ProviderFactory preferencesFactory = new ProviderFactory(preferencesProvider, userSessionState, 25);
        // preferencesFactory sits over preferencesProvider and a state built from a
        // userSessionProvider service. messageSyncProvider therefore depends indirectly on
        // userSessionProvider as well as on clientProvider.
        messageSyncProvider = ProviderSingleton.of(new ProviderSwitch(contextProvider, scopeProvider, preferencesFactory, clientProvider, 4));
        contactProvider = new DownloadProviderFactory(databaseProvider, dispatcherProvider, 9);
        ValueProvider contactService = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 15));
        DownloadProviderFactory contactSource = new DownloadProviderFactory(contactService, mainScopeProvider, 8);
        roomProvider = new SwitchingProvider(contextProvider, 5);
        // Combines the database-backed contactProvider, the session-backed contactSource and
        // roomProvider. migrationFactory then feeds it, together with preferencesProvider, into
        // conversationProvider.
        dbMigrationProvider = new ModuleFactory(contactProvider, contactSource, roomProvider, 12);
        PlanServiceFactory migrationFactory = new PlanServiceFactory(dbMigrationProvider, preferencesProvider, 7);
        FlowServiceProvider preferencesService = new FlowServiceProvider(preferencesProvider, 5);
        conversationProvider = ProviderSingleton.of(new ModuleFactory(scopeProvider, migrationFactory, preferencesService, 6));
        alarmProvider = ProviderSingleton.of(new FlowServiceProvider(contextProvider, 1));
        inboxProvider = ProviderSingleton.of(new ChannelUseCase(apiProvider, 4));
        userStateProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 15));
        analyticsProvider = new LiveChatProvider(preferencesProvider, userStateProvider, mainScopeProvider, 4);
        trackerProvider = ProviderSingleton.of(new PlanServiceFactory(scopeProvider, analyticsProvider));
        configProvider = ProviderSingleton.of(new ChannelUseCase(preferencesProvider, 3));
        ioSchedulerProvider = ProviderSingleton.of(SchedulerProviders.ioScheduler);
        ValueProvider syncService = ProviderSingleton.of(new SwitchingProvider(syncManager, 14));
        ValueProvider syncServiceProvider = ProviderSingleton.of(new ServiceProvider(syncService, 14));
        mediaProvider = ProviderSingleton.of(new ProviderFactory(contextProvider, syncServiceProvider, 1));
        ValueProvider userSessionRepository = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 13));
        StateFactory userSessionFlow = new StateFactory(userSessionRepository, mainScopeProvider, 13);
        // Takes appContext itself rather than contextProvider, together with preferencesProvider,
        // a userSessionProvider-derived state and scopeProvider. linkHandlerProvider later depends
        // on it.
        privacyProvider = ProviderSingleton.of(new ProviderSwitch(appContext, preferencesProvider, userSessionFlow, scopeProvider, 9));
        featureFlagProvider = ProviderSingleton.of(new ChannelUseCase(appContext, 28));
        faqProvider = ProviderSingleton.of(SingletonProviders.gsonFactory);
        ValueProvider appLogger = ProviderSingleton.of(SingletonProviders.appLogger);
        // Built with NetworkServiceFactory, the same class later used for the authService local.
        // devConversation and createMessageRepository both depend on it.
        secureStoreProvider = ProviderSingleton.of(new NetworkServiceFactory(contextProvider, preferencesProvider, clientProvider, scopeProvider, appLogger, 4));
        trialProvider = ProviderSingleton.of(SingletonProviders.mapperExecutor);
        onboardingProvider = ProviderSingleton.of(new ServiceFactory(trialProvider, 20));
        accountStateProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 1));
        logoProvider = ProviderSingleton.of(new ServiceFactory(trialProvider, 18));
        ValueProvider analyticsExecutor = ProviderSingleton.of(SingletonProviders.analyticsExecutor);
        ValueProvider accountRepository = ProviderSingleton.of(new RepositoryFactory(accountStateProvider, scopeProvider, logoProvider, analyticsExecutor, 2));
        StateFactory networkState = new StateFactory(contextProvider, networkModule, 6);
        // Combines onboardingProvider, accountRepository and networkState. It is passed to logout,
        // startup, push, link handling and to composeScreenFactory, facebookScreenFactory,
        // tiktokScreenFactory and connectScreenFactory. createMessageRepository reads it too.
        routerProvider = ProviderSingleton.of(new ModuleFactory(onboardingProvider, accountRepository, networkState, 0));
        usageStatsProvider = ProviderSingleton.of(new DownloadProviderFactory(preferencesProvider, analyticsProvider, 2));
        remoteConfigProvider = ProviderSingleton.of(SingletonProviders.appLinkCache);
        serializerProvider = new ProviderFactory(contextProvider, remoteConfigProvider, 4);
        dateFormatProvider = new ChannelUseCase(contextProvider, 27);
        tokenSessionProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 4));
        tokenStoreProvider = new ProviderFactory(tokenSessionProvider, mainScopeProvider, 24);
        dbExecutorProvider = ProviderSingleton.of(SingletonProviders.dbExecutor);
        cryptoProvider = ProviderSingleton.of(new ServiceFactory(contextProvider, 17));
        // One local instance handed to both devSettingsFactory and logoutSwitch, so those two
        // share it rather than each getting its own.
        ConversationFactory devConversation = new ConversationFactory(preferencesProvider, databaseProvider, dbExecutorProvider, cryptoProvider, secureStoreProvider, dispatcherProvider, 1);
        devSettingsFactory = new DevSettingsFactory(preferencesProvider, networkModule, serializerProvider, dateFormatProvider, schedulerProvider, tokenStoreProvider, devConversation, 0);
        // The six-argument form with (byte) 0 is a different constructor from the five-argument
        // ProviderSwitch calls. Trailing literals such as false and '\0' on ProviderSwitch and
        // ModuleFactory calls likewise pick constructors by arity and type, so changing one picks
        // another constructor or fails to compile.
        ProviderSwitch logoutSwitch = new ProviderSwitch(devConversation, routerProvider, preferencesProvider, scopeProvider, 8, (byte) 0);
        // Nests logoutSwitch as its fourth argument. The logout entry in createServiceMap
        // therefore reaches devConversation, routerProvider and preferencesProvider through two
        // layers.
        logoutProvider = new ProviderSwitch(tokenStoreProvider, routerProvider, preferencesProvider, logoutSwitch, 2);
        ValueProvider inviteService = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 1));
        StateFactory inviteState = new StateFactory(inviteService, mainScopeProvider, 10);
        messageQueryProvider = new ProviderFactory(databaseProvider, dispatcherProvider, 13);
        ModuleFactory inviteModule = new ModuleFactory(inviteService, messageQueryProvider, mainScopeProvider, 5, (byte) 0);
        // Combines inviteState and inviteModule, both built over the same inviteService, with
        // routerProvider and preferencesProvider.
        startupProvider = new ProviderSwitch(inviteState, inviteModule, routerProvider, preferencesProvider, 3, false);
        webSocketExecutorProvider = ProviderSingleton.of(SingletonProviders.webSocketExecutor);
        crashReporterProvider = ProviderSingleton.of(SingletonProviders.crashReporter);
        appInitializer = new SingletonProvider(coreModule, 28);
        loggingInitializer = new SingletonProvider(dataModule, 9);
        analyticsInitializer = new SingletonProvider(dataModule, 10);
        networkInitializer = new SingletonProvider(storageModule, 8);
        storageInitializer = new SingletonProvider(storageModule, 6);
        crashInitializer = new SingletonProvider(storageModule, 7);
        pushInitializer = new SingletonProvider(workModule, 14);
        configInitializer = new SingletonProvider(workModule, 15);
        themeInitializer = new SingletonProvider(workModule, 12);
        sessionInitializer = new SingletonProvider(workModule, 11);
        workInitializer = new SingletonProvider(workModule, 13);
        // Collects the individual initializer providers into one provider set
        int sizeHint = ProviderList.sizeHint;
        // Capacity 13 matches the thirteen add calls below, two executor providers plus eleven
        // SingletonProviders, so the list never grows. Keep the two in step when adding an
        // initializer.
        List initializers = new ArrayList<>(13);
        // The raw Collections.EMPTY_LIST is passed as ProviderList's second list, so nothing is
        // supplied on that side.
        List emptyList = Collections.EMPTY_LIST;
        initializers.add(webSocketExecutorProvider);
        initializers.add(crashReporterProvider);
        initializers.add(appInitializer);
        initializers.add(loggingInitializer);
        initializers.add(analyticsInitializer);
        initializers.add(networkInitializer);
        initializers.add(storageInitializer);
        initializers.add(crashInitializer);
        initializers.add(pushInitializer);
        initializers.add(configInitializer);
        initializers.add(themeInitializer);
        initializers.add(sessionInitializer);
        initializers.add(workInitializer);
        ProviderList initializerList = new ProviderList(initializers, emptyList);
        initializersProvider = ProviderSingleton.of(new PlanServiceFactory(initializerList, preferencesProvider, 5));
        // This is where the initializer set joins the push path, alongside dateFormatProvider and
        // preferencesProvider. pushHandler then wraps a PushHandlerFactory built over it.
        PushDependencies pushDependencies = new PushDependencies(dateFormatProvider, preferencesProvider, initializersProvider);
        InstanceProviderFactory pushHandler = InstanceProviderFactory.ofInstance(new PushHandlerFactory(pushDependencies));
        notificationChannelProvider = new SwitchingProvider(contextProvider, 4);
        FlowServiceProvider pushScope = new FlowServiceProvider(mainScopeProvider, 19);
        // Combines pushHandler, notificationChannelProvider, routerProvider and pushScope. The
        // result is wrapped by PushServiceCreator for pushHandlerFactory.
        v_2 pushFactory = new v_2(pushHandler, notificationChannelProvider, routerProvider, pushScope);
        pushHandlerFactory = InstanceProviderFactory.ofInstance(new PushServiceCreator(pushFactory));
        sharedStateProvider = ProviderSingleton.of(SingletonProviders.sharedState);
        composeDefaultsProvider = ProviderSingleton.of(ComposeProviders.uiState);
        tiktokDefaultsProvider = ProviderSingleton.of(TikTokProviders.defaults);
        FlowServiceProvider routerService = new FlowServiceProvider(routerProvider, 22);
        linkHandlerProvider = ProviderSingleton.of(new PlanServiceFactory(routerService, privacyProvider, 1));
        ValueProvider facebookService = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 17));
        ListProviderFactory apiList = new ListProviderFactory(apiProvider, 4);
        // Pairs a userSessionProvider service with a ListProviderFactory over apiProvider.
        // composeScreenFactory and facebookScreenFactory both receive it.
        facebookAccountsProvider = ProviderSingleton.of(new ModuleFactory(facebookService, apiList, mainScopeProvider, 11, (byte) 0));
        filterSourceFactory = new ProviderFactory(userStateProvider, mainScopeProvider, 14);
        defaultFilterProvider = ProviderSingleton.of(FilterProviders.defaultFilter);
        emptyFilterProvider = ProviderSingleton.of(FilterProviders.emptyFilter);
        // Draws on filterSourceFactory, messageQueryProvider, both filter providers and both
        // scopes. It is then shared by composeScreenFactory, facebookScreenFactory,
        // tiktokScreenFactory and connectScreenFactory.
        conversationFactoryProvider = ProviderSingleton.of(new ConversationFactory(filterSourceFactory, messageQueryProvider, defaultFilterProvider, emptyFilterProvider, scopeProvider, mainScopeProvider, 0));
        channelListProvider = new LiveChatProvider(userStateProvider, preferencesProvider, faqProvider, 5);
        channelDependencies = new DependencyFactory(tokenSessionProvider, preferencesProvider, routerProvider, channelListProvider, mainScopeProvider);
        filterServiceProvider = new FlowServiceProvider(filterSourceFactory, 20);
        // Layers channelDependencies (token, preferences, router, channel list and main scope)
        // with filterServiceProvider, which reuses filterSourceFactory. composeScreenFactory and
        // connectScreenFactory both take it.
        channelModuleProvider = ProviderSingleton.of(new ModuleFactory(channelDependencies, filterServiceProvider, preferencesProvider, 10, '\0'));
        ComposeScreenFactory composeScreenFactory = new ComposeScreenFactory(preferencesProvider, facebookAccountsProvider, routerProvider, conversationFactoryProvider, serializerProvider, composeDefaultsProvider, channelModuleProvider);
        composeScreenCreator = InstanceProviderFactory.ofInstance(new ComposeScreenCreator(composeScreenFactory));
        ScreenFactory facebookScreenFactory = new ScreenFactory(facebookAccountsProvider, conversationFactoryProvider, routerProvider, composeDefaultsProvider);
        screenCreator = InstanceProviderFactory.ofInstance(new ScreenCreator(facebookScreenFactory));
        ValueProvider tiktokService = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 18));
        tiktokRepositoryProvider = ProviderSingleton.of(new RepositoryFactory(userStateProvider, tiktokService, apiProvider, mainScopeProvider, 4));
        // tiktokScreenFactory passes tiktokDefaultsProvider in the slot where
        // facebookScreenFactory passes composeDefaultsProvider; its other inputs are shared.
        ScreenFactory tiktokScreenFactory = new ScreenFactory(tiktokRepositoryProvider, conversationFactoryProvider, routerProvider, tiktokDefaultsProvider);
        tiktokViewModelCreator = InstanceProviderFactory.ofInstance(new TikTokScreenCreator(tiktokScreenFactory));
        ValueProvider connectService = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 16));
        ValueProvider connectRepository = ProviderSingleton.of(new DownloadProviderFactory(connectService, faqProvider, 1));
        ScreenFactory connectScreenFactory = new ScreenFactory(connectRepository, routerProvider, conversationFactoryProvider, channelModuleProvider);
        connectViewModelCreator = InstanceProviderFactory.ofInstance(new ConnectScreenCreator(connectScreenFactory));
        sharedCacheProvider = ProviderSingleton.of(SingletonProviders.sharedCache);
        ServiceFactory databaseService = new ServiceFactory(databaseProvider, 27);
        // Later passed to integrationProvider, webhookProvider, teamRepository and
        // integrationRepository, all four of which also take mainScopeProvider.
        messageRepositoryProvider = ProviderSingleton.of(new PlanServiceFactory(databaseService, dispatcherProvider, 10));
        contextServiceProvider = ProviderSingleton.of(new ChannelUseCase(contextProvider, 7));
        accountRepositoryProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 7));
        accountServiceProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 19));
        DownloadProviderFactory accountStore = new DownloadProviderFactory(databaseProvider, dispatcherProvider, 5);
        DownloadProviderFactory accountSource = new DownloadProviderFactory(accountRepositoryProvider, mainScopeProvider, 6);
        // Pairs a database-backed store with a session-backed source, both DownloadProviderFactory
        // objects, built with 5 and 6.
        accountProvider = ProviderSingleton.of(new PlanServiceFactory(accountStore, accountSource, 15));
        ValueProvider accountsService = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 3));
        ServiceFactory accountsDatabase = new ServiceFactory(databaseProvider, 28);
        StateFactory accountsState = new StateFactory(databaseProvider, dispatcherProvider, 19);
        // Takes a userSessionProvider service, a database service and a state built on the
        // database and dispatcher. It receives no routerProvider, unlike the compose, facebook,
        // tiktok and connect screen factories.
        AccountsScreenFactory accountsScreenFactory = new AccountsScreenFactory(accountsService, accountsDatabase, accountsState);
        accountsScreenCreator = InstanceProviderFactory.ofInstance(new AccountsScreenCreator(accountsScreenFactory));
        mediaDefaultsProvider = ProviderSingleton.of(MediaProviders.INSTANCE);
        profileDefaultsProvider = ProviderSingleton.of(ProfileProviders.INSTANCE);
        inboxServiceProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 12));
        messageStoreProvider = new SwitchingProvider(databaseProvider, 2);
        ValueProvider labelService = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 13));
        labelProvider = ProviderSingleton.of(new ProviderFactory(labelService, mainScopeProvider, 2));
        draftProvider = ProviderSingleton.of(new ProviderFactory(databaseProvider, dispatcherProvider, 19));
        inboxApiProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 6));
        ValueProvider inboxService = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 22));
        // Stored unwrapped; it combines three userSessionProvider-derived services built with 12,
        // 6 and 22.
        inboxRepository = new LiveChatProvider(inboxServiceProvider, inboxApiProvider, inboxService, 8);
        templateProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 3));
        automationProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 8));
        flowProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 2));
        broadcastProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 20));
        contactServiceProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 29));
        tagProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 24));
        ValueProvider customFieldService = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 10));
        customFieldProvider = ProviderSingleton.of(new LiveChatProvider(customFieldService, scopeProvider, mainScopeProvider, 9));
        audienceProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 23));
        billingDefaultsProvider = ProviderSingleton.of(BillingProviders.INSTANCE);
        subscriptionProvider = ProviderSingleton.of(new LiveChatProvider(clientProvider, scopeProvider, preferencesProvider, 11));
        sharedConfigProvider = ProviderSingleton.of(SingletonProviders.sharedConfig);
        ValueProvider userFlowService = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 9));
        userFlowRepositoryProvider = ProviderSingleton.of(new LiveChatProvider(userProvider, userFlowService, mainScopeProvider, 1));
        ratingProvider = ProviderSingleton.of(new ServiceFactory(contextProvider, 22));
        ValueProvider growthToolService = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 5));
        growthToolProvider = ProviderSingleton.of(new ProviderFactory(growthToolService, mainScopeProvider, 15));
        keywordProvider = ProviderSingleton.of(new ServiceFactory(contextProvider, 24));
        ValueProvider keywordService = ProviderSingleton.of(new ServiceFactory(contextProvider, 21));
        // The local keywordStore (0) and the field keywordStoreProvider (1) are separate
        // SwitchingProvider objects over databaseProvider. keywordRepositoryProvider holds the
        // local one, not the field.
        SwitchingProvider keywordStore = new SwitchingProvider(databaseProvider, 0);
        keywordRepositoryProvider = ProviderSingleton.of(new DependencyFactory(keywordProvider, keywordService, keywordStore, mainScopeProvider, dispatcherProvider));
        keywordStoreProvider = new SwitchingProvider(databaseProvider, 1);
        ValueProvider replyService = ProviderSingleton.of(new ServiceFactory(contextProvider, 26));
        replyProvider = ProviderSingleton.of(new StateFactory(replyService, repositoryProvider, 22));
        commentProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 16));
        storyProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 6));
        settingsDefaultsProvider = ProviderSingleton.of(SettingsProviders.defaults);
        languageProvider = ProviderSingleton.of(new ServiceFactory(contextProvider, 19));
        pageProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 11));
        pageServiceProvider = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 26));
        ValueProvider liveChatService = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 12));
        liveChatFactoryProvider = ProviderSingleton.of(new ConversationFactory(contextProvider, liveChatService, scopeProvider, emptyFilterProvider, mainScopeProvider, defaultFilterProvider, 3));
        notificationSettingsProvider = ProviderSingleton.of(new ServiceFactory(userSessionProvider, 0));
        ServiceProvider channelSettingsService = new ServiceProvider(userSessionProvider, 9);
        channelSettingsFactory = new PlanServiceFactory(channelSettingsService, faqProvider, 6);
        settingsOptionsProvider = ProviderSingleton.of(SettingsProviders.options);
        integrationServiceProvider = new ServiceProvider(userSessionProvider, 7);
        // integrationServiceProvider is shared by integrationProvider here and by
        // integrationRepository below. webhookProvider uses its own ServiceProvider built with 5.
        integrationProvider = new ModuleFactory(integrationServiceProvider, messageRepositoryProvider, mainScopeProvider, 1, false);
        ServiceProvider webhookService = new ServiceProvider(userSessionProvider, 5);
        webhookProvider = new ModuleFactory(webhookService, messageRepositoryProvider, mainScopeProvider, 4, false);
        // authService and authRepository rebuild the auth chain from the same inputs as
        // authRepositoryProvider and userSessionProvider, using NetworkServiceFactory and 0.
        // authServiceProvider therefore sits on its own chain and shares none of those
        // intermediate objects.
        ValueProvider authService = ProviderSingleton.of(new NetworkServiceFactory(syncProvider, clockProvider, networkClientProvider, ioDispatcher, authApiProvider, 0));
        ValueProvider authRepository = ProviderSingleton.of(new RepositoryFactory(apiProvider, authService, notificationProvider, pushTokenProvider, 0));
        authServiceProvider = ProviderSingleton.of(new ServiceProvider(authRepository, 0));
        StateFactory userFlowState = new StateFactory(userProvider, mainScopeProvider, 18);
        // userFlowState reuses userProvider and mainScopeProvider, as userFlowProvider does, but
        // with 18 instead of 20 and as a separate StateFactory.
        userFlowStoreProvider = ProviderSingleton.of(new InstanceProviderFactory(userFlowState, 9));
        ServiceProvider teamService = new ServiceProvider(userSessionProvider, 8);
        teamProvider = new PlanServiceFactory(teamService, mainScopeProvider, 12);
        ValueProvider teamRepositoryService = ProviderSingleton.of(new ServiceProvider(userSessionProvider, 25));
        teamRepository = new LiveChatProvider(teamRepositoryService, messageRepositoryProvider, mainScopeProvider, 13);
        integrationRepository = new LiveChatProvider(integrationServiceProvider, messageRepositoryProvider, mainScopeProvider, 14);
        ServiceProvider settingsService = new ServiceProvider(userSessionProvider, 11);
        // Combines a userSessionProvider service with the two SettingsProviders defaults and
        // mainScopeProvider, using the six-argument constructor.
        settingsProvider = new ProviderSwitch(settingsService, settingsDefaultsProvider, settingsOptionsProvider, mainScopeProvider, 10, (byte) 0);
        ServiceProvider supportService = new ServiceProvider(userSessionProvider, 28);
        SupportScreenFactory supportScreenFactory = new SupportScreenFactory(supportService);
        // supportScreenFactory takes a single ServiceProvider over userSessionProvider and nothing
        // else.
        supportScreenCreator = InstanceProviderFactory.ofInstance(new SupportScreenCreator(supportScreenFactory));
    }

    /**
     * Returns a new ApiEndpointStore over a new PreferenceStore named "dev_settings" on each call.
     * Both providers are read before either null check, so even with a null context scopeProvider
     * is still read before NullPointerException is thrown.
     */
    public final ApiEndpointStore createDevSettingsStore() {
        Context context = (Context) this.contextProvider.get();
        AppScope scope = (AppScope) this.scopeProvider.get();
        Objects.requireNonNull(context);
        Objects.requireNonNull(scope);
        return new ApiEndpointStore(new PreferenceStore(context, "dev_settings"), scope);
    }

    /**
     * Same shape as createDevSettingsStore, with store name "feature_toggles" and
     * remoteConfigProvider in place of scopeProvider. Both values are read before the null checks.
     */
    public final FeatureToggles createFeatureToggleStore() {
        Context context = (Context) this.contextProvider.get();
        RemoteConfig config = (RemoteConfig) this.remoteConfigProvider.get();
        Objects.requireNonNull(context);
        Objects.requireNonNull(config);
        return new FeatureToggles(new PreferenceStore(context, "feature_toggles"), config);
    }

    /**
     * Builds a new LostTokenViewModel each call. Java evaluates arguments left to right, so the
     * first createAppPreferences call runs before any provider is read. createAppPreferences is
     * called twice, so AuthHolder and the view model each get their own SessionPrefs over the same
     * "evrilin" store.
     */
    public final LostTokenViewModel createMessageRepository() {
        // If createAppPreferences throws on a null context, none of the five providers in this
        // call is read.
        AuthHolder authHolder = new AuthHolder(createAppPreferences(),
                (AppRoomDatabase) this.databaseProvider.get(),
                (FacebookLoginManager) this.dbExecutorProvider.get(),
                (CancellationToken) this.cryptoProvider.get(),
                (ConversationRouter) this.secureStoreProvider.get(),
                (AppDispatcher) this.dispatcherProvider.get());
        // routerProvider and scopeProvider are read only after authHolder is fully constructed, so
        // an exception from AuthHolder's constructor leaves them unread.
        return new LostTokenViewModel(
                authHolder,
                (AnalyticsTracker) this.routerProvider.get(),
                createAppPreferences(),
                (AppScope) this.scopeProvider.get());
    }

    /**
     * Passes self, which equals this, with the integer 4, and returns a new TaggedHolder on each
     * call.
     */
    public final TaggedHolder createWorkerFactory() {
        return new TaggedHolder(this.self, 4);
    }

    /**
     * Each call wraps a new PreferenceStore named "evrilin" in a new SessionPrefs. A null context
     * throws NullPointerException.
     */
    public final SessionPrefs createAppPreferences() {
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        return new SessionPrefs(new PreferenceStore(context, "evrilin"));
    }

    /**
     * Returns a new ViewModelFactory over a three-entry class-to-provider map on each call. Each
     * assignment expression into entries both stores the value and yields it for the checkEntry
     * call, so the array slot and the checked value are the same object.
     */
    public final ViewModelFactory createServiceMap() {
        // Alternating key/provider pairs for the view model map
        Class<DevSettingsViewModel> devSettingsKey = DevSettingsViewModel.class;
        // Size 6 is twice the pair count 3 passed to WorkerMap.create, laid out as key, value,
        // key, value, key, value. Adding a view model means growing both numbers together.
        Object[] entries = new Object[6];
        entries[0] = DevSettingsViewModel.class;
        DevSettingsFactory devSettings = (DevSettingsFactory) (entries[1] = this.devSettingsFactory);
        entries[2] = ScreenHolder.class;
        // Each key/value pair passes through EntryChecks.checkEntry before WorkerMap.create runs,
        // so if any check throws, no map or factory is built.
        EntryChecks.checkEntry(devSettingsKey, devSettings);
        Class<ScreenHolder> logoutKey = ScreenHolder.class;
        ProviderSwitch logout = (ProviderSwitch) (entries[3] = this.logoutProvider);
        entries[4] = AcceptInviteViewModel.class;
        EntryChecks.checkEntry(logoutKey, logout);
        EntryChecks.checkEntry(AcceptInviteViewModel.class, entries[5] = this.startupProvider);
        WorkerMap workerMap = WorkerMap.create(3, entries, null);
        return new ViewModelFactory(workerMap, 0);
    }

    /**
     * Builds a new WebViewState over a new ConfigModel on each call, reading faqProvider and
     * moshiProvider at call time. Neither value is null-checked here.
     */
    public final WebViewState createEventRouter() {
        return new WebViewState(new ConfigModel((AppDispatcher) this.faqProvider.get(),
                (j0_2) this.moshiProvider.get()));
    }

}
