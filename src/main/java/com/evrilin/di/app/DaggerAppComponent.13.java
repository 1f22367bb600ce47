package com.evrilin.di.app;

import com.evrilin.di.logged.UserComponent;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtFragment;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtFragment_MembersInjector;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtViewModel;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewFragment;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewFragment_MembersInjector;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewViewModel;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment_MembersInjector;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditFennoZaViewModel;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerFragment;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerFragment_MembersInjector;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment_MembersInjector;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostViewModel;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment_MembersInjector;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel;
import com.evrilin.ui.automations.flowrename.FlowRenameFragment;
import com.evrilin.ui.automations.flowrename.FlowRenameFragment_MembersInjector;
import com.evrilin.ui.automations.flowrename.FlowRenameViewModel;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment_MembersInjector;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment_MembersInjector;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2_MembersInjector;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListViewModel2;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment_MembersInjector;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationViewModel;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment_MembersInjector;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsViewModel;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsFragment;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsFragment_MembersInjector;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsViewModel;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment_MembersInjector;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorViewModel;
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment;
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment_MembersInjector;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment_MembersInjector;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment_MembersInjector;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment_MembersInjector;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment_MembersInjector;
import com.evrilin.ui.home.presentation.HomeFragment;
import com.evrilin.ui.home.presentation.HomeFragment_MembersInjector;
import com.evrilin.ui.home.presentation.HomeViewModel;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment_MembersInjector;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment_MembersInjector;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchViewModel;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantViewModel;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet_MembersInjector;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment_MembersInjector;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageViewModel;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment_MembersInjector;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment_MembersInjector;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel;
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment;
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment_MembersInjector;
import com.evrilin.ui.settings.base2.presentation.SettingsFragment;
import com.evrilin.ui.settings.base2.presentation.SettingsFragment_MembersInjector;
import com.evrilin.ui.settings.base2.presentation.SettingsViewModel;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment_MembersInjector;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment_MembersInjector;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment_MembersInjector;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment_MembersInjector;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel;
import com.evrilin.ui.video.VideoPlayerFragment;
import com.evrilin.ui.video.VideoPlayerFragment_MembersInjector;
import com.evrilin.ui.web.WebViewPageFragment_MembersInjector;
import dagger.internal.Provider;

public final class DaggerAppComponent {
  /**
   * User-level component; the inject methods below fill fields on objects the caller already
   * created. App-wide bindings such as analytics, prefs, the player cache and the token are taken
   * from the parent appComponentImpl, not from this component.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The factoryProviderN fields are non-final and package-visible. Each one must be assigned
     * before any inject method that reads it runs, because those methods call get() on the field
     * directly, and a null field throws NullPointerException at injection time.
     */
    Provider<EditStoryReplyViewModel.Factory> factoryProvider23;

    Provider<CommentsTriggerViewModel.Factory> factoryProvider29;

    Provider<EditFennoZaViewModel.Factory> factoryProvider30;

    Provider<FlowRenameViewModel.Factory> factoryProvider31;

    Provider<ScheduledMessagesListViewModel.Factory> factoryProvider32;

    Provider<HomeViewModel.Factory> factoryProvider33;

    Provider<SelectPostViewModel.Factory> factoryProvider34;

    Provider<SelectStoryViewModel.Factory> factoryProvider35;

    Provider<LivechatAiAssistantViewModel.Factory> factoryProvider36;

    Provider<ManagerConversationFilterViewModel.Factory> factoryProvider37;

    Provider<AddressSearchViewModel.Factory> factoryProvider38;

    Provider<AddressSearchConfirmationViewModel.Factory> factoryProvider39;

    Provider<EditSnippetViewModel.Factory> factoryProvider40;

    Provider<EditScheduledMessageViewModel.Factory> factoryProvider41;

    Provider<SyvoTroCgtViewModel.Factory> factoryProvider43;

    Provider<SyvoTroCgtPreviewViewModel.Factory> factoryProvider44;

    Provider<SyvoTroSuccessViewModel.Factory> factoryProvider45;

    Provider<CgtAutomationResultsViewModel.Factory> factoryProvider46;

    Provider<AutomationResultsViewModel.Factory> factoryProvider47;

    Provider<AutomationResultsMediatorViewModel.Factory> factoryProvider48;

    Provider<AutomationListViewModel2.Factory> factoryProvider49;

    Provider<SettingsViewModel.Factory> factoryProvider50;

    Provider<NewAutomationViewModel.Factory> factoryProvider51;

    Provider<UpdateIgPermissionsViewModel.Factory> factoryProvider52;

    Provider<SubscriptionsViewModel.Factory> factoryProvider53;

    /**
     * Every inject method returns the same instance it was given, so a caller can inject and use
     * the object in one expression. Nothing here creates the fragment; it must already exist.
     */
    private ButtonSettingsFragment injectButtonSettingsFragment(ButtonSettingsFragment instance) {
      // viewModelFactory() is called anew on each injection and is the shared factory, unlike the
      // view-model-specific Factory types held in the fields above.
      ButtonSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private HowToConnectWhatsAppFragment injectHowToConnectWhatsAppFragment(
        HowToConnectWhatsAppFragment instance) {
      // get() is called at injection time, so the fragment keeps the object returned then, not the
      // provider itself.
      HowToConnectWhatsAppFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private HowToConnectTelegramFragment injectHowToConnectTelegramFragment(
        HowToConnectTelegramFragment instance) {
      HowToConnectTelegramFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private EditFlowUserInputFragment injectEditFlowUserInputFragment(
        EditFlowUserInputFragment instance) {
      EditFlowUserInputFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private EditStoryReplyFragment injectEditStoryReplyFragment(EditStoryReplyFragment instance) {
      // This fragment takes the EditStoryReplyViewModel.Factory type, so the shared
      // viewModelFactory() cannot be passed in its place.
      EditStoryReplyFragment_MembersInjector.injectFactory(instance, factoryProvider23.get());
      return instance;
    }

    private CommentsTriggerFragment injectCommentsTriggerFragment(CommentsTriggerFragment instance) {
      CommentsTriggerFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider29.get());
      return instance;
    }

    private EditNorvaTorTriggerFragment injectEditNorvaTorTriggerFragment(
        EditNorvaTorTriggerFragment instance) {
      EditNorvaTorTriggerFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider30.get());
      return instance;
    }

    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      // The player cache comes from the parent component, so every user component reaches the same
      // binding for it.
      VideoPlayerFragment_MembersInjector.injectCache(instance, appComponentImpl.provideExoPlayerCacheProvider.get());
      return instance;
    }

    private FlowRenameFragment injectFlowRenameFragment(FlowRenameFragment instance) {
      FlowRenameFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider31.get());
      return instance;
    }

    private ScheduledMessagesListFragment injectScheduledMessagesListFragment(
        ScheduledMessagesListFragment instance) {
      ScheduledMessagesListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider32.get());
      return instance;
    }

    /**
     * HomeFragment needs two factories: its own HomeViewModel.Factory and the shared factory for
     * the live chat view model. Each inject call sets a separate field, and all three must be set
     * before the fragment uses them.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectHomeViewModelFactory(instance, factoryProvider33.get());
      HomeFragment_MembersInjector.injectLiveChatViewModelFactory(instance, viewModelFactory());
      // appPrefs() is a method on the parent component, not a provider field, so it is called on
      // every injection.
      HomeFragment_MembersInjector.injectAppPrefs(instance, appComponentImpl.appPrefs());
      return instance;
    }

    private SelectPostFragment injectSelectPostFragment(SelectPostFragment instance) {
      SelectPostFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider34.get());
      return instance;
    }

    private InstagramStoryReplyChooseCampaignFragment injectInstagramStoryReplyChooseCampaignFragment(
        InstagramStoryReplyChooseCampaignFragment instance) {
      InstagramStoryReplyChooseCampaignFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private SelectStoryFragment injectSelectStoryFragment(SelectStoryFragment instance) {
      SelectStoryFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider35.get());
      return instance;
    }

    /**
     * This fragment is injected with both analytics and its view model factory; leaving out either
     * one leaves that field unset.
     */
    private LivechatAiAssistantFragment injectLivechatAiAssistantFragment(
        LivechatAiAssistantFragment instance) {
      LivechatAiAssistantFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      LivechatAiAssistantFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider36.get());
      return instance;
    }

    private ManagerConversationFilterBottomSheet injectManagerConversationFilterBottomSheet(
        ManagerConversationFilterBottomSheet instance) {
      ManagerConversationFilterBottomSheet_MembersInjector.injectFactory(instance, factoryProvider37.get());
      return instance;
    }

    private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
      AddressSearchFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider38.get());
      return instance;
    }

    private AddressSearchConfirmationFragment injectAddressSearchConfirmationFragment(
        AddressSearchConfirmationFragment instance) {
      AddressSearchConfirmationFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider39.get());
      return instance;
    }

    private EditSnippetFragment injectEditSnippetFragment(EditSnippetFragment instance) {
      EditSnippetFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider40.get());
      return instance;
    }

    private EditScheduledMessageFragment injectEditScheduledMessageFragment(
        EditScheduledMessageFragment instance) {
      EditScheduledMessageFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider41.get());
      return instance;
    }

    private SyvoTroCgtFragment injectSyvoTroCgtFragment(SyvoTroCgtFragment instance) {
      SyvoTroCgtFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider43.get());
      return instance;
    }

    private SyvoTroCgtPreviewFragment injectSyvoTroCgtPreviewFragment(
        SyvoTroCgtPreviewFragment instance) {
      SyvoTroCgtPreviewFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider44.get());
      return instance;
    }

    private SyvoTroSuccessFragment injectSyvoTroSuccessFragment(
        SyvoTroSuccessFragment instance) {
      SyvoTroSuccessFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider45.get());
      return instance;
    }

    /**
     * Results screens receive app prefs alongside their factory, and the same pair is repeated for
     * AutomationResultsFragment below.
     */
    private CgtAutomationResultsFragment injectCgtAutomationResultsFragment(
        CgtAutomationResultsFragment instance) {
      CgtAutomationResultsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider46.get());
      CgtAutomationResultsFragment_MembersInjector.injectAppPrefs(instance, appComponentImpl.appPrefs());
      return instance;
    }

    private AutomationResultsFragment injectAutomationResultsFragment(
        AutomationResultsFragment instance) {
      AutomationResultsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider47.get());
      AutomationResultsFragment_MembersInjector.injectAppPrefs(instance, appComponentImpl.appPrefs());
      return instance;
    }

    private AutomationResultsMediatorFragment injectAutomationResultsMediatorFragment(
        AutomationResultsMediatorFragment instance) {
      AutomationResultsMediatorFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider48.get());
      return instance;
    }

    private AutomationListFragment2 injectAutomationListFragment2(AutomationListFragment2 instance) {
      AutomationListFragment2_MembersInjector.injectViewModelFactory(instance, factoryProvider49.get());
      return instance;
    }

    /**
     * AccountQuestionnaireFragment is passed to the WebViewPageFragment injector, so it is a
     * WebViewPageFragment subtype that inherits those members. The base-class members are set
     * first, then the subclass's own analytics field.
     */
    private AccountQuestionnaireFragment injectAccountQuestionnaireFragment(
        AccountQuestionnaireFragment instance) {
      WebViewPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      WebViewPageFragment_MembersInjector.injectApiEndpointProvider(instance, appComponentImpl.apiEndpointProvider());
      // The token is injected as a provider, not as a resolved value
      WebViewPageFragment_MembersInjector.injectToken(instance, appComponentImpl.provideTokenProvider);
      // The user agent comes from a static call made on each injection, not from a provider field
      // on either component.
      WebViewPageFragment_MembersInjector.injectUserAgent(instance, ApiModule_ProvideUserAgentFactory.provideUserAgent());
      WebViewPageFragment_MembersInjector.injectWebMessageHandler(instance, appComponentImpl.webMessageHandler());
      WebViewPageFragment_MembersInjector.injectDevPrefs(instance, appComponentImpl.devPrefs());
      // Analytics is the only member this subclass adds on top of the web page members above.
      AccountQuestionnaireFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Settings, new automation, permission update and subscriptions screens each read their own
     * factory field. The matching field must be assigned before the fragment is injected.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider50.get());
      return instance;
    }

    private NewAutomationFragment injectNewAutomationFragment(NewAutomationFragment instance) {
      NewAutomationFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider51.get());
      return instance;
    }

    private UpdateIgPermissionsFragment injectUpdateIgPermissionsFragment(
        UpdateIgPermissionsFragment instance) {
      UpdateIgPermissionsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider52.get());
      return instance;
    }

    private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
      // Injector method names follow the fragment's field name, so this one is injectFactory while
      // most others are injectViewModelFactory. Renaming the fragment's field changes the injector
      // method name used here.
      SubscriptionsFragment_MembersInjector.injectFactory(instance, factoryProvider53.get());
      return instance;
    }

    /**
     * Paywall screens use the shared viewModelFactory() rather than a dedicated factory field.
     */
    private PaywallBottomSheetDialogFragment injectPaywallBottomSheetDialogFragment(
        PaywallBottomSheetDialogFragment instance) {
      PaywallBottomSheetDialogFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private SubscriptionSuccessFragment injectSubscriptionSuccessFragment(
        SubscriptionSuccessFragment instance) {
      SubscriptionSuccessFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
