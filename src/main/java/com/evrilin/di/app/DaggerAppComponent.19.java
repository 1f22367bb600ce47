package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.EvriLinApplication;
import com.evrilin.analytics.marketing.CoreMarketingAnalyticsTracker;
import com.evrilin.analytics.marketing.CoreMarketingAnalyticsTracker_Factory;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.common.AppInstallationCheckerImpl;
import com.evrilin.common.AppInstallationCheckerImpl_Factory;
import com.evrilin.common.navigation.result.NavigationResultStore;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.service.rest.AuthApi;
import com.evrilin.data.api.service.rest.FlowApi;
import com.evrilin.data.api.service.rest.SettingsApi;
import com.evrilin.data.api.service.rest.TagsApi;
import com.evrilin.data.api.service.rest.UserApi;
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import com.evrilin.data.api.service.rest.automation.KeywordApi;
import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.UsersDao;
import com.evrilin.data.integration.BrazeIntegration;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.bottimezone.BotTimeZoneLocalStore;
import com.evrilin.data.repository.bottimezone.BotTimeZoneLocalStore_Factory;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRemoteStore;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRemoteStore_Factory;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository_Factory;
import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageLocalStore_Factory;
import com.evrilin.data.repository.pages.PagesLocalStore;
import com.evrilin.data.repository.pages.PagesRemoteStore;
import com.evrilin.data.repository.pages.PagesRemoteStore_Factory;
import com.evrilin.data.repository.pages.PagesRepository;
import com.evrilin.data.repository.pages.PagesRepository_Factory;
import com.evrilin.data.repository.search.SearchUsedRepository_Factory;
import com.evrilin.domain.usecase.SignInWithFbUc;
import com.evrilin.domain.usecase.SignInWithFbUc_Factory;
import com.evrilin.domain.usecase.UpdateSelfProfileUc;
import com.evrilin.domain.usecase.UpdateSelfProfileUc_Factory;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl_Factory;
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao;
import com.evrilin.ui.billing.data.BillingIapApi;
import com.evrilin.ui.billing.data.GooglePlayBillingRepository;
import com.evrilin.ui.billing.data.GooglePlayBillingRepository_Factory;
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl_Factory;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl_Factory_Impl;
import com.evrilin.ui.livechat.common.data.service.ConversationLabelsApi;
import com.evrilin.ui.livechat.conversationlist.base.data.LabelAssignmentFinishedFlowImpl_Factory;
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC_Factory;
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookApi;
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookRepositoryFactoryImpl;
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookRepositoryFactoryImpl_Factory;
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepositoryFactory;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookMapper_Factory;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel_Factory;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel_Factory_Impl;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactoryImpl;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactoryImpl_Factory;
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramApi;
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramRepositoryImpl;
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramRepositoryImpl_Factory;
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramViewModel;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramViewModel_Factory;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramViewModel_Factory_Impl;
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder;
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder_Factory;
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokApi;
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokRepositoryImpl;
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokRepositoryImpl_Factory;
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokViewModel;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokViewModel_Factory;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokViewModel_Factory_Impl;
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder;
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder_Factory;
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext_Factory;
import com.mobile.analytics.Analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Retrofit;

/**
 * Entry point that owns the application object graph.
 */
public final class DaggerAppComponent {

  /**
   * Holds one Provider per binding. A binding wrapped in DoubleCheck.provider is created lazily on
   * first get and reused for the life of this component. An unwrapped factory builds a new
   * instance on every get.
   */
  private static final class AppComponentImpl implements AppComponent {

    Provider<AppInstallationCheckerImpl> appInstallationCheckerImplProvider;

    Provider<AutomationsLocalDataStoreImpl> automationsLocalDataStoreImplProvider;

    Provider<BotTimeZoneLocalStore> botTimeZoneLocalStoreProvider;

    Provider<BotTimeZoneRemoteStore> botTimeZoneRemoteStoreProvider;

    Provider<BotTimeZoneRepository> botTimeZoneRepositoryProvider;

    Provider<BrazeIntegration> brazeIntegrationProvider;

    Provider<ConnectFacebookRepositoryFactoryImpl> connectFacebookRepositoryFactoryImplProvider;

    /**
     * Typed as the concrete factory because createFactoryProvider in initialize7 needs it, not
     * just a Provider.
     */
    ConnectFacebookViewModel_Factory connectFacebookViewModelProvider;

    Provider<ConnectInstagramRepositoryImpl> connectInstagramRepositoryImplProvider;

    ConnectInstagramViewModel_Factory connectInstagramViewModelProvider;

    Provider<ConnectTikTokRepositoryImpl> connectTikTokRepositoryImplProvider;

    ConnectTikTokViewModel_Factory connectTikTokViewModelProvider;

    /**
     * Kept as the concrete factory for the same reason; factoryProvider7 is built from it.
     */
    ConversationLabelsRepositoryImpl_Factory conversationLabelsRepositoryImplProvider;

    Provider<CoreMarketingAnalyticsTracker> coreMarketingAnalyticsTrackerProvider;

    Provider<ConnectInstagramViewModel.Factory> factoryProvider4;

    Provider<ConnectTikTokViewModel.Factory> factoryProvider5;

    Provider<ConnectFacebookViewModel.Factory> factoryProvider6;

    Provider<ConversationLabelsRepositoryImpl.Factory> factoryProvider7;

    Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider;

    Provider<GooglePlayBillingRepository> googlePlayBillingRepositoryProvider;

    Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider;

    Provider<PageLocalStore> pageLocalStoreProvider;

    Provider<PagesLocalStore> pagesLocalStoreProvider;

    Provider<PagesRemoteStore> pagesRemoteStoreProvider;

    Provider<PagesRepository> pagesRepositoryProvider;

    Provider<Analytics> provideAnalyticsProvider;

    Provider<CoroutineDispatcher> provideApiDispatcherProvider;

    Provider<ApiEndpointProvider> provideApiEndpointProvider;

    Provider<Context> provideAppContextProvider;

    Provider<AuthApi> provideAuthApiProvider;

    Provider<AutomationsListDao> provideAutomationsListDaoProvider;

    Provider<BillingIapApi> provideBillingIapApiProvider;

    Provider<ConnectFacebookApi> provideConnectFacebookApiProvider;

    Provider<ConnectFacebookRepositoryFactory> provideConnectFacebookRepositoryFactoryProvider;

    Provider<ConnectInstagramApi> provideConnectInstagramApiProvider;

    Provider<ConnectInstagramRepository> provideConnectInstagramRepositoryProvider;

    Provider<ConnectTikTokApi> provideConnectTikTokApiProvider;

    Provider<ConnectTikTokRepository> provideConnectTikTokRepositoryProvider;

    Provider<IceBreakersApi> provideLanviNiaApiProvider;

    Provider<CoroutineDispatcher> provideDatabaseDispatcherProvider;

    Provider<AppDatabase> provideDatabaseProvider;

    Provider<DefaultReplyApi> provideDefaultReplyApiProvider;

    Provider<FlowApi> provideFlowsApiProvider;

    Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    Provider<KeywordApi> provideKeywordApiProvider;

    Provider<LabelAssignmentFinishedFlow> provideLabelAssignmentFinishedFlowProvider;

    Provider<ConversationLabelsApi> provideLabelsApiProvider;

    Provider<ConversationLabelsDao> provideLabelsDaoProvider;

    Provider<MarketingAnalytics> provideMarketingAnalyticsProvider;

    Provider<NavigationResultStore> provideNavigationResultStoreProvider;

    Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<SettingsApi> provideSettingsApiProvider;

    Provider<SignInWithFacebookDelegateFactory> provideSignInWithFacebookDelegateFactoryProvider;

    Provider<TagsApi> provideTagsApiProvider;

    Provider<UserApi> provideUserApiProvider;

    Provider<UserPrefs> provideUserPrefsProvider;

    Provider<UsersDao> provideUsersDaoProvider;

    Provider<SignInWithFacebookDelegateFactoryImpl> signInWithFacebookDelegateFactoryImplProvider;

    Provider<SignInWithFbUc> signInWithFbUcProvider;

    Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider;

    Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider;

    /**
     * Wires providers in dependency order. Every field passed to a create call must already hold
     * its provider, because create captures the reference at that moment and never sees a later
     * reassignment. Several fields are read here without being assigned here, so they must be set
     * before this step runs: provideAnalyticsProvider, brazeIntegrationProvider,
     * provideRetrofitProvider, provideApiEndpointProvider, provideApiDispatcherProvider,
     * provideIoDispatcherProvider, provideUserApiProvider, provideUserPrefsProvider,
     * provideAuthApiProvider and pagesLocalStoreProvider. The module and application parameters
     * are not read.
     */
    private void initialize6(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // DoubleCheck keeps the first instance, so every ConnectInstagramViewModel built from this
      // component reads the same InstagramOAuthResultHolder. Without the wrapper each view model
      // would get its own holder.
      this.instagramOAuthResultHolderProvider = DoubleCheck.provider(InstagramOAuthResultHolder_Factory.create());
      // One TikTokOAuthResultHolder is likewise shared by every ConnectTikTokViewModel.
      this.tikTokOAuthResultHolderProvider = DoubleCheck.provider(TikTokOAuthResultHolder_Factory.create());
      this.coreMarketingAnalyticsTrackerProvider = CoreMarketingAnalyticsTracker_Factory.create(provideAnalyticsProvider);
      // MarketingAnalytics is cached, so the unscoped CoreMarketingAnalyticsTracker feeding it is
      // built once along this path. A direct request for the tracker still builds a new one each
      // time.
      this.provideMarketingAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideMarketingAnalyticsFactory.create(coreMarketingAnalyticsTrackerProvider, brazeIntegrationProvider));
      this.provideConnectInstagramApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectInstagramApiFactory.create(provideRetrofitProvider));
      this.connectInstagramRepositoryImplProvider = ConnectInstagramRepositoryImpl_Factory.create(provideConnectInstagramApiProvider, provideApiEndpointProvider, provideApiDispatcherProvider);
      // Only the ConnectInstagramRepository binding is cached.
      // connectInstagramRepositoryImplProvider itself builds a new ConnectInstagramRepositoryImpl
      // on every get, so consumers that must share one repository have to ask for the interface.
      this.provideConnectInstagramRepositoryProvider = DoubleCheck.provider(connectInstagramRepositoryImplProvider);
      this.pagesRemoteStoreProvider = PagesRemoteStore_Factory.create(provideUserApiProvider, provideApiDispatcherProvider);
      // Must be assigned here, ahead of the three view model factories below that take it. All
      // three receive this one cached PagesRepository.
      this.pagesRepositoryProvider = DoubleCheck.provider(PagesRepository_Factory.create(pagesRemoteStoreProvider, pagesLocalStoreProvider));
      // Unscoped, so a new UpdateSelfProfileUc is built each time a dependant such as
      // SignInWithFbUc is created.
      this.updateSelfProfileUcProvider = UpdateSelfProfileUc_Factory.create(provideUserApiProvider, provideUserPrefsProvider, provideIoDispatcherProvider);
      this.signInWithFbUcProvider = SignInWithFbUc_Factory.create(provideAuthApiProvider, provideUserPrefsProvider, provideAnalyticsProvider, updateSelfProfileUcProvider, provideApiDispatcherProvider);
      // pagesRemoteStoreProvider is not cached. Each GetAuthFlowDirectionUC therefore gets a fresh
      // PagesRemoteStore, separate from the one held inside PagesRepository.
      this.getAuthFlowDirectionUCProvider = GetAuthFlowDirectionUC_Factory.create(pagesRemoteStoreProvider);
      this.signInWithFacebookDelegateFactoryImplProvider = SignInWithFacebookDelegateFactoryImpl_Factory.create(signInWithFbUcProvider, getAuthFlowDirectionUCProvider, provideUserPrefsProvider);
      // Cached, so the Instagram and Facebook view models share one
      // SignInWithFacebookDelegateFactory. The use cases inside it are unscoped and are built
      // once, when this instance is first created.
      this.provideSignInWithFacebookDelegateFactoryProvider = DoubleCheck.provider(signInWithFacebookDelegateFactoryImplProvider);
      this.connectInstagramViewModelProvider = ConnectInstagramViewModel_Factory.create(provideUserPrefsProvider, provideConnectInstagramRepositoryProvider, provideAnalyticsProvider, pagesRepositoryProvider, instagramOAuthResultHolderProvider, provideSignInWithFacebookDelegateFactoryProvider);
      // Turns the view model factory into a Provider of ConnectInstagramViewModel.Factory.
      // connectInstagramViewModelProvider keeps the concrete _Factory type because
      // createFactoryProvider takes that type. View models themselves are not cached.
      this.factoryProvider4 = ConnectInstagramViewModel_Factory_Impl.createFactoryProvider(connectInstagramViewModelProvider);
      this.provideConnectTikTokApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectTikTokApiFactory.create(provideRetrofitProvider));
      this.connectTikTokRepositoryImplProvider = ConnectTikTokRepositoryImpl_Factory.create(provideUserApiProvider, provideConnectTikTokApiProvider, provideApiEndpointProvider, provideApiDispatcherProvider);
      this.provideConnectTikTokRepositoryProvider = DoubleCheck.provider(connectTikTokRepositoryImplProvider);
      this.connectTikTokViewModelProvider = ConnectTikTokViewModel_Factory.create(provideConnectTikTokRepositoryProvider, pagesRepositoryProvider, provideAnalyticsProvider, tikTokOAuthResultHolderProvider);
      // Same pattern for TikTok: each Factory call builds a new ConnectTikTokViewModel.
      this.factoryProvider5 = ConnectTikTokViewModel_Factory_Impl.createFactoryProvider(connectTikTokViewModelProvider);
      this.provideConnectFacebookApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectFacebookApiFactory.create(provideRetrofitProvider));
      this.connectFacebookRepositoryFactoryImplProvider = ConnectFacebookRepositoryFactoryImpl_Factory.create(provideConnectFacebookApiProvider, provideIoDispatcherProvider);
      this.provideConnectFacebookRepositoryFactoryProvider = DoubleCheck.provider(connectFacebookRepositoryFactoryImplProvider);
      // ConnectFacebookMapper_Factory.create() has no dependencies and is passed inline rather
      // than kept in a field. Each view model gets a new mapper.
      this.connectFacebookViewModelProvider = ConnectFacebookViewModel_Factory.create(provideConnectFacebookRepositoryFactoryProvider, provideAnalyticsProvider, ConnectFacebookMapper_Factory.create(), pagesRepositoryProvider, provideSignInWithFacebookDelegateFactoryProvider);
    }

    /**
     * Same ordering rule as initialize6. These fields must be assigned before this method runs:
     * provideDatabaseProvider, provideDatabaseDispatcherProvider, provideAppContextProvider,
     * provideSettingsApiProvider, provideRetrofitProvider, provideApiDispatcherProvider and
     * provideProcessLifecycleCoroutineScopeProvider. The parameters are not read.
     */
    private void initialize7(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // Reads connectFacebookViewModelProvider, which is assigned only at the end of initialize6,
      // so initialize6 must run before this method. In the other order the factory would wrap null
      // and fail on first use.
      this.factoryProvider6 = ConnectFacebookViewModel_Factory_Impl.createFactoryProvider(connectFacebookViewModelProvider);
      this.provideNavigationResultStoreProvider = DoubleCheck.provider(AppModule_ProvideNavigationResultStoreFactory.create());
      // DAO providers are unscoped. Each get calls the DAO factory again against whatever
      // provideDatabaseProvider returns.
      this.provideAutomationsListDaoProvider = DatabaseDaoModule_ProvideAutomationsListDaoFactory.create(provideDatabaseProvider);
      // Cached, so every consumer of AutomationsLocalDataStoreImpl shares one instance and one DAO
      // obtained on first use.
      this.automationsLocalDataStoreImplProvider = DoubleCheck.provider(AutomationsLocalDataStoreImpl_Factory.create(provideAutomationsListDaoProvider, provideDatabaseDispatcherProvider));
      this.appInstallationCheckerImplProvider = DoubleCheck.provider(AppInstallationCheckerImpl_Factory.create(provideAppContextProvider));
      this.botTimeZoneLocalStoreProvider = BotTimeZoneLocalStore_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
      this.botTimeZoneRemoteStoreProvider = BotTimeZoneRemoteStore_Factory.create(provideSettingsApiProvider, provideApiDispatcherProvider);
      // Only the repository is cached. Its local and remote stores are unscoped but are built
      // once, inside that single repository.
      this.botTimeZoneRepositoryProvider = DoubleCheck.provider(BotTimeZoneRepository_Factory.create(botTimeZoneLocalStoreProvider, botTimeZoneRemoteStoreProvider));
      this.provideLabelsApiProvider = DoubleCheck.provider(ApiModule_ProvideLabelsApiFactory.create(provideRetrofitProvider));
      this.provideLabelsDaoProvider = DatabaseDaoModule_ProvideLabelsDaoFactory.create(provideDatabaseProvider);
      this.pageLocalStoreProvider = PageLocalStore_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
      this.conversationLabelsRepositoryImplProvider = ConversationLabelsRepositoryImpl_Factory.create(provideLabelsApiProvider, provideLabelsDaoProvider, pageLocalStoreProvider);
      // Callers get ConversationLabelsRepositoryImpl.Factory and build a new repository on each
      // call. Neither the repository nor its DAO is cached here.
      this.factoryProvider7 = ConversationLabelsRepositoryImpl_Factory_Impl.createFactoryProvider(conversationLabelsRepositoryImplProvider);
      this.provideLabelAssignmentFinishedFlowProvider = DoubleCheck.provider(LabelAssignmentFinishedFlowImpl_Factory.create());
      this.seenStoriesContextProvider = DoubleCheck.provider(SeenStoriesContext_Factory.create());
      this.provideUsersDaoProvider = DatabaseDaoModule_ProvideUsersDaoFactory.create(provideDatabaseProvider);
      this.provideTagsApiProvider = DoubleCheck.provider(ApiModule_ProvideTagsApiFactory.create(provideRetrofitProvider));
      this.provideTagsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideTagsRepositoryFactory.create(provideTagsApiProvider, provideApiDispatcherProvider));
      this.searchUsedRepositoryProvider = DoubleCheck.provider(SearchUsedRepository_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider));
      this.provideKeywordApiProvider = DoubleCheck.provider(ApiModule_ProvideKeywordApiFactory.create(provideRetrofitProvider));
      this.provideLanviNiaApiProvider = DoubleCheck.provider(ApiModule_ProvideLanviNiaApiFactory.create(provideRetrofitProvider));
      this.provideFlowsApiProvider = DoubleCheck.provider(ApiModule_ProvideFlowsApiFactory.create(provideRetrofitProvider));
      this.provideDefaultReplyApiProvider = DoubleCheck.provider(ApiModule_ProvideDefaultReplyApiFactory.create(provideRetrofitProvider));
      this.provideBillingIapApiProvider = DoubleCheck.provider(ApiModule_ProvideBillingIapApiFactory.create(provideRetrofitProvider));
      // Cached, so one GooglePlayBillingRepository exists per component, built with the process
      // lifecycle coroutine scope rather than a shorter-lived one.
      this.googlePlayBillingRepositoryProvider = DoubleCheck.provider(GooglePlayBillingRepository_Factory.create(provideAppContextProvider, provideBillingIapApiProvider, provideProcessLifecycleCoroutineScopeProvider, provideApiDispatcherProvider));
    }
  }
}
