package com.evrilin.di.app;

import com.evrilin.common.navigation.NavigationActivityHost_MembersInjector;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.ui.audience.base.presentation.AudienceFragment;
import com.evrilin.ui.audience.base.presentation.AudienceFragment_MembersInjector;
import com.evrilin.ui.audience.base.presentation.HowToUseSmartSegmentsFragment;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtFragment;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewFragment;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerFragment;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment;
import com.evrilin.ui.automations.flowrename.FlowRenameFragment;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2;
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsFragment;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment;
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment;
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment;
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment;
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment_MembersInjector;
import com.evrilin.ui.conversation.flow.SelectFlowFragment;
import com.evrilin.ui.conversation.flow.SelectFlowFragment_MembersInjector;
import com.evrilin.ui.conversation.flow.SelectFlowViewModel;
import com.evrilin.ui.dashboard.presentation.ChartFragment;
import com.evrilin.ui.dev.presentation.DevSettingsFragment;
import com.evrilin.ui.field.edit.presentation.EditFieldFragment;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment;
import com.evrilin.ui.home.presentation.HomeFragment;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment_MembersInjector;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostViewModel;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment_MembersInjector;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment;
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity_MembersInjector;
import com.evrilin.ui.main.MainActivity;
import com.evrilin.ui.main.MainActivity_MembersInjector;
import com.evrilin.ui.main.MainFragment;
import com.evrilin.ui.main.MainFragment_MembersInjector;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment;
import com.evrilin.ui.page.search.messages.SearchMessagesFragment;
import com.evrilin.ui.page.search.messages.SearchMessagesFragment_MembersInjector;
import com.evrilin.ui.profile.base.presentation.UserProfileFragment;
import com.evrilin.ui.profile.base.presentation.UserProfileFragment_MembersInjector;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment_MembersInjector;
import com.evrilin.ui.profile.channels.confirmation.ConfirmChannelEditFragment;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment;
import com.evrilin.ui.profile.shopify.ShopifyFragment;
import com.evrilin.ui.profile.shopify.ShopifyFragment_MembersInjector;
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment;
import com.evrilin.ui.selectpage.presentation.SelectPageFragment;
import com.evrilin.ui.settings.base2.presentation.SettingsFragment;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment;
import com.evrilin.ui.signout.SignOutDialogFragment;
import com.evrilin.ui.signout.SignOutDialogFragment_MembersInjector;
import com.evrilin.ui.stories.pages.presentation.StoriesActivity;
import com.evrilin.ui.stories.pages.presentation.StoriesFragment;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment;
import com.evrilin.ui.video.VideoPlayerFragment;
import dagger.internal.Provider;

/**
 * Outer holder for the component implementations; this part shows only the user-level component,
 * which fills fields on screens that need logged-in-user objects.
 */
public final class DaggerAppComponent {
  /**
   * Implements UserComponent. Each public inject(...) override forwards to a private inject
   * helper, which sets the target's fields through the matching Dagger members injector.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Parent component that supplies the app-wide bindings read below: prefs, analytics,
     * navigation params, the logout observer holder and the push message dispatcher.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Package-private and not final, so the field is set after construction. It must hold a
     * provider before injectLiveChatHostFragment runs, because get() is called on it there and a
     * null field throws a NullPointerException.
     */
    Provider<LiveChatHostViewModel.Factory> factoryProvider;

    /**
     * Same precondition as factoryProvider; it is also read only by injectLiveChatHostFragment.
     */
    Provider<ConversationListViewModel.Factory> factoryProvider3;

    /**
     * Must be set before injectConversationFragment runs, which calls get() on it.
     */
    Provider<ConversationViewModel.Factory> factoryProvider5;

    /**
     * Must be set before injectSelectFlowFragment runs, which calls get() on it.
     */
    Provider<SelectFlowViewModel.Factory> factoryProvider6;

    /**
     * Must be set before injectSelectSnippetFragment runs, which calls get() on it.
     */
    Provider<SelectSnippetViewModel.Factory> factoryProvider7;

    /**
     * The inject overrides do no work of their own. The helper returns the instance it received,
     * and the override drops that value, so callers get nothing back and must pass a non-null
     * instance.
     */
    @Override
    public void inject(SelectUserSequenceFragment selectUserSequenceFragment) {
      injectSelectUserSequenceFragment(selectUserSequenceFragment);
    }

    @Override
    public void inject(AssignToManagerDialogFragment assignToManagerDialogFragment) {
      injectAssignToManagerDialogFragment(assignToManagerDialogFragment);
    }

    @Override
    public void inject(DevSettingsFragment devSettingsFragment) {
      injectDevSettingsFragment(devSettingsFragment);
    }

    @Override
    public void inject(StoriesActivity storiesActivity) {
      injectStoriesActivity(storiesActivity);
    }

    @Override
    public void inject(StoryFragment storyFragment) {
      injectStoryFragment(storyFragment);
    }

    @Override
    public void inject(StoryPageFragment storyPageFragment) {
      injectStoryPageFragment(storyPageFragment);
    }

    @Override
    public void inject(EditFieldFragment editFieldFragment) {
      injectEditFieldFragment(editFieldFragment);
    }

    @Override
    public void inject(NotificationsSettingsFragment notificationsSettingsFragment) {
      injectNotificationsSettingsFragment(notificationsSettingsFragment);
    }

    @Override
    public void inject(ConfirmChannelEditFragment confirmChannelEditFragment) {
      injectConfirmChannelEditFragment(confirmChannelEditFragment);
    }

    @Override
    public void inject(ConfirmChannelReplaceFragment confirmChannelReplaceFragment) {
      injectConfirmChannelReplaceFragment(confirmChannelReplaceFragment);
    }

    @Override
    public void inject(EditCufsFragment editCufsFragment) {
      injectEditCufsFragment(editCufsFragment);
    }

    @Override
    public void inject(ChartFragment chartFragment) {
      injectChartFragment(chartFragment);
    }

    @Override
    public void inject(StoriesFragment storiesFragment) {
      injectStoriesFragment(storiesFragment);
    }

    @Override
    public void inject(LiveChatSettingsFragment liveChatSettingsFragment) {
      injectLiveChatSettingsFragment(liveChatSettingsFragment);
    }

    @Override
    public void inject(MessageListFragment messageListFragment) {
      injectMessageListFragment(messageListFragment);
    }

    @Override
    public void inject(SelectPageFragment selectPageFragment) {
      injectSelectPageFragment(selectPageFragment);
    }

    @Override
    public void inject(HowToUseSmartSegmentsFragment howToUseSmartSegmentsFragment) {
      injectHowToUseSmartSegmentsFragment(howToUseSmartSegmentsFragment);
    }

    @Override
    public void inject(ConnectedChannelsFragment connectedChannelsFragment) {
      injectConnectedChannelsFragment(connectedChannelsFragment);
    }

    @Override
    public void inject(SelectTemplateFragment selectTemplateFragment) {
      injectSelectTemplateFragment(selectTemplateFragment);
    }

    @Override
    public void inject(EditKeywordFragment editKeywordFragment) {
      injectEditKeywordFragment(editKeywordFragment);
    }

    @Override
    public void inject(EditKeywordFragmentV2 editKeywordFragmentV2) {
      injectEditKeywordFragmentV2(editKeywordFragmentV2);
    }

    @Override
    public void inject(LanviNiaListFragment lanviNiaListFragment) {
      injectLanviNiaListFragment(lanviNiaListFragment);
    }

    @Override
    public void inject(DefaultReplySettingsFragment defaultReplySettingsFragment) {
      injectDefaultReplySettingsFragment(defaultReplySettingsFragment);
    }

    @Override
    public void inject(AutomationHostFragment automationHostFragment) {
      injectAutomationHostFragment(automationHostFragment);
    }

    @Override
    public void inject(EditFlowTextBlockFragment editFlowTextBlockFragment) {
      injectEditFlowTextBlockFragment(editFlowTextBlockFragment);
    }

    @Override
    public void inject(AutomationListFragment automationListFragment) {
      injectAutomationListFragment(automationListFragment);
    }

    @Override
    public void inject(TemplatesListFragment templatesListFragment) {
      injectTemplatesListFragment(templatesListFragment);
    }

    @Override
    public void inject(AutomationPromoFragment automationPromoFragment) {
      injectAutomationPromoFragment(automationPromoFragment);
    }

    @Override
    public void inject(ButtonSettingsFragment buttonSettingsFragment) {
      injectButtonSettingsFragment(buttonSettingsFragment);
    }

    @Override
    public void inject(HowToConnectWhatsAppFragment howToConnectWhatsAppFragment) {
      injectHowToConnectWhatsAppFragment(howToConnectWhatsAppFragment);
    }

    @Override
    public void inject(HowToConnectTelegramFragment howToConnectTelegramFragment) {
      injectHowToConnectTelegramFragment(howToConnectTelegramFragment);
    }

    @Override
    public void inject(EditFlowUserInputFragment editFlowUserInputFragment) {
      injectEditFlowUserInputFragment(editFlowUserInputFragment);
    }

    @Override
    public void inject(EditStoryReplyFragment editStoryReplyFragment) {
      injectEditStoryReplyFragment(editStoryReplyFragment);
    }

    @Override
    public void inject(CommentsTriggerFragment commentsTriggerFragment) {
      injectCommentsTriggerFragment(commentsTriggerFragment);
    }

    @Override
    public void inject(EditNorvaTorTriggerFragment editNorvaTorTriggerFragment) {
      injectEditNorvaTorTriggerFragment(editNorvaTorTriggerFragment);
    }

    @Override
    public void inject(VideoPlayerFragment videoPlayerFragment) {
      injectVideoPlayerFragment(videoPlayerFragment);
    }

    @Override
    public void inject(FlowRenameFragment flowRenameFragment) {
      injectFlowRenameFragment(flowRenameFragment);
    }

    @Override
    public void inject(ScheduledMessagesListFragment scheduledMessagesListFragment) {
      injectScheduledMessagesListFragment(scheduledMessagesListFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(SelectPostFragment selectPostFragment) {
      injectSelectPostFragment(selectPostFragment);
    }

    @Override
    public void inject(
        InstagramStoryReplyChooseCampaignFragment instagramStoryReplyChooseCampaignFragment) {
      injectInstagramStoryReplyChooseCampaignFragment(instagramStoryReplyChooseCampaignFragment);
    }

    @Override
    public void inject(SelectStoryFragment selectStoryFragment) {
      injectSelectStoryFragment(selectStoryFragment);
    }

    @Override
    public void inject(LivechatAiAssistantFragment livechatAiFragment) {
      injectLivechatAiAssistantFragment(livechatAiFragment);
    }

    @Override
    public void inject(ManagerConversationFilterBottomSheet managerConversationFilterBottomSheet) {
      injectManagerConversationFilterBottomSheet(managerConversationFilterBottomSheet);
    }

    @Override
    public void inject(AddressSearchFragment addressSearchFragment) {
      injectAddressSearchFragment(addressSearchFragment);
    }

    @Override
    public void inject(AddressSearchConfirmationFragment addressSearchConfirmationFragment) {
      injectAddressSearchConfirmationFragment(addressSearchConfirmationFragment);
    }

    @Override
    public void inject(EditSnippetFragment editSnippetFragment) {
      injectEditSnippetFragment(editSnippetFragment);
    }

    @Override
    public void inject(EditScheduledMessageFragment editScheduledMessageFragment) {
      injectEditScheduledMessageFragment(editScheduledMessageFragment);
    }

    @Override
    public void inject(SyvoTroCgtFragment syvoTroCgtFragment) {
      injectSyvoTroCgtFragment(syvoTroCgtFragment);
    }

    @Override
    public void inject(SyvoTroCgtPreviewFragment syvoTroCgtPreviewFragment) {
      injectSyvoTroCgtPreviewFragment(syvoTroCgtPreviewFragment);
    }

    @Override
    public void inject(SyvoTroSuccessFragment syvoTroSuccessFragment) {
      injectSyvoTroSuccessFragment(syvoTroSuccessFragment);
    }

    @Override
    public void inject(CgtAutomationResultsFragment cgtAutomationResultsFragment) {
      injectCgtAutomationResultsFragment(cgtAutomationResultsFragment);
    }

    @Override
    public void inject(AutomationResultsFragment automationResultsFragment) {
      injectAutomationResultsFragment(automationResultsFragment);
    }

    @Override
    public void inject(AutomationResultsMediatorFragment automationResultsMediatorFragment) {
      injectAutomationResultsMediatorFragment(automationResultsMediatorFragment);
    }

    @Override
    public void inject(AutomationListFragment2 automationListFragment) {
      injectAutomationListFragment2(automationListFragment);
    }

    @Override
    public void inject(AccountQuestionnaireFragment accountQuestionnaireFragment) {
      injectAccountQuestionnaireFragment(accountQuestionnaireFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(NewAutomationFragment newAutomationFragment) {
      injectNewAutomationFragment(newAutomationFragment);
    }

    @Override
    public void inject(UpdateIgPermissionsFragment updateIgPermissionsFragment) {
      injectUpdateIgPermissionsFragment(updateIgPermissionsFragment);
    }

    @Override
    public void inject(SubscriptionsFragment subscriptionsFragment) {
      injectSubscriptionsFragment(subscriptionsFragment);
    }

    @Override
    public void inject(PaywallBottomSheetDialogFragment paywallBottomSheetDialogFragment) {
      injectPaywallBottomSheetDialogFragment(paywallBottomSheetDialogFragment);
    }

    @Override
    public void inject(SubscriptionSuccessFragment subscriptionSuccessFragment) {
      injectSubscriptionSuccessFragment(subscriptionSuccessFragment);
    }

    /**
     * Fields are filled in three groups: NavigationActivityHost members, then
     * LoggedUserScopedActivity members, then MainActivity's own. The more general host types come
     * first, so their fields are already set when MainActivity's own are assigned.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Provider.get() runs on every injection. Whether each activity gets the same navigation
      // params store depends on how the parent binds it, not on this line.
      NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, appComponentImpl.provideNavigationParamsContextProvider.get());
      // The logout view model comes from a method on the parent rather than a provider field.
      LoggedUserScopedActivity_MembersInjector.injectLogoutViewModel(instance, appComponentImpl.logoutViewModelImpl());
      LoggedUserScopedActivity_MembersInjector.injectLogoutObserverHolder(instance, appComponentImpl.provideLogoutObserverHolderProvider.get());
      // viewModelFactory() is called again for every injection. This screen and the others below
      // use it as their general view model factory.
      MainActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      MainActivity_MembersInjector.injectUserPrefs(instance, appComponentImpl.userPrefs());
      return instance;
    }

    /**
     * Sets prefs, the view model factory and analytics on an existing MainFragment. These fields
     * hold their defaults until this runs.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      MainFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      MainFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * This screen gets three factories: the shared viewModelFactory() plus two dedicated ones for
     * its host view model and its conversation list view model. All three must be resolvable, or
     * injection fails partway with the earlier fields already set.
     */
    private LiveChatHostFragment injectLiveChatHostFragment(LiveChatHostFragment instance) {
      // Uses appPrefs() from the parent, not the userPrefs() that the other screens here receive.
      LiveChatHostFragment_MembersInjector.injectAppPrefs(instance, appComponentImpl.appPrefs());
      LiveChatHostFragment_MembersInjector.injectMainViewModelFactory(instance, viewModelFactory());
      // Both the dedicated factory fields are read in the next two lines, so factoryProvider and
      // factoryProvider3 must both be assigned first.
      LiveChatHostFragment_MembersInjector.injectLiveChatHostViewModelFactory(instance, factoryProvider.get());
      LiveChatHostFragment_MembersInjector.injectConversationListViewModelFactory(instance, factoryProvider3.get());
      return instance;
    }

    /**
     * Only the view model factory is injected; the dialog gets no prefs or analytics here.
     */
    private SignOutDialogFragment injectSignOutDialogFragment(SignOutDialogFragment instance) {
      SignOutDialogFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Only analytics is injected; this fragment receives no view model factory from this
     * component.
     */
    private TabbedConversationFragment injectTabbedConversationFragment(TabbedConversationFragment instance) {
      TabbedConversationFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Order is prefs, push message handling, analytics, then the view model factory. A failure at
     * any step leaves the fields set by the earlier steps in place.
     */
    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      ConversationFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      // The parent's push message dispatcher fills the field that the injector names the push
      // message dismisser.
      ConversationFragment_MembersInjector.injectPushMessageDismisser(instance, appComponentImpl.pushMessageDispatcherProvider.get());
      ConversationFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      // The view model factory comes from factoryProvider5, not from viewModelFactory() as most
      // other screens use.
      ConversationFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider5.get());
      return instance;
    }

    /**
     * The general analytics and the marketing analytics are two separate parent bindings; both are
     * injected into the same fragment.
     */
    private AudienceFragment injectAudienceFragment(AudienceFragment instance) {
      AudienceFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      AudienceFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      AudienceFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      AudienceFragment_MembersInjector.injectMarketingAnalytics(instance, appComponentImpl.provideMarketingAnalyticsProvider.get());
      return instance;
    }

    /**
     * Prefs are set first, then the dedicated SelectFlowViewModel factory.
     */
    private SelectFlowFragment injectSelectFlowFragment(SelectFlowFragment instance) {
      SelectFlowFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      // factoryProvider6 must be assigned before this line, or get() throws.
      SelectFlowFragment_MembersInjector.injectFactory(instance, factoryProvider6.get());
      return instance;
    }

    /**
     * The only field set is the dedicated SelectSnippetViewModel factory; factoryProvider7 must be
     * assigned beforehand.
     */
    private SelectSnippetFragment injectSelectSnippetFragment(SelectSnippetFragment instance) {
      SelectSnippetFragment_MembersInjector.injectFactory(instance, factoryProvider7.get());
      return instance;
    }

    /**
     * Gets the shared view model factory and analytics.
     */
    private SearchMessagesFragment injectSearchMessagesFragment(SearchMessagesFragment instance) {
      SearchMessagesFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      SearchMessagesFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Same two bindings as SearchMessagesFragment: the shared view model factory and analytics.
     */
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      UserProfileFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Only the shared view model factory is injected.
     */
    private ChannelsFragment injectChannelsFragment(ChannelsFragment instance) {
      ChannelsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Only the shared view model factory is injected.
     */
    private ShopifyFragment injectShopifyFragment(ShopifyFragment instance) {
      ShopifyFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }
  }

}
