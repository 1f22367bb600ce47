package com.evrilin.di.app;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.evrilin.EvriLinApplication;
import com.evrilin.analytics.DebugTracker;
import com.evrilin.analytics.marketing.CoreMarketingAnalyticsTracker;
import com.evrilin.appinitializers.AppNeedUpdateChecker;
import com.evrilin.appinitializers.AppSettingsChecker;
import com.evrilin.appinitializers.DefaultExceptionHandlerInitializer;
import com.evrilin.appinitializers.FbSdkInitializer;
import com.evrilin.appinitializers.FirebaseRemoteConfigInitializer;
import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.common.AppInstallationCheckerImpl;
import com.evrilin.common.android.download.data.FileDownloader;
import com.evrilin.common.android.download.data.FileRepositoryImpl;
import com.evrilin.common.data.GooglePlayServicesChecker;
import com.evrilin.common.navigation.NavigationActivityHost_MembersInjector;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinksHandler;
import com.evrilin.data.api.interceptor.ApiStandInterceptor;
import com.evrilin.data.api.interceptor.AuthInterceptor;
import com.evrilin.data.api.interceptor.CoilAuthInterceptor;
import com.evrilin.data.integration.BrazeIntegration;
import com.evrilin.data.integration.ClarityIntegration;
import com.evrilin.data.repository.bottimezone.BotTimeZoneLocalStore;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRemoteStore;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository;
import com.evrilin.data.repository.config.ConfigRemoteRepository;
import com.evrilin.data.repository.config.ConfigRepository;
import com.evrilin.data.util.ConnectivityChecker;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.di.signin.SignInComponent;
import com.evrilin.domain.usecase.ClearAllUseCase;
import com.evrilin.ui.asktorate.data.AskToRateRepositoryImpl;
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroRepositoryImpl;
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsRepositoryImpl;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import com.evrilin.ui.automations.list2.base.data.AutomationsRepositoryFactoryImpl;
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsRepositoryFactoryImpl;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterRepositoryImpl;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterRepositoryImpl_Factory;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsRepositoryImpl;
import com.evrilin.ui.automations.results.metrics.contacts.data.AutomationTaltaRoRepositoryImpl;
import com.evrilin.ui.automations.results.metrics.contacts.di.TaltaRoScreenComponent;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment_MembersInjector;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoMapper;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoViewModel;
import com.evrilin.ui.billing.data.GooglePlayBillingRepository;
import com.evrilin.ui.dev.presentation.DevSettingsViewModel;
import com.evrilin.ui.imagepreview.ImagePreviewFragment;
import com.evrilin.ui.invite.accept.domain.AcceptInviteUC;
import com.evrilin.ui.invite.accept.domain.GetInviteInfoUC;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel;
import com.evrilin.ui.launch.AppScopeNavigator;
import com.evrilin.ui.launch.AppScopeNavigator_Factory;
import com.evrilin.ui.launch.LaunchViewModel;
import com.evrilin.ui.livechat.addresssearch.base.data.ApproximateLocationRepositoryImpl;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl_Factory;
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker;
import com.evrilin.ui.page.rate.AskToRateDialogFragment;
import com.evrilin.ui.page.rate.RemindRateDialogFragment;
import com.evrilin.ui.signin.JustSignedUpContext;
import com.evrilin.ui.signin.JustSignedUpContext_Factory;
import com.evrilin.ui.signin.apple.domain.AppleSignInDelegate;
import com.evrilin.ui.signin.apple.domain.AppleSignInDelegate_Factory;
import com.evrilin.ui.signin.apple.domain.SignInWithAppleUC;
import com.evrilin.ui.signin.apple.domain.SignInWithAppleUC_Factory;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC;
import com.evrilin.ui.signin.base.presentation.FbPermissionsNotGrantedFragment;
import com.evrilin.ui.signin.base.presentation.FbPermissionsNotGrantedFragment_MembersInjector;
import com.evrilin.ui.signin.base.presentation.SignInActivity;
import com.evrilin.ui.signin.base.presentation.SignInFragment;
import com.evrilin.ui.signin.base.presentation.SignInFragment_MembersInjector;
import com.evrilin.ui.signin.base.presentation.SignInViewModel;
import com.evrilin.ui.signin.base.presentation.SignInViewModel_Factory;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment_MembersInjector;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel_Factory;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel_Factory_Impl;
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookRepositoryFactoryImpl;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel_Factory;
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramRepositoryImpl;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramViewModel;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramViewModel_Factory;
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokRepositoryImpl;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokViewModel;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokViewModel_Factory;
import com.evrilin.ui.signin.google.domain.GoogleSignInDelegate;
import com.evrilin.ui.signin.google.domain.GoogleSignInDelegate_Factory;
import com.evrilin.ui.signin.google.domain.SignInWithGoogleUC;
import com.evrilin.ui.signin.google.domain.SignInWithGoogleUC_Factory;
import com.evrilin.ui.signout.SignOutViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds the component implementations and their factories. Subcomponents are reached only through
 * the factory classes, which hand them the app component.
 */
public final class DaggerAppComponent {

    /**
     * The provider fields are package-private because subcomponents read them directly. Some are
     * held as concrete _Factory types rather than Provider.
     */
    private static final class AppComponentImpl implements AppComponent {

        Provider<AcceptInviteUC> acceptInviteUCProvider;

        Provider<AcceptInviteViewModel> acceptInviteViewModelProvider;

        Provider<ApiStandInterceptor> apiStandInterceptorProvider;

        Provider<AppInstallationCheckerImpl> appInstallationCheckerImplProvider;

        Provider<AppNeedUpdateChecker> appNeedUpdateCheckerProvider;

        AppScopeNavigator_Factory appScopeNavigatorProvider;

        Provider<AppSettingsChecker> appSettingsCheckerProvider;

        Provider<EvriLinApplication> applicationProvider;

        Provider<ApproximateLocationRepositoryImpl> approximateLocationRepositoryImplProvider;

        Provider<AskToRateRepositoryImpl> askToRateRepositoryImplProvider;

        Provider<AuthInterceptor> authInterceptorProvider;

        Provider<AutomationActionsRepositoryImpl> automationActionsRepositoryImplProvider;

        Provider<AutomationMetricsRepositoryImpl> automationMetricsRepositoryImplProvider;

        AutomationStarterRepositoryImpl_Factory automationStarterRepositoryImplProvider;

        Provider<AutomationsLocalDataStoreImpl> automationsLocalDataStoreImplProvider;

        Provider<AutomationsRepositoryFactoryImpl> automationsRepositoryFactoryImplProvider;

        Provider<BasicAutomationsRepositoryFactoryImpl> basicAutomationsRepositoryFactoryImplProvider;

        Provider<BotTimeZoneLocalStore> botTimeZoneLocalStoreProvider;

        Provider<BotTimeZoneRemoteStore> botTimeZoneRemoteStoreProvider;

        Provider<BotTimeZoneRepository> botTimeZoneRepositoryProvider;

        Provider<BrazeIntegration> brazeIntegrationProvider;

        Provider<ClarityIntegration> clarityIntegrationProvider;

        Provider<ClearAllUseCase> clearAllUseCaseProvider;

        Provider<CoilAuthInterceptor> coilAuthInterceptorProvider;

        Provider<ConfigRemoteRepository> configRemoteRepositoryProvider;

        Provider<ConfigRepository> configRepositoryProvider;

        Provider<ConnectFacebookRepositoryFactoryImpl> connectFacebookRepositoryFactoryImplProvider;

        ConnectFacebookViewModel_Factory connectFacebookViewModelProvider;

        Provider<ConnectInstagramRepositoryImpl> connectInstagramRepositoryImplProvider;

        ConnectInstagramViewModel_Factory connectInstagramViewModelProvider;

        Provider<ConnectTikTokRepositoryImpl> connectTikTokRepositoryImplProvider;

        ConnectTikTokViewModel_Factory connectTikTokViewModelProvider;

        Provider<ConnectivityChecker> connectivityCheckerProvider;

        ConversationLabelsRepositoryImpl_Factory conversationLabelsRepositoryImplProvider;

        Provider<CoreMarketingAnalyticsTracker> coreMarketingAnalyticsTrackerProvider;

        Provider<DebugTracker> debugTrackerProvider;

        Provider<DefaultExceptionHandlerInitializer> defaultExceptionHandlerInitializerProvider;

        Provider<DevSettingsViewModel> devSettingsViewModelProvider;

        Provider<SyvoTroRepositoryImpl> syvoTroRepositoryImplProvider;

        Provider<ExternalDeeplinksHandler> externalDeeplinksHandlerProvider;

        /**
         * The numbered factoryProvider fields differ only by suffix. Their declared type is what
         * tells them apart, so match by type when wiring.
         */
        Provider<SendFileMessageWorker.Factory> factoryProvider;

        Provider<AppScopeNavigator.Factory> factoryProvider2;

        Provider<LaunchViewModel.Factory> factoryProvider3;

        Provider<ConnectInstagramViewModel.Factory> factoryProvider4;

        Provider<ConnectTikTokViewModel.Factory> factoryProvider5;

        Provider<ConnectFacebookViewModel.Factory> factoryProvider6;

        Provider<ConversationLabelsRepositoryImpl.Factory> factoryProvider7;

        Provider<AutomationStarterRepositoryImpl.Factory> factoryProvider8;

        Provider<FbSdkInitializer> fbSdkInitializerProvider;

        Provider<FileDownloader> fileDownloaderProvider;

        Provider<FileRepositoryImpl> fileRepositoryImplProvider;

        Provider<FirebaseRemoteConfigInitializer> firebaseRemoteConfigInitializerProvider;

        Provider<ForegroundChecker> foregroundCheckerProvider;

        Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider;

        Provider<GetInviteInfoUC> getInviteInfoUCProvider;

        Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider;

        Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider;

    }

    private static final class UserComponentFactory implements UserComponent.Factory {
        /**
         * The app component is kept so the subcomponent built here can read its provider fields.
         */
        private final AppComponentImpl appComponentImpl;

        private UserComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public UserComponent create() {
            // Each create call returns a new UserComponentImpl, so nothing held by one user
            // component is shared with another.
            return new UserComponentImpl(appComponentImpl);
        }
    }

    private static final class UserComponentImpl implements UserComponent {

        @Override
        public void inject(ImagePreviewFragment imagePreviewFragment) {
        }

        @Override
        public void inject(AskToRateDialogFragment askToRateDialogFragment) {
        }

        @Override
        public void inject(RemindRateDialogFragment remindRateDialogFragment) {
        }
    }

    private static final class SignInComponentFactory implements SignInComponent.Factory {
        /**
         * The app component is kept so each SignInComponentImpl can read the app-level providers
         * it wires together.
         */
        private final AppComponentImpl appComponentImpl;

        private SignInComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SignInComponent create() {
            // Each create call returns a new SignInComponentImpl, which runs initialize() again
            // and builds its own provider chain on top of the shared app component.
            return new SignInComponentImpl(appComponentImpl);
        }
    }

    private static final class SignInComponentImpl implements SignInComponent {
        private final SignInComponentImpl signInComponentImpl = this;

        /**
         * Provider fields of the app component are read directly through this reference, both in
         * initialize() and in the view model map.
         */
        private final AppComponentImpl appComponentImpl;

        Provider<AppleSignInDelegate> appleSignInDelegateProvider;

        ConnectChannelViewModel_Factory connectChannelViewModelProvider;

        Provider<ConnectChannelViewModel.Factory> factoryProvider;

        Provider<GoogleSignInDelegate> googleSignInDelegateProvider;

        Provider<JustSignedUpContext> justSignedUpContextProvider;

        Provider<SignInViewModel> signInViewModelProvider;

        Provider<SignInWithAppleUC> signInWithAppleUCProvider;

        Provider<SignInWithGoogleUC> signInWithGoogleUCProvider;

        /**
         * Each call builds a new four-entry map. ImmutableMap.of throws IllegalArgumentException
         * on a repeated key and NullPointerException on a null value. signInViewModelProvider is
         * set in initialize(), which the constructor runs before any inject call.
         */
        Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(DevSettingsViewModel.class, appComponentImpl.devSettingsViewModelProvider, SignOutViewModel.class, appComponentImpl.signOutViewModelProvider, AcceptInviteViewModel.class, appComponentImpl.acceptInviteViewModelProvider, SignInViewModel.class, signInViewModelProvider);
        }

        /**
         * Every call wraps a fresh map in a new ViewModelFactory, so each SignInFragment injection
         * gets its own factory. The providers inside it are shared.
         */
        ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        SignInComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            // initialize() runs in the constructor so every provider field is set before the first
            // inject call reads it.
            initialize();
        }

        @Override
        public void inject(SignInActivity signInActivity) {
            injectSignInActivity(signInActivity);
        }

        @Override
        public void inject(SignInFragment signInFragment) {
            injectSignInFragment(signInFragment);
        }

        @Override
        public void inject(ConnectChannelFragment connectChannelFragment) {
            injectConnectChannelFragment(connectChannelFragment);
        }

        @Override
        public void inject(FbPermissionsNotGrantedFragment fbPermissionsNotGrantedFragment) {
            injectFbPermissionsNotGrantedFragment(fbPermissionsNotGrantedFragment);
        }

        /**
         * Each line reads fields assigned on earlier lines, so their order is part of the wiring.
         */
        private void initialize() {
            // The assignment inside the argument list stores the same SignInWithGoogleUC provider
            // in the field that the delegate wraps, so both share one instance. The Apple line
            // below works the same way.
            this.googleSignInDelegateProvider = GoogleSignInDelegate_Factory.create(signInWithGoogleUCProvider=SignInWithGoogleUC_Factory.create(appComponentImpl.provideAuthApiProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.updateSelfProfileUcProvider, appComponentImpl.provideApiDispatcherProvider));
            this.appleSignInDelegateProvider = AppleSignInDelegate_Factory.create(signInWithAppleUCProvider=SignInWithAppleUC_Factory.create(appComponentImpl.provideAuthApiProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.updateSelfProfileUcProvider, appComponentImpl.provideApiDispatcherProvider), appComponentImpl.provideApiEndpointProvider);
            // This must run after the Google and Apple delegate providers are assigned. Java
            // passes the fields' current values, so moving it above them would hand null providers
            // to the view model factory.
            this.signInViewModelProvider = SignInViewModel_Factory.create(appComponentImpl.signInWithFbUcProvider, googleSignInDelegateProvider, appleSignInDelegateProvider, appComponentImpl.getAuthFlowDirectionUCProvider, appComponentImpl.provideUserPrefsProvider, (Provider) appComponentImpl.appInstallationCheckerImplProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.googlePlayServicesCheckerProvider);
            this.justSignedUpContextProvider = JustSignedUpContext_Factory.create(appComponentImpl.provideUserPrefsProvider);
            // The justSignedUpContextProvider line must stay above this one, for the same reason
            // as the signInViewModelProvider line. The raw cast of
            // appInstallationCheckerImplProvider carries the same unchecked assumption.
            this.connectChannelViewModelProvider = ConnectChannelViewModel_Factory.create(appComponentImpl.signInWithFbUcProvider, appComponentImpl.getAuthFlowDirectionUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, justSignedUpContextProvider, appComponentImpl.provideConnectTikTokRepositoryProvider, (Provider) appComponentImpl.appInstallationCheckerImplProvider);
            // This wraps connectChannelViewModelProvider, so it must be created after it. The
            // ConnectChannelFragment injection reads its factory through this field.
            this.factoryProvider = ConnectChannelViewModel_Factory_Impl.createFactoryProvider(connectChannelViewModelProvider);
        }

        private SignInActivity injectSignInActivity(SignInActivity instance) {
            // The value is fetched with get() when injection runs, not when the activity later
            // reads it.
            NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, appComponentImpl.provideNavigationParamsContextProvider.get());
            return instance;
        }

        private SignInFragment injectSignInFragment(SignInFragment instance2) {
            // Each dependency is resolved with get() at injection time, in this order. The view
            // model factory is built anew for this fragment.
            SignInFragment_MembersInjector.injectFbAuthManager(instance2, appComponentImpl.provideFbAuthManagerProvider.get());
            SignInFragment_MembersInjector.injectAnalytics(instance2, appComponentImpl.provideAnalyticsProvider.get());
            SignInFragment_MembersInjector.injectFactory(instance2, viewModelFactory());
            SignInFragment_MembersInjector.injectApiEndpointProvider(instance2, appComponentImpl.apiEndpointProvider());
            return instance2;
        }

        private ConnectChannelFragment injectConnectChannelFragment(ConnectChannelFragment instance3) {
            ConnectChannelFragment_MembersInjector.injectFbAuthManager(instance3, appComponentImpl.provideFbAuthManagerProvider.get());
            ConnectChannelFragment_MembersInjector.injectAnalytics(instance3, appComponentImpl.provideAnalyticsProvider.get());
            // factoryProvider.get() supplies the ConnectChannelViewModel.Factory that the fragment
            // uses to create its view model.
            ConnectChannelFragment_MembersInjector.injectViewModelFactory(instance3, factoryProvider.get());
            return instance3;
        }

        private FbPermissionsNotGrantedFragment injectFbPermissionsNotGrantedFragment(FbPermissionsNotGrantedFragment instance4) {
            FbPermissionsNotGrantedFragment_MembersInjector.injectAnalytics(instance4, appComponentImpl.provideAnalyticsProvider.get());
            return instance4;
        }
    }

    /**
     * create takes the screen parameters, so each TaltaRoFragment screen gets a component
     * bound to its own params.
     */
    private static final class TaltaRoScreenComponentFactory implements TaltaRoScreenComponent.Factory {
        private final AppComponentImpl appComponentImpl;

        /**
         * Both the app and user components are passed through, so the screen component can reach
         * providers from either.
         */
        private final UserComponentImpl userComponentImpl;

        private TaltaRoScreenComponentFactory(AppComponentImpl appComponentImpl, UserComponentImpl userComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public TaltaRoScreenComponent create(TaltaRoParams params) {
            // A null params fails here with a NullPointerException, before any component or view
            // model is built.
            Preconditions.checkNotNull(params);
            return new TaltaRoScreenComponentImpl(appComponentImpl, userComponentImpl, params);
        }
    }

    private static final class TaltaRoScreenComponentImpl implements TaltaRoScreenComponent {
        private final TaltaRoScreenComponentImpl taltaRoScreenComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final UserComponentImpl userComponentImpl;

        /**
         * These params are fixed for the component's lifetime and go into every
         * TaltaRoViewModel it builds.
         */
        private final TaltaRoParams params;

        TaltaRoScreenComponentImpl(AppComponentImpl appComponentImpl, UserComponentImpl userComponentImpl, TaltaRoParams params) {
            this.appComponentImpl = appComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.params = params;

        }

        AutomationTaltaRoRepositoryImpl automationTaltaRoRepositoryImpl() {
            // provideApiDispatcherProvider.get() is called on every repository construction, not
            // once per component.
            return new AutomationTaltaRoRepositoryImpl(appComponentImpl.automationMetricsApi(), appComponentImpl.provideApiDispatcherProvider.get());
        }

        /**
         * This is not cached. Each call builds a new repository and view model bound to the params
         * given at creation, so two injected fragments never share one.
         */
        TaltaRoViewModel taltaRoViewModel() {
            return new TaltaRoViewModel(params, automationTaltaRoRepositoryImpl(), new TaltaRoMapper(), appComponentImpl.provideAnalyticsProvider.get());
        }

        @Override
        public void inject(TaltaRoFragment taltaRoFragment) {
            injectTaltaRoFragment(taltaRoFragment);
        }

        private TaltaRoFragment injectTaltaRoFragment(TaltaRoFragment instance) {
            // The view model is built at the moment of injection and handed over directly.
            TaltaRoFragment_MembersInjector.injectViewModel(instance, taltaRoViewModel());
            return instance;
        }
    }

    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(EvriLinApplication application) {
            // A null application fails here with a NullPointerException, not later inside the
            // graph.
            Preconditions.checkNotNull(application);
            // Every create call builds a separate AppComponentImpl with new instances of the four
            // deeplink modules. Components made by different calls share no providers.
            return new AppComponentImpl(new AppModule.StoriesDeeplinkModule(), new AppModule.LiveChatDeeplinkModule(), new AppModule.AutomationsDeeplinkModule(), new AppModule.MainDeeplinkModule(), application);
        }
    }
}
