package com.evrilin.di.app;

import android.content.Context;
import android.os.Parcelable;
import androidx.credentials.CredentialManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evrilin.EvriLinApplication;
import com.evrilin.analytics.DebugTracker;
import com.evrilin.analytics.DebugTracker_Factory;
import com.evrilin.analytics.DeviceIdProvider;
import com.evrilin.analytics.FirebaseTracker;
import com.evrilin.analytics.IpAddressProvider;
import com.evrilin.analytics.IpAddressProvider_Factory;
import com.evrilin.analytics.EvriLinTracker;
import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.common.data.GooglePlayServicesChecker;
import com.evrilin.common.data.GooglePlayServicesChecker_Factory;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinksHandler;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinksHandler_Factory;
import com.evrilin.data.api.service.rest.AnalyticsApi;
import com.evrilin.data.api.service.rest.AuthApi;
import com.evrilin.data.api.service.rest.InvitationApi;
import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.data.prefs.DevPrefs;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.pages.PagesLocalStore;
import com.evrilin.data.repository.pages.PagesLocalStore_Factory;
import com.evrilin.domain.usecase.ClearAllUseCase;
import com.evrilin.domain.usecase.ClearAllUseCase_Factory;
import com.evrilin.domain.usecase.LogoutUseCase;
import com.evrilin.domain.usecase.LogoutUseCase_Factory;
import com.evrilin.domain.usecase.SyncPushTokenUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.push.PushMessageDispatcher;
import com.evrilin.push.PushMessageDispatcher_Factory;
import com.evrilin.push.SavePushTokenUC;
import com.evrilin.push.SavePushTokenUC_Factory;
import com.evrilin.ui.dev.presentation.DevSettingsViewModel;
import com.evrilin.ui.dev.presentation.DevSettingsViewModel_Factory;
import com.evrilin.ui.invite.accept.domain.AcceptInviteUC;
import com.evrilin.ui.invite.accept.domain.AcceptInviteUC_Factory;
import com.evrilin.ui.invite.accept.domain.GetInviteInfoUC;
import com.evrilin.ui.invite.accept.domain.GetInviteInfoUC_Factory;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel_Factory;
import com.evrilin.ui.launch.AppScopeNavigator;
import com.evrilin.ui.launch.AppScopeNavigator_Factory;
import com.evrilin.ui.launch.AppScopeNavigator_Factory_Impl;
import com.evrilin.ui.launch.LaunchViewModel;
import com.evrilin.ui.launch.LaunchViewModel_Factory;
import com.evrilin.ui.launch.LaunchViewModel_Factory_Impl;
import com.evrilin.ui.logout.domain.LogoutObserverHolder;
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl;
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl_Factory;
import com.evrilin.ui.signin.base.presentation.FbAuthManager;
import com.evrilin.ui.signout.SignOutViewModel;
import com.evrilin.ui.signout.SignOutViewModel_Factory;
import com.mobile.analytics.Analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Retrofit;

/**
 * Entry point for the application's dependency graph; the bindings themselves live in
 * AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Holds one Provider per binding. Each create call captures the current value of the fields
   * passed to it, so a field must be assigned before any line that passes it. A provider still
   * null at that point stays null inside the factory.
   */
  private static final class AppComponentImpl implements AppComponent {
    Provider<AppDatabase> provideDatabaseProvider;

    Provider<UserPrefs> provideUserPrefsProvider;

    Provider<ForegroundChecker> foregroundCheckerProvider;

    Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;

    Provider<CoroutineDispatcher> providePushOpDispatcherProvider;

    Provider<PushMessageDispatcher> pushMessageDispatcherProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<FirebaseTracker> provideFirebaseTrackerProvider;

    Provider<AnalyticsApi> provideAnalyticsApiProvider;

    Provider<DeviceIdProvider> provideDeviceIdProvider;

    Provider<CoroutineDispatcher> provideAnalyticsDispatcherProvider;

    Provider<EvriLinTracker> provideEvriLinTrackerProvider;

    Provider<DevPrefs> provideDevPrefsProvider;

    Provider<DebugTracker> debugTrackerProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<AuthApi> provideAuthApiProvider;

    Provider<InvitationApi> provideInvitationApiProvider;

    Provider<AcceptInviteViewModel> acceptInviteViewModelProvider;

    Provider<SavePushTokenUC> savePushTokenUCProvider;

    Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    Provider<FeatureToggles> provideFeatureTogglesProvider;

    Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider;

    Provider<CoroutineDispatcher> provideApiDispatcherProvider;

    Provider<LogoutUseCase> logoutUseCaseProvider;

    Provider<FbAuthManager> provideFbAuthManagerProvider;

    Provider<CredentialManager> provideCredentialManagerProvider;

    Provider<CoroutineDispatcher> provideDatabaseDispatcherProvider;

    Provider<ClearAllUseCase> clearAllUseCaseProvider;

    Provider<DevSettingsViewModel> devSettingsViewModelProvider;

    Provider<LogoutViewModelImpl> logoutViewModelImplProvider;

    Provider<SignOutViewModel> signOutViewModelProvider;

    Provider<GetInviteInfoUC> getInviteInfoUCProvider;

    Provider<PagesLocalStore> pagesLocalStoreProvider;

    Provider<AcceptInviteUC> acceptInviteUCProvider;

    Provider<Context> provideAppContextProvider;

    Provider<ExternalDeeplinkHandler> provideAcceptInviteDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideSettingsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideStoriesDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideLiveChatConversationDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideNotifyAdminDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationTemplatesDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationQuickCampaignDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideSyvoTroCgtDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationResultsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideHomeDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideLiveChatDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideContactsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideGoToMobileAppDeeplinkHandlerProvider;

    AppScopeNavigator_Factory appScopeNavigatorProvider;

    Provider<AppScopeNavigator.Factory> factoryProvider2;

    Provider<AppPrefs> provideAppPrefsProvider;

    Provider<SyncPushTokenUC> syncPushTokenUCProvider;

    Provider<IpAddressProvider> ipAddressProvider;

    LaunchViewModel_Factory launchViewModelProvider;

    Provider<LaunchViewModel.Factory> factoryProvider3;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<Set<ExternalDeeplinkHandler>> setOfExternalDeeplinkHandlerProvider;

    Provider<ExternalDeeplinksHandler> externalDeeplinksHandlerProvider;

    Provider<LogoutObserverHolder> provideLogoutObserverHolderProvider;

    Provider<Map<String, Parcelable>> provideNavigationParamsContextProvider;

    // Wires push, analytics, feature toggles, logout and invite lookup bindings.
    private void initialize4(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam, final EvriLinApplication applicationParam) {
      // Wrapping in DoubleCheck.provider keeps one instance per component, shared by every
      // consumer. A plain factory builds a new object on every get.
      this.providePushOpDispatcherProvider = DoubleCheck.provider(AppModule_ProvidePushOpDispatcherFactory.create());
      // providePushOpDispatcherProvider is assigned on the line above. provideAppContextProvider,
      // provideUserPrefsProvider, foregroundCheckerProvider and the process scope must already be
      // set when this method starts.
      this.pushMessageDispatcherProvider = DoubleCheck.provider(PushMessageDispatcher_Factory.create(provideAppContextProvider, provideUserPrefsProvider, foregroundCheckerProvider, provideProcessLifecycleCoroutineScopeProvider, providePushOpDispatcherProvider));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create());
      // Shares the single FirebaseAnalytics instance with provideDeviceIdProvider below.
      this.provideFirebaseTrackerProvider = DoubleCheck.provider(AppModule_ProvideFirebaseTrackerFactory.create(provideFirebaseAnalyticsProvider));
      // provideRetrofitProvider must be assigned before this method. The analytics, auth and
      // invitation APIs all come from that one Retrofit binding.
      this.provideAnalyticsApiProvider = DoubleCheck.provider(ApiModule_ProvideAnalyticsApiFactory.create(provideRetrofitProvider));
      this.provideDeviceIdProvider = DoubleCheck.provider(AppModule_ProvideDeviceIdProviderFactory.create(provideFirebaseAnalyticsProvider));
      this.provideAnalyticsDispatcherProvider = DoubleCheck.provider(ApiModule_ProvideAnalyticsDispatcherFactory.create());
      // All four inputs are assigned earlier, three of them in the lines just above. Moving this
      // line up would capture null providers.
      this.provideEvriLinTrackerProvider = DoubleCheck.provider(AppModule_ProvideEvriLinTrackerFactory.create(provideAnalyticsApiProvider, provideProcessLifecycleCoroutineScopeProvider, provideDeviceIdProvider, provideAnalyticsDispatcherProvider));
      // Not memoized, so each get yields a new DebugTracker. The memoized Analytics below asks
      // only once, so it keeps a single one.
      this.debugTrackerProvider = DebugTracker_Factory.create(provideAppContextProvider, provideDevPrefsProvider);
      // Combines the Firebase, EvriLin and debug trackers into the one Analytics instance shared
      // by the view models below.
      this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(provideFirebaseTrackerProvider, provideEvriLinTrackerProvider, debugTrackerProvider));
      // syncPushTokenUCProvider is not assigned in this method, so it must be set before
      // initialize4 runs.
      this.savePushTokenUCProvider = DoubleCheck.provider(SavePushTokenUC_Factory.create(provideUserPrefsProvider, syncPushTokenUCProvider));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvideFirebaseRemoteConfigFactory.create());
      // Unscoped: each consumer gets its own FeatureToggles, though all of them read the same
      // memoized FirebaseRemoteConfig.
      this.provideFeatureTogglesProvider = PrefsModule_ProvideFeatureTogglesFactory.create(provideAppContextProvider, provideFirebaseRemoteConfigProvider);
      this.googlePlayServicesCheckerProvider = GooglePlayServicesChecker_Factory.create(provideAppContextProvider);
      this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(provideRetrofitProvider));
      // provideApiDispatcherProvider must already be assigned. It is shared with the invite
      // lookup, invite acceptance and IP address bindings.
      this.logoutUseCaseProvider = LogoutUseCase_Factory.create(provideAuthApiProvider, provideApiDispatcherProvider);
      this.provideFbAuthManagerProvider = DoubleCheck.provider(AppModule_ProvideFbAuthManagerFactory.create());
      this.provideCredentialManagerProvider = DoubleCheck.provider(AppModule_ProvideCredentialManagerFactory.create(provideAppContextProvider));
      // The raw cast passes the PushMessageDispatcher binding where ClearAllUseCase expects its
      // own Provider type. The dispatcher must be assigned above, or null is captured.
      this.clearAllUseCaseProvider = ClearAllUseCase_Factory.create(provideUserPrefsProvider, provideDatabaseProvider, provideFbAuthManagerProvider, provideCredentialManagerProvider, (Provider) pushMessageDispatcherProvider, provideDatabaseDispatcherProvider);
      // View model bindings are unscoped, so every request builds a fresh view model with fresh
      // use cases. provideLogoutObserverHolderProvider must be set before this method.
      this.devSettingsViewModelProvider = DevSettingsViewModel_Factory.create(provideUserPrefsProvider, provideDevPrefsProvider, provideFeatureTogglesProvider, googlePlayServicesCheckerProvider, provideLogoutObserverHolderProvider, logoutUseCaseProvider, clearAllUseCaseProvider);
      this.logoutViewModelImplProvider = LogoutViewModelImpl_Factory.create(clearAllUseCaseProvider, provideAnalyticsProvider, provideUserPrefsProvider, provideProcessLifecycleCoroutineScopeProvider);
      // Receives a provider rather than an instance, so each SignOutViewModel builds its own
      // LogoutViewModelImpl.
      this.signOutViewModelProvider = SignOutViewModel_Factory.create(logoutUseCaseProvider, provideAnalyticsProvider, provideUserPrefsProvider, logoutViewModelImplProvider);
      this.provideInvitationApiProvider = DoubleCheck.provider(ApiModule_ProvideInvitationApiFactory.create(provideRetrofitProvider));
      this.getInviteInfoUCProvider = GetInviteInfoUC_Factory.create(provideInvitationApiProvider, provideApiDispatcherProvider);
      // Shares provideDatabaseDispatcherProvider with ClearAllUseCase. Both must be assigned
      // before initialize4.
      this.pagesLocalStoreProvider = PagesLocalStore_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
    }

    // Wires invite acceptance, the external deeplink handler set and the launch navigation bindings.
    private void initialize5(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam, final EvriLinApplication applicationParam) {
      // Depends on pagesLocalStoreProvider and provideInvitationApiProvider from initialize4, so
      // initialize4 must run first.
      this.acceptInviteUCProvider = AcceptInviteUC_Factory.create(provideInvitationApiProvider, pagesLocalStoreProvider, provideApiDispatcherProvider);
      // getInviteInfoUCProvider and provideAnalyticsProvider also come from initialize4.
      this.acceptInviteViewModelProvider = AcceptInviteViewModel_Factory.create(getInviteInfoUCProvider, acceptInviteUCProvider, provideAnalyticsProvider, provideUserPrefsProvider);
      // Only this handler and the settings handler are memoized. The other twelve are rebuilt
      // whenever the set is built.
      this.provideAcceptInviteDeeplinkHandlerProvider = DoubleCheck.provider(AppModule_ProvideAcceptInviteDeeplinkHandlerFactory.create());
      this.provideSettingsDeeplinkHandlerProvider = DoubleCheck.provider(AppModule_ProvideSettingsDeeplinkHandlerFactory.create());
      // Module-instance bindings call into the module object passed to this method. A null module
      // is captured as is.
      this.provideStoriesDeeplinkHandlerProvider = AppModule_StoriesDeeplinkModule_ProvideStoriesDeeplinkHandlerFactory.create(storiesDeeplinkModuleParam);
      this.provideLiveChatConversationDeeplinkHandlerProvider = AppModule_LiveChatDeeplinkModule_ProvideLiveChatConversationDeeplinkHandlerFactory.create(liveChatDeeplinkModuleParam);
      this.provideNotifyAdminDeeplinkHandlerProvider = AppModule_LiveChatDeeplinkModule_ProvideNotifyAdminDeeplinkHandlerFactory.create(liveChatDeeplinkModuleParam);
      this.provideAutomationTemplatesDeeplinkHandlerProvider = AppModule_AutomationsDeeplinkModule_ProvideAutomationTemplatesDeeplinkHandlerFactory.create(automationsDeeplinkModuleParam);
      this.provideAutomationQuickCampaignDeeplinkHandlerProvider = AppModule_AutomationsDeeplinkModule_ProvideAutomationQuickCampaignDeeplinkHandlerFactory.create(automationsDeeplinkModuleParam);
      this.provideSyvoTroCgtDeeplinkHandlerProvider = AppModule_AutomationsDeeplinkModule_ProvideSyvoTroCgtDeeplinkHandlerFactory.create(automationsDeeplinkModuleParam);
      this.provideAutomationResultsDeeplinkHandlerProvider = AppModule_AutomationsDeeplinkModule_ProvideAutomationResultsDeeplinkHandlerFactory.create(automationsDeeplinkModuleParam);
      this.provideHomeDeeplinkHandlerProvider = AppModule_MainDeeplinkModule_ProvideHomeDeeplinkHandlerFactory.create(mainDeeplinkModuleParam);
      this.provideLiveChatDeeplinkHandlerProvider = AppModule_MainDeeplinkModule_ProvideLiveChatDeeplinkHandlerFactory.create(mainDeeplinkModuleParam);
      this.provideContactsDeeplinkHandlerProvider = AppModule_MainDeeplinkModule_ProvideContactsDeeplinkHandlerFactory.create(mainDeeplinkModuleParam);
      this.provideAutomationsDeeplinkHandlerProvider = AppModule_MainDeeplinkModule_ProvideAutomationsDeeplinkHandlerFactory.create(mainDeeplinkModuleParam);
      this.provideGoToMobileAppDeeplinkHandlerProvider = AppModule_MainDeeplinkModule_ProvideGoToMobileAppDeeplinkHandlerFactory.create(mainDeeplinkModuleParam);
      // The 14 and 0 size the builder for fourteen single handlers and no collection
      // contributions. Adding or removing an addProvider call should change the 14 with it.
      this.setOfExternalDeeplinkHandlerProvider = SetFactory.<ExternalDeeplinkHandler>builder(14, 0).addProvider(provideAcceptInviteDeeplinkHandlerProvider).addProvider(provideSettingsDeeplinkHandlerProvider).addProvider(provideStoriesDeeplinkHandlerProvider).addProvider(provideLiveChatConversationDeeplinkHandlerProvider).addProvider(provideNotifyAdminDeeplinkHandlerProvider).addProvider(provideAutomationTemplatesDeeplinkHandlerProvider).addProvider(provideAutomationQuickCampaignDeeplinkHandlerProvider).addProvider(provideSyvoTroCgtDeeplinkHandlerProvider).addProvider(provideAutomationResultsDeeplinkHandlerProvider).addProvider(provideHomeDeeplinkHandlerProvider).addProvider(provideLiveChatDeeplinkHandlerProvider).addProvider(provideContactsDeeplinkHandlerProvider).addProvider(provideAutomationsDeeplinkHandlerProvider).addProvider(provideGoToMobileAppDeeplinkHandlerProvider).build();
      // Memoized, so the handler set is resolved once, on the first get. Handlers built per get
      // are then fixed for the component's life.
      this.externalDeeplinksHandlerProvider = DoubleCheck.provider(ExternalDeeplinksHandler_Factory.create(setOfExternalDeeplinkHandlerProvider, provideUserPrefsProvider));
      // googlePlayServicesCheckerProvider is assigned in initialize4. The deeplinks handler is
      // assigned on the line above.
      this.appScopeNavigatorProvider = AppScopeNavigator_Factory.create(googlePlayServicesCheckerProvider, provideUserPrefsProvider, externalDeeplinksHandlerProvider);
      // Consumers receive AppScopeNavigator.Factory from this provider, not an AppScopeNavigator.
      // The factory draws its injected arguments from appScopeNavigatorProvider.
      this.factoryProvider2 = AppScopeNavigator_Factory_Impl.createFactoryProvider(appScopeNavigatorProvider);
      this.provideAppPrefsProvider = PrefsModule_ProvideAppPrefsFactory.create(provideAppContextProvider);
      this.ipAddressProvider = IpAddressProvider_Factory.create(provideApiDispatcherProvider);
      // factoryProvider2 must be assigned first, since the launch view model takes the navigator
      // factory rather than a navigator.
      this.launchViewModelProvider = LaunchViewModel_Factory.create(factoryProvider2, provideAppPrefsProvider, provideAnalyticsProvider, ipAddressProvider);
      // Consumers receive LaunchViewModel.Factory through this provider, built on
      // launchViewModelProvider above.
      this.factoryProvider3 = LaunchViewModel_Factory_Impl.createFactoryProvider(launchViewModelProvider);
      // Memoized, so every consumer shares the same navigation params map for the life of the
      // component.
      this.provideNavigationParamsContextProvider = DoubleCheck.provider(AppModule_ProvideNavigationParamsContextFactory.create());
    }
  }
}
