package com.evrilin.di.app;
import com.evrilin.common.navigation.NavigationActivityHost_MembersInjector;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.ui.audience.base.presentation.HowToUseSmartSegmentsFragment;
import com.evrilin.ui.audience.base.presentation.HowToUseSmartSegmentsFragment_MembersInjector;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment_MembersInjector;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet_MembersInjector;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment_MembersInjector;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment_MembersInjector;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment_MembersInjector;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment_MembersInjector;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2_MembersInjector;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2;
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment;
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment_MembersInjector;
import com.evrilin.ui.automations.list.base.presentation.AutomationListViewModel;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment_MembersInjector;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment_MembersInjector;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment_MembersInjector;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel;
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment;
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment_MembersInjector;
import com.evrilin.ui.dashboard.presentation.ChartFragment;
import com.evrilin.ui.dashboard.presentation.ChartFragment_MembersInjector;
import com.evrilin.ui.dev.presentation.DevSettingsFragment;
import com.evrilin.ui.dev.presentation.DevSettingsFragment_MembersInjector;
import com.evrilin.ui.field.edit.presentation.EditFieldFragment;
import com.evrilin.ui.field.edit.presentation.EditFieldFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment_MembersInjector;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment_MembersInjector;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateViewModel;
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity_MembersInjector;
import com.evrilin.ui.main.MainNavigationFragment;
import com.evrilin.ui.main.MainNavigationFragment_MembersInjector;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment_MembersInjector;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel;
import com.evrilin.ui.page.search.audience.SearchAudienceFragment;
import com.evrilin.ui.page.search.audience.SearchAudienceFragment_MembersInjector;
import com.evrilin.ui.profile.channels.confirmation.ConfirmChannelEditFragment;
import com.evrilin.ui.profile.channels.confirmation.ConfirmChannelEditFragment_MembersInjector;
import com.evrilin.ui.profile.fields.base.FieldsFragment;
import com.evrilin.ui.profile.fields.base.FieldsFragment_MembersInjector;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment_MembersInjector;
import com.evrilin.ui.profile.sequences.SequencesFragment;
import com.evrilin.ui.profile.sequences.SequencesFragment_MembersInjector;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment_MembersInjector;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment_MembersInjector;
import com.evrilin.ui.profile.tags.TagsFragment;
import com.evrilin.ui.profile.tags.TagsFragment_MembersInjector;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment_MembersInjector;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment_MembersInjector;
import com.evrilin.ui.selectpage.presentation.SelectPageFragment;
import com.evrilin.ui.selectpage.presentation.SelectPageFragment_MembersInjector;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment_MembersInjector;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsViewModel;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment_MembersInjector;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel;
import com.evrilin.ui.stories.pages.presentation.StoriesActivity;
import com.evrilin.ui.stories.pages.presentation.StoriesFragment;
import com.evrilin.ui.stories.pages.presentation.StoriesFragment_MembersInjector;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment_MembersInjector;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment_MembersInjector;
import dagger.internal.Provider;

public final class DaggerAppComponent {

    /**
     * Holds the user-level bindings. Screens that share one generic ViewModel factory get it from
     * viewModelFactory(). Screens whose ViewModels have their own Factory type read it from one of
     * the provider fields below. App-wide objects such as analytics and prefs are reached through
     * appComponentImpl.
     */
    private static final class UserComponentImpl implements UserComponent {
        /**
         * These provider fields are not final and have no initializer. Each must be assigned
         * before any inject method that reads it runs, or get() throws a NullPointerException. The
         * numeric suffixes are only field names and say nothing about order of use.
         */
        Provider<MessageListViewModel.Factory> factoryProvider15;
        Provider<ConnectedChannelsViewModel.Factory> factoryProvider16;
        Provider<SelectTemplateViewModel.Factory> factoryProvider17;
        Provider<EditKeywordViewModelV2.Factory> factoryProvider18;
        Provider<AutomationHostViewModel.Factory> factoryProvider19;
        Provider<AutomationListViewModel.Factory> factoryProvider20;
        Provider<TemplatesListViewModel.Factory> factoryProvider21;
        Provider<AutomationPromoViewModel.Factory> factoryProvider22;
        Provider<NotificationsSettingsViewModel.Factory> factoryProvider8;
        Provider<LiveChatSettingsViewModel.Factory> factoryProvider9;
        /**
         * The parent component. Every app-wide binding used below is fetched through it at
         * injection time, so it must be set before any inject method is called.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Each inject method sets the fields of an already constructed instance and returns that
         * same instance, so a caller can inject and use it in one expression. Every get() and
         * factory call happens on each injection, not once per component.
         */
        private EditKeywordFragment injectEditKeywordFragment(EditKeywordFragment instance) {
            EditKeywordFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            EditKeywordFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * This screen receives two factories: the shared viewModelFactory() and its own
         * LiveChatSettingsViewModel.Factory. The two injector methods take different types, so
         * swapping the arguments would not compile.
         */
        private LiveChatSettingsFragment injectLiveChatSettingsFragment(LiveChatSettingsFragment instance) {
            LiveChatSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            LiveChatSettingsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider9.get());
            return instance;
        }

        private LanviNiaListFragment injectLanviNiaListFragment(
                LanviNiaListFragment instance) {
            LanviNiaListFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private FieldsFragment injectFieldsFragment(FieldsFragment instance) {
            FieldsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            FieldsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private EditCufsFragment injectEditCufsFragment(EditCufsFragment instance) {
            EditCufsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            EditCufsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * An activity with no members of its own. Only the members of its supertypes are set here.
         * The NavigationActivityHost field comes first, then the LoggedUserScopedActivity fields,
         * following Dagger's supertype-first order.
         */
        private StoriesActivity injectStoriesActivity(StoriesActivity instance) {
            NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, appComponentImpl.provideNavigationParamsContextProvider.get());
            // The logout ViewModel comes from a method on the parent component rather than a
            // provider field, so it is obtained afresh on each call to this method.
            LoggedUserScopedActivity_MembersInjector.injectLogoutViewModel(instance, appComponentImpl.logoutViewModelImpl());
            LoggedUserScopedActivity_MembersInjector.injectLogoutObserverHolder(instance, appComponentImpl.provideLogoutObserverHolderProvider.get());
            return instance;
        }

        /**
         * Besides the usual factory, this fragment is given the process lifecycle coroutine scope
         * from the parent component, not a scope tied to its own lifecycle.
         */
        private StoryFragment injectStoryFragment(StoryFragment instance) {
            StoryFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            StoryFragment_MembersInjector.injectAppScope(instance, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider.get());
            return instance;
        }

        private ConfirmChannelReplaceFragment injectConfirmChannelReplaceFragment(
                ConfirmChannelReplaceFragment instance) {
            ConfirmChannelReplaceFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Uses only its dedicated SelectTemplateViewModel.Factory and never the shared
         * viewModelFactory(). The factory is set before analytics, but neither injection depends
         * on the other.
         */
        private SelectTemplateFragment injectSelectTemplateFragment(SelectTemplateFragment instance) {
            SelectTemplateFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider17.get());
            SelectTemplateFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        /**
         * Receives both the general analytics object and the marketing analytics object. Each one
         * comes from its own provider on the parent component.
         */
        private SelectUserTagFragment injectSelectUserTagFragment(SelectUserTagFragment instance) {
            SelectUserTagFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            SelectUserTagFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            SelectUserTagFragment_MembersInjector.injectMarketingAnalytics(instance, appComponentImpl.provideMarketingAnalyticsProvider.get());
            return instance;
        }

        private EditFlowTextBlockFragment injectEditFlowTextBlockFragment(EditFlowTextBlockFragment instance) {
            EditFlowTextBlockFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            EditFlowTextBlockFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Needs no ViewModel factory, only analytics.
         */
        private HowToUseSmartSegmentsFragment injectHowToUseSmartSegmentsFragment(
                HowToUseSmartSegmentsFragment instance) {
            HowToUseSmartSegmentsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        private DevSettingsFragment injectDevSettingsFragment(DevSettingsFragment instance) {
            DevSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Unlike EditKeywordFragment, the V2 screen takes only its own
         * EditKeywordViewModelV2.Factory. Giving it viewModelFactory() instead would not match the
         * injector's parameter.
         */
        private EditKeywordFragmentV2 injectEditKeywordFragmentV2(EditKeywordFragmentV2 instance) {
            EditKeywordFragmentV2_MembersInjector.injectFactory(instance, factoryProvider18.get());
            return instance;
        }

        private SelectUserSequenceFragment injectSelectUserSequenceFragment(SelectUserSequenceFragment instance) {
            SelectUserSequenceFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            SelectUserSequenceFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        /**
         * Four members are set here. The dedicated MessageListViewModel.Factory goes into
         * "factory", and the shared viewModelFactory() goes into "conversationViewModelFactory".
         * The two factories serve different ViewModels, so the slots must not be exchanged.
         */
        private MessageListFragment injectMessageListFragment(MessageListFragment instance) {
            MessageListFragment_MembersInjector.injectMediaSource(instance, appComponentImpl.provideMediaSourceProvider.get());
            MessageListFragment_MembersInjector.injectFactory(instance, factoryProvider15.get());
            MessageListFragment_MembersInjector.injectConversationViewModelFactory(instance, viewModelFactory());
            // appPrefs() is a method call on the parent component, not a provider get(). It runs
            // once for each injected fragment.
            MessageListFragment_MembersInjector.injectAppPrefs(instance, appComponentImpl.appPrefs());
            return instance;
        }

        private EditFieldFragment injectEditFieldFragment(EditFieldFragment instance) {
            EditFieldFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private EditSequencesFragment injectEditSequencesFragment(EditSequencesFragment instance) {
            EditSequencesFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            EditSequencesFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private SearchAudienceFragment injectSearchAudienceFragment(SearchAudienceFragment instance) {
            SearchAudienceFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            SearchAudienceFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        /**
         * The only screen given an app installation checker. It also receives both the shared
         * factory and its own ConnectedChannelsViewModel.Factory.
         */
        private ConnectedChannelsFragment injectConnectedChannelsFragment(ConnectedChannelsFragment instance) {
            ConnectedChannelsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            ConnectedChannelsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            ConnectedChannelsFragment_MembersInjector.injectAppInstallationChecker(instance, appComponentImpl.appInstallationCheckerImplProvider.get());
            ConnectedChannelsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider16.get());
            return instance;
        }

        private DefaultReplySettingsFragment injectDefaultReplySettingsFragment(
                DefaultReplySettingsFragment instance) {
            DefaultReplySettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private EditTagsFragment injectEditTagsFragment(EditTagsFragment instance) {
            EditTagsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            EditTagsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            EditTagsFragment_MembersInjector.injectMarketingAnalytics(instance, appComponentImpl.provideMarketingAnalyticsProvider.get());
            return instance;
        }

        /**
         * The injector names separate the two factories. mainViewModelFactory takes the shared
         * one, and automationListViewModelFactory takes the dedicated provider.
         */
        private AutomationListFragment injectAutomationListFragment(AutomationListFragment instance) {
            AutomationListFragment_MembersInjector.injectMainViewModelFactory(instance, viewModelFactory());
            AutomationListFragment_MembersInjector.injectAutomationListViewModelFactory(instance, factoryProvider20.get());
            AutomationListFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        /**
         * The only member is its own NotificationsSettingsViewModel.Factory; the shared factory is
         * not injected.
         */
        private NotificationsSettingsFragment injectNotificationsSettingsFragment(
                NotificationsSettingsFragment instance) {
            NotificationsSettingsFragment_MembersInjector.injectFactory(instance, factoryProvider8.get());
            return instance;
        }

        private ChartFragment injectChartFragment(ChartFragment instance) {
            ChartFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private BulkActionsMenuBottomSheet injectBulkActionsMenuBottomSheet(BulkActionsMenuBottomSheet instance) {
            BulkActionsMenuBottomSheet_MembersInjector.injectFactory(instance, viewModelFactory());
            BulkActionsMenuBottomSheet_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        private TagsFragment injectTagsFragment(TagsFragment instance) {
            TagsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            TagsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private TemplatesListFragment injectTemplatesListFragment(TemplatesListFragment instance) {
            TemplatesListFragment_MembersInjector.injectFactory(instance, factoryProvider21.get());
            TemplatesListFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        /**
         * Takes the dedicated AutomationHostViewModel.Factory as "factory", so the shared
         * viewModelFactory() is not available on this screen.
         */
        private AutomationHostFragment injectAutomationHostFragment(AutomationHostFragment instance) {
            AutomationHostFragment_MembersInjector.injectFactory(instance, factoryProvider19.get());
            AutomationHostFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        private StoriesFragment injectStoriesFragment(StoriesFragment instance) {
            StoriesFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private MainNavigationFragment injectMainNavigationFragment(MainNavigationFragment instance) {
            MainNavigationFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private SequencesFragment injectSequencesFragment(SequencesFragment instance) {
            SequencesFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            SequencesFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * userPrefs() is fetched on each injection through the parent component, separately from
         * the appPrefs() used by the message list.
         */
        private AssignToManagerDialogFragment injectAssignToManagerDialogFragment(
                AssignToManagerDialogFragment instance) {
            AssignToManagerDialogFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
            AssignToManagerDialogFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Besides its own ViewModel factory, this fragment gets the ExoPlayer cache from the
         * parent component as its video cache.
         */
        private AutomationPromoFragment injectAutomationPromoFragment(AutomationPromoFragment instance) {
            AutomationPromoFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider22.get());
            AutomationPromoFragment_MembersInjector.injectVideoCache(instance, appComponentImpl.provideExoPlayerCacheProvider.get());
            return instance;
        }

        private StoryPageFragment injectStoryPageFragment(StoryPageFragment instance) {
            StoryPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Like HowToUseSmartSegmentsFragment, it receives analytics only and no ViewModel factory.
         */
        private ConfirmChannelEditFragment injectConfirmChannelEditFragment(ConfirmChannelEditFragment instance) {
            ConfirmChannelEditFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        /**
         * The prefs are set before the factory, but nothing here makes that order required.
         */
        private SelectPageFragment injectSelectPageFragment(SelectPageFragment instance) {
            SelectPageFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
            SelectPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private SelectSmartSegmentFragment injectSelectSmartSegmentFragment(SelectSmartSegmentFragment instance) {
            SelectSmartSegmentFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            SelectSmartSegmentFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }
    }
}
