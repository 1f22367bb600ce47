package com.evrilin.di.app;

import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SetDefaultReplyTypeUC;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SetDefaultReplyTypeUC_Factory;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SwitchSkipStoryRepliesUC;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SwitchSkipStoryRepliesUC_Factory;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsViewModel;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsViewModel_Factory;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel_Factory;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel_Factory;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel_Factory;
import com.evrilin.ui.automations.starters.base.domain.DeleteConversationStarterUC;
import com.evrilin.ui.automations.starters.base.domain.DeleteConversationStarterUC_Factory;
import com.evrilin.ui.automations.starters.base.domain.LoadLanviNiaUC;
import com.evrilin.ui.automations.starters.base.domain.LoadLanviNiaUC_Factory;
import com.evrilin.ui.automations.starters.base.domain.SetupConversationStarterUC;
import com.evrilin.ui.automations.starters.base.domain.SwitchLanviNiaUC;
import com.evrilin.ui.automations.starters.base.domain.SwitchLanviNiaUC_Factory;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListViewModel;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListViewModel_Factory;
import com.evrilin.ui.automations.starters.edit.domain.GetOrCreateStarterFlowUC;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterViewModel;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterViewModel_Factory;
import com.evrilin.ui.dashboard.data.DashboardRepository;
import com.evrilin.ui.dashboard.data.DashboardRepository_Factory;
import com.evrilin.ui.dashboard.domain.LoadChartUC;
import com.evrilin.ui.dashboard.domain.LoadChartUC_Factory;
import com.evrilin.ui.dashboard.presentation.ChartViewModel;
import com.evrilin.ui.dashboard.presentation.ChartViewModel_Factory;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetViewModel;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetViewModel_Factory;
import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsUC;
import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsUC_Factory;
import com.evrilin.ui.livechat.conversationlist.base.data.ConversationsRepositoryFactoryImpl;
import com.evrilin.ui.livechat.conversationlist.base.data.ConversationsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.livechat.conversationlist.filter.base.data.ConversationFilterRepositoryFactoryImpl;
import com.evrilin.ui.livechat.conversationlist.filter.base.data.ConversationFilterRepositoryFactoryImpl_Factory;
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostViewModel;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostViewModel_Factory;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostViewModel_Factory_Impl;
import com.evrilin.ui.stories.pages.domain.LoadStoryUc;
import com.evrilin.ui.stories.pages.domain.LoadStoryUc_Factory;
import com.evrilin.ui.stories.pages.presentation.StoriesViewModel;
import com.evrilin.ui.stories.pages.presentation.StoriesViewModel_Factory;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageViewModel;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageViewModel_Factory;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryViewModel;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerAppComponent {
  /**
   * This is the per-user subcomponent. App-wide bindings are reached through appComponentImpl, and
   * the fields below are filled in by the initialize steps.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final AppComponentImpl appComponentImpl;

    Provider<GetOrCreateStarterFlowUC> getOrCreateStarterFlowUCProvider;

    Provider<SetupConversationStarterUC> setupConversationStarterUCProvider;

    Provider<EditConversationStarterViewModel> editConversationStarterViewModelProvider;

    Provider<LoadLanviNiaUC> loadLanviNiaUCProvider;

    Provider<DeleteConversationStarterUC> deleteConversationStarterUCProvider;

    Provider<SwitchLanviNiaUC> switchLanviNiaUCProvider;

    Provider<LanviNiaListViewModel> lanviNiaListViewModelProvider;

    Provider<SwitchSkipStoryRepliesUC> switchSkipStoryRepliesUCProvider;

    Provider<SetDefaultReplyTypeUC> setDefaultReplyTypeUCProvider;

    Provider<DefaultReplySettingsViewModel> defaultReplySettingsViewModelProvider;

    Provider<EditFlowTextBlockViewModel> editFlowTextBlockViewModelProvider;

    Provider<ButtonSettingsViewModel> buttonSettingsViewModelProvider;

    Provider<EditFlowUserInputViewModel> editFlowUserInputViewModelProvider;

    Provider<PaywallBottomSheetViewModel> paywallBottomSheetViewModelProvider;

    Provider<StoriesViewModel> storiesViewModelProvider;

    Provider<LoadStoryUc> loadStoryUcProvider;

    Provider<StoryViewModel> storyViewModelProvider;

    Provider<StoryPageViewModel> storyPageViewModelProvider;

    Provider<DashboardRepository> dashboardRepositoryProvider;

    Provider<LoadChartUC> loadChartUCProvider;

    Provider<ChartViewModel> chartViewModelProvider;

    Provider<PageRepository> pageRepositoryProvider;

    Provider<CloseAllThreadsUC> closeAllThreadsUCProvider;

    Provider<ConversationFilterRepositoryFactoryImpl> conversationFilterRepositoryFactoryImplProvider;

    Provider<ConversationFilterRepositoryFactory> provideConversationFilterRepositoryFactoryProvider;

    Provider<ObservePageFlowUC> observePageFlowUCProvider;

    /**
     * This is held as the concrete generated factory rather than a Provider because
     * createFactoryProvider takes that type.
     */
    LiveChatHostViewModel_Factory liveChatHostViewModelProvider;

    Provider<LiveChatHostViewModel.Factory> factoryProvider;

    Provider<PageLocalStore> pageLocalStoreProvider;

    Provider<ConversationsRepositoryFactoryImpl> conversationsRepositoryFactoryImplProvider;

    // Wires conversation starters, default reply, flow block, paywall, stories, dashboard and live chat providers.
    private void initialize4() {
      // getOrCreateStarterFlowUCProvider and setupConversationStarterUCProvider are not assigned
      // in this method. They must be set before it is called, since the factory captures the
      // values the fields hold now.
      this.editConversationStarterViewModelProvider = EditConversationStarterViewModel_Factory.create(getOrCreateStarterFlowUCProvider, setupConversationStarterUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.loadLanviNiaUCProvider = LoadLanviNiaUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.deleteConversationStarterUCProvider = DeleteConversationStarterUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchLanviNiaUCProvider = SwitchLanviNiaUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // This must follow the load, delete and switch assignments above it. Otherwise it would
      // capture null providers.
      this.lanviNiaListViewModelProvider = LanviNiaListViewModel_Factory.create(loadLanviNiaUCProvider, deleteConversationStarterUCProvider, switchLanviNiaUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.switchSkipStoryRepliesUCProvider = SwitchSkipStoryRepliesUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.setDefaultReplyTypeUCProvider = SetDefaultReplyTypeUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // This depends on the two default-reply use case providers assigned just above. Without
      // DoubleCheck, each get() builds new use case instances.
      this.defaultReplySettingsViewModelProvider = DefaultReplySettingsViewModel_Factory.create(switchSkipStoryRepliesUCProvider, setDefaultReplyTypeUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
      this.editFlowTextBlockViewModelProvider = EditFlowTextBlockViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.buttonSettingsViewModelProvider = ButtonSettingsViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.editFlowUserInputViewModelProvider = EditFlowUserInputViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      // The raw cast lets the billing repository provider be passed where the factory's parameter
      // type differs from the provider's declared type. A mismatch only surfaces when get() is
      // called.
      this.paywallBottomSheetViewModelProvider = PaywallBottomSheetViewModel_Factory.create((Provider) appComponentImpl.googlePlayBillingRepositoryProvider, appComponentImpl.provideUserPrefsProvider);
      this.storiesViewModelProvider = StoriesViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, appComponentImpl.seenStoriesContextProvider);
      this.loadStoryUcProvider = LoadStoryUc_Factory.create(appComponentImpl.provideStoriesRepositoryProvider);
      // This must follow loadStoryUcProvider. Each StoryViewModel gets a fresh LoadStoryUc because
      // that provider is unscoped.
      this.storyViewModelProvider = StoryViewModel_Factory.create(loadStoryUcProvider, appComponentImpl.provideAnalyticsProvider);
      this.storyPageViewModelProvider = StoryPageViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.dashboardRepositoryProvider = DashboardRepository_Factory.create(appComponentImpl.provideDashboardApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // The chain runs repository, then chart use case, then view model, and must be assigned in
      // that order. None of the three is memoized, so every ChartViewModel builds its own
      // DashboardRepository.
      this.loadChartUCProvider = LoadChartUC_Factory.create(dashboardRepositoryProvider);
      this.chartViewModelProvider = ChartViewModel_Factory.create(loadChartUCProvider);
      // pageRepositoryProvider is read here, not set, so it must be assigned before this method
      // runs.
      this.closeAllThreadsUCProvider = CloseAllThreadsUC_Factory.create(pageRepositoryProvider);
      this.conversationFilterRepositoryFactoryImplProvider = ConversationFilterRepositoryFactoryImpl_Factory.create(appComponentImpl.provideDatabaseProvider);
      // DoubleCheck memoizes the wrapped provider, so one ConversationFilterRepositoryFactoryImpl
      // is built on first use and shared by every consumer of this UserComponentImpl. Removing the
      // wrapper would give each LiveChatHostViewModel its own instance.
      this.provideConversationFilterRepositoryFactoryProvider = DoubleCheck.provider(conversationFilterRepositoryFactoryImplProvider);
      // The raw Provider cast drops the type argument so factoryProvider7 can be passed whatever
      // element type it declares. The value it yields must still fit the factory's parameter, or
      // get() fails with a ClassCastException. observePageFlowUCProvider must already be assigned
      // when this runs, because the factory keeps the reference it is given here.
      this.liveChatHostViewModelProvider = LiveChatHostViewModel_Factory.create(appComponentImpl.provideFeatureTogglesProvider, (Provider) appComponentImpl.factoryProvider7, closeAllThreadsUCProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider, provideConversationFilterRepositoryFactoryProvider);
      // This exposes the generated factory through the LiveChatHostViewModel.Factory interface
      // that callers inject. It reads liveChatHostViewModelProvider, so it must come after that
      // assignment.
      this.factoryProvider = LiveChatHostViewModel_Factory_Impl.createFactoryProvider(liveChatHostViewModelProvider);
      // pageLocalStoreProvider must already be assigned by the time this runs. This provider is
      // unscoped, so each get() creates a new ConversationsRepositoryFactoryImpl.
      this.conversationsRepositoryFactoryImplProvider = ConversationsRepositoryFactoryImpl_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider);
    }
  }
}
