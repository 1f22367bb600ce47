package com.evrilin.di.app;

import android.os.Parcelable;

import com.evrilin.EvriLinApplication;
import com.evrilin.EvriLinApplication_MembersInjector;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.common.navigation.NavigationActivityHost;
import com.evrilin.common.navigation.NavigationActivityHost_MembersInjector;
import com.evrilin.common.navigation.result.NavigationResultStore;
import com.evrilin.common.presentation.webview.WebViewFragment;
import com.evrilin.common.presentation.webview.WebViewFragment_MembersInjector;
import com.evrilin.push.PushMessageDismissReceiver;
import com.evrilin.push.PushMessageDismissReceiver_MembersInjector;
import com.evrilin.push.PushMessageDispatcher;
import com.evrilin.push.PushMessageService;
import com.evrilin.push.PushMessageService_MembersInjector;
import com.evrilin.push.SavePushTokenUC;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment_MembersInjector;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import com.evrilin.ui.dev.presentation.DevSettingsFragment;
import com.evrilin.ui.dev.presentation.DevSettingsFragment_MembersInjector;
import com.evrilin.ui.globalaction.pro.ProRequiredDialogFragment;
import com.evrilin.ui.globalaction.pro.ProRequiredDialogFragment_MembersInjector;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment_MembersInjector;
import com.evrilin.ui.launch.LaunchActivity;
import com.evrilin.ui.launch.LaunchActivity_MembersInjector;
import com.evrilin.ui.launch.LaunchViewModel;
import com.evrilin.ui.logout.domain.LogoutObserverHolder;
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity;
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity_MembersInjector;
import com.evrilin.ui.main.MainActivity;
import com.evrilin.ui.main.MainActivity_MembersInjector;
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment;
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment_MembersInjector;
import com.evrilin.ui.signin.base.presentation.FbAuthManager;
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity;
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity_MembersInjector;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment_MembersInjector;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment_MembersInjector;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramViewModel;
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment_MembersInjector;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokViewModel;
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder;
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment;
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment_MembersInjector;
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningFragment;
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningFragment_MembersInjector;
import com.evrilin.ui.signout.SignOutDialogFragment;
import com.evrilin.ui.signout.SignOutDialogFragment_MembersInjector;
import com.evrilin.ui.warning.PlayServicesWarningActivity;
import com.evrilin.ui.warning.PlayServicesWarningActivity_MembersInjector;
import com.evrilin.ui.web.WebViewPageFragment_MembersInjector;
import com.mobile.analytics.Analytics;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point for the application's Dagger graph. All bindings live in the private
 * AppComponentImpl, which callers reach only through the AppComponent interface.
 */
public final class DaggerAppComponent {
  /**
   * Each inject overload forwards to a private method that writes fields through the matching
   * *_MembersInjector helper. Java picks the overload from the argument's static type, not its
   * runtime class. Passing a MainActivity typed as NavigationActivityHost would therefore run only
   * the navigation-params step and leave the logout and factory fields unset.
   */
  private static final class AppComponentImpl implements AppComponent {
        Provider<AutomationsLocalDataStoreImpl> automationsLocalDataStoreImplProvider;

        /**
         * The numbered factory fields differ only by their declared types: 3 is Launch, 4 is
         * Instagram, 5 is TikTok and 6 is Facebook. Match by type, not by number, when wiring a
         * fragment.
         */
        Provider<LaunchViewModel.Factory> factoryProvider3;

        Provider<ConnectInstagramViewModel.Factory> factoryProvider4;

        Provider<ConnectTikTokViewModel.Factory> factoryProvider5;

        Provider<ConnectFacebookViewModel.Factory> factoryProvider6;

        Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider;

        Provider<Analytics> provideAnalyticsProvider;

        Provider<FbAuthManager> provideFbAuthManagerProvider;

        Provider<LogoutObserverHolder> provideLogoutObserverHolderProvider;

        Provider<MarketingAnalytics> provideMarketingAnalyticsProvider;

        Provider<Moshi> provideMoshiProvider;

        Provider<Map<String, Parcelable>> provideNavigationParamsContextProvider;

        Provider<NavigationResultStore> provideNavigationResultStoreProvider;

        Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;

        Provider<String> provideTokenProvider;

        Provider<PushMessageDispatcher> pushMessageDispatcherProvider;

        Provider<SavePushTokenUC> savePushTokenUCProvider;

        Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider;

        /**
         * The inject methods ignore the returned instance; the returned value exists only so the
         * private helpers can be chained.
         */
        @Override
        public void inject(EvriLinApplication application) {
          injectEvriLinApplication(application);
        }

        @Override
        public void inject(PushMessageService service) {
          injectPushMessageService(service);
        }

        @Override
        public void inject(PushMessageDismissReceiver receiver) {
          injectPushMessageDismissReceiver(receiver);
        }

        @Override
        public void inject(LaunchActivity activity) {
          injectLaunchActivity(activity);
        }

        @Override
        public void inject(MainActivity activity) {
          injectMainActivity(activity);
        }

        @Override
        public void inject(NavigationActivityHost activity) {
          injectNavigationActivityHost(activity);
        }

        @Override
        public void inject(LoggedUserScopedActivity activity) {
          injectLoggedUserScopedActivity(activity);
        }

        @Override
        public void inject(PlayServicesWarningActivity activity) {
          injectPlayServicesWarningActivity(activity);
        }

        @Override
        public void inject(OAuthLinkActivity activity) {
          injectOAuthLinkActivity(activity);
        }

        @Override
        public void inject(DevSettingsFragment fragment) {
          injectDevSettingsFragment(fragment);
        }

        @Override
        public void inject(WebViewFragment fragment) {
          injectWebViewFragment(fragment);
        }

        @Override
        public void inject(SignOutDialogFragment fragment) {
          injectSignOutDialogFragment(fragment);
        }

        @Override
        public void inject(ExistingProfileFoundWarningFragment fragment) {
          injectExistingProfileFoundWarningFragment(fragment);
        }

        @Override
        public void inject(AcceptInviteFragment fragment) {
          injectAcceptInviteFragment(fragment);
        }

        @Override
        public void inject(ProRequiredDialogFragment fragment) {
          injectProRequiredDialogFragment(fragment);
        }

        @Override
        public void inject(ConnectInstagramFragment fragment) {
          injectConnectInstagramFragment(fragment);
        }

        @Override
        public void inject(ConnectTikTokFragment fragment) {
          injectConnectTikTokFragment(fragment);
        }

        @Override
        public void inject(ConnectFacebookFragment fragment) {
          injectConnectFacebookFragment(fragment);
        }

        @Override
        public void inject(AccountQuestionnaireFragment fragment) {
          injectAccountQuestionnaireFragment(fragment);
        }

        @Override
        public void inject(ConnectionSuccessFragment fragment) {
          injectConnectionSuccessFragment(fragment);
        }

        @Override
        public void inject(SyvoTroWebFragment fragment) {
          injectSyvoTroWebFragment(fragment);
        }

        /**
         * Members are written after the application object already exists. Anything it reads from
         * these fields must run after inject has returned.
         */
        private EvriLinApplication injectEvriLinApplication(EvriLinApplication instance) {
          EvriLinApplication_MembersInjector.injectInitializers(instance, appInitializers());
          EvriLinApplication_MembersInjector.injectWorkerFactory(instance, evrilinWorkerFactory());
          return instance;
        }

        private PushMessageService injectPushMessageService(PushMessageService instance) {
          // The push service and the dismiss receiver both take the dispatcher from the same
          // provider field. Whether they share one instance depends on how that binding is scoped,
          // not on this code.
          PushMessageService_MembersInjector.injectDispatcher(instance, pushMessageDispatcherProvider.get());
          PushMessageService_MembersInjector.injectMoshi(instance, provideMoshiProvider.get());
          PushMessageService_MembersInjector.injectAppScope(instance, provideProcessLifecycleCoroutineScopeProvider.get());
          // userPrefs() is called again for each injection rather than read from a stored
          // provider. Any caching belongs to that method.
          PushMessageService_MembersInjector.injectPrefs(instance, userPrefs());
          PushMessageService_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
          PushMessageService_MembersInjector.injectSavePushTokenUC(instance, savePushTokenUCProvider.get());
          return instance;
        }

        private PushMessageDismissReceiver injectPushMessageDismissReceiver(
            PushMessageDismissReceiver instance) {
          PushMessageDismissReceiver_MembersInjector.injectPushDismisser(instance, pushMessageDispatcherProvider.get());
          return instance;
        }

        private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
          // LaunchActivity receives two factories: the shared view model factory and the dedicated
          // LaunchViewModel.Factory. Dropping either leaves one of its view models without a
          // source.
          LaunchActivity_MembersInjector.injectFactory(instance, viewModelFactory());
          LaunchActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider3.get());
          LaunchActivity_MembersInjector.injectUserPrefs(instance, userPrefs());
          return instance;
        }

        private MainActivity injectMainActivity(MainActivity instance) {
          // MainActivity is injected in base-to-subclass order: first the NavigationActivityHost
          // fields, then the LoggedUserScopedActivity fields, then its own. Base-class members are
          // therefore already set before any subclass members are assigned. Keep this order when
          // adding fields to a parent class.
          NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, provideNavigationParamsContextProvider.get());
          LoggedUserScopedActivity_MembersInjector.injectLogoutViewModel(instance, logoutViewModelImpl());
          LoggedUserScopedActivity_MembersInjector.injectLogoutObserverHolder(instance, provideLogoutObserverHolderProvider.get());
          MainActivity_MembersInjector.injectFactory(instance, viewModelFactory());
          MainActivity_MembersInjector.injectUserPrefs(instance, userPrefs());
          return instance;
        }

        /**
         * Covers only the host's own field. Subclasses need their own overload and helper so their
         * extra members also get set.
         */
        private NavigationActivityHost injectNavigationActivityHost(NavigationActivityHost instance) {
          NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, provideNavigationParamsContextProvider.get());
          return instance;
        }

        /**
         * This is the same first two steps as MainActivity without the MainActivity-specific
         * fields. A change to the logged-user base members must be made in both places.
         */
        private LoggedUserScopedActivity injectLoggedUserScopedActivity(
            LoggedUserScopedActivity instance) {
          NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, provideNavigationParamsContextProvider.get());
          LoggedUserScopedActivity_MembersInjector.injectLogoutViewModel(instance, logoutViewModelImpl());
          LoggedUserScopedActivity_MembersInjector.injectLogoutObserverHolder(instance, provideLogoutObserverHolderProvider.get());
          return instance;
        }

        private PlayServicesWarningActivity injectPlayServicesWarningActivity(
            PlayServicesWarningActivity instance) {
          PlayServicesWarningActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
          PlayServicesWarningActivity_MembersInjector.injectUserPrefs(instance, userPrefs());
          return instance;
        }

        private OAuthLinkActivity injectOAuthLinkActivity(OAuthLinkActivity instance) {
          OAuthLinkActivity_MembersInjector.injectInstagramOAuthResultHolder(instance, instagramOAuthResultHolderProvider.get());
          OAuthLinkActivity_MembersInjector.injectTikTokOAuthResultHolder(instance, tikTokOAuthResultHolderProvider.get());
          return instance;
        }

        private DevSettingsFragment injectDevSettingsFragment(DevSettingsFragment instance) {
          DevSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }

        private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
          // The user agent comes from a static provider method on each call, so no provider field
          // is needed here.
          WebViewFragment_MembersInjector.injectUserAgent(instance, ApiModule_ProvideUserAgentFactory.provideUserAgent());
          return instance;
        }

        private SignOutDialogFragment injectSignOutDialogFragment(SignOutDialogFragment instance) {
          SignOutDialogFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }

        private ExistingProfileFoundWarningFragment injectExistingProfileFoundWarningFragment(
            ExistingProfileFoundWarningFragment instance) {
          ExistingProfileFoundWarningFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
          return instance;
        }

        private AcceptInviteFragment injectAcceptInviteFragment(AcceptInviteFragment instance) {
          AcceptInviteFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }

        private ProRequiredDialogFragment injectProRequiredDialogFragment(
            ProRequiredDialogFragment instance) {
          ProRequiredDialogFragment_MembersInjector.injectUserPrefs(instance, userPrefs());
          ProRequiredDialogFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
          ProRequiredDialogFragment_MembersInjector.injectMarketingAnalytics(instance, provideMarketingAnalyticsProvider.get());
          return instance;
        }

        private ConnectInstagramFragment injectConnectInstagramFragment(
            ConnectInstagramFragment instance) {
          // The three connect fragments share the FbAuthManager binding but each gets its own view
          // model factory field. The Instagram, TikTok and Facebook screens cannot swap factories.
          ConnectInstagramFragment_MembersInjector.injectFbAuthManager(instance, provideFbAuthManagerProvider.get());
          ConnectInstagramFragment_MembersInjector.injectFactory(instance, factoryProvider4.get());
          return instance;
        }

        private ConnectTikTokFragment injectConnectTikTokFragment(ConnectTikTokFragment instance) {
          ConnectTikTokFragment_MembersInjector.injectFbAuthManager(instance, provideFbAuthManagerProvider.get());
          ConnectTikTokFragment_MembersInjector.injectFactory(instance, factoryProvider5.get());
          return instance;
        }

        private ConnectFacebookFragment injectConnectFacebookFragment(
            ConnectFacebookFragment instance) {
          ConnectFacebookFragment_MembersInjector.injectFbAuthManager(instance, provideFbAuthManagerProvider.get());
          ConnectFacebookFragment_MembersInjector.injectFactory(instance, factoryProvider6.get());
          return instance;
        }

        /**
         * AccountQuestionnaireFragment is injected as a WebViewPageFragment first; its own
         * analytics field is set last. The six base steps must stay identical to those in
         * injectSyvoTroWebFragment.
         */
        private AccountQuestionnaireFragment injectAccountQuestionnaireFragment(
            AccountQuestionnaireFragment instance) {
          WebViewPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          WebViewPageFragment_MembersInjector.injectApiEndpointProvider(instance, apiEndpointProvider());
          // The provider itself is handed over rather than a string from get(). The fragment
          // resolves the token when it asks for it, so a token that changes after injection is
          // still seen.
          WebViewPageFragment_MembersInjector.injectToken(instance, provideTokenProvider);
          WebViewPageFragment_MembersInjector.injectUserAgent(instance, ApiModule_ProvideUserAgentFactory.provideUserAgent());
          WebViewPageFragment_MembersInjector.injectWebMessageHandler(instance, webMessageHandler());
          WebViewPageFragment_MembersInjector.injectDevPrefs(instance, devPrefs());
          AccountQuestionnaireFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
          return instance;
        }

        private ConnectionSuccessFragment injectConnectionSuccessFragment(
            ConnectionSuccessFragment instance) {
          ConnectionSuccessFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
          return instance;
        }

        /**
         * Base WebViewPageFragment members are written first, then this fragment's navigation
         * result store, local automations store and analytics. Together they make nine assignments
         * that must all happen before the fragment uses any of them.
         */
        private SyvoTroWebFragment injectSyvoTroWebFragment(SyvoTroWebFragment instance) {
          WebViewPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          WebViewPageFragment_MembersInjector.injectApiEndpointProvider(instance, apiEndpointProvider());
          // As in the questionnaire fragment, the token is passed as a provider and read when it
          // is needed, not fixed here.
          WebViewPageFragment_MembersInjector.injectToken(instance, provideTokenProvider);
          WebViewPageFragment_MembersInjector.injectUserAgent(instance, ApiModule_ProvideUserAgentFactory.provideUserAgent());
          WebViewPageFragment_MembersInjector.injectWebMessageHandler(instance, webMessageHandler());
          WebViewPageFragment_MembersInjector.injectDevPrefs(instance, devPrefs());
          SyvoTroWebFragment_MembersInjector.injectNavigationResultStore(instance, provideNavigationResultStoreProvider.get());
          SyvoTroWebFragment_MembersInjector.injectAutomationsLocalStore(instance, automationsLocalDataStoreImplProvider.get());
          SyvoTroWebFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
          return instance;
        }
    }

}
