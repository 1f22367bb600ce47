/*
 * Builds the app's whole dependency graph from nested component classes.
 * DaggerAppComponent.factory() returns a Factory whose create(application) builds
 * AppComponentImpl, which fills app-wide provider fields in ten ordered initialize steps and
 * injects app-level entry points such as the application, the push service and the launch and
 * connect screens. AppComponentImpl hands out UserComponentImpl and SignInComponentImpl through
 * small factories, and those children read the parent's provider fields directly, so the parent
 * must be complete first. UserComponentImpl in turn creates a TaltaRoScreenComponentImpl for each
 * set of screen params. Providers wrapped in DoubleCheck yield one shared instance per component,
 * others build a new object on every get, and every inject helper pushes values into a screen
 * through static MembersInjector calls.
 */
package com.evrilin.di.app;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.evrilin.common.domain.image.UploadImageUC;
import com.evrilin.data.repository.user.UsersRepository;
import com.evrilin.di.logged.UserComponent;
import com.evrilin.domain.usecase.UnassignUC;
import com.evrilin.domain.usecase.UnsubscribeUC;
import com.evrilin.domain.usecase.UpdatePageIsSeatUC;
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC;
import com.evrilin.ui.audience.base.presentation.AudienceViewModel;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuViewModel;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuViewModel_Factory;
import com.evrilin.ui.automations.base.domain.SwitchDefaultReplyUC;
import com.evrilin.ui.automations.instagram.presentation.ChooseCampaignTypeFragment;
import com.evrilin.ui.automations.instagram.presentation.ChooseCampaignTypeFragment_MembersInjector;
import com.evrilin.ui.automations.defaultreply.common.domain.SetupDefaultReplyUC;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SwitchSkipStoryRepliesUC;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsViewModel;
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel;
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel;
import com.evrilin.ui.automations.starters.base.domain.SwitchLanviNiaUC;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListViewModel;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterViewModel;
import com.evrilin.ui.automations.templates.data.TemplatesRepository;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel_Factory;
import com.evrilin.ui.conversation.assign.AssignToManagerViewModel;
import com.evrilin.ui.dashboard.presentation.ChartViewModel;
import com.evrilin.ui.dev.presentation.DevSettingsViewModel;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetViewModel;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessViewModel;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessViewModel_Factory;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl;
import com.evrilin.ui.livechat.MainViewModel;
import com.evrilin.ui.page.rate.RateViewModel;
import com.evrilin.ui.page.search.audience.SearchAudienceViewModel;
import com.evrilin.ui.page.search.messages.SearchMessagesViewModel;
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromEmailUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditBooleanCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateTimeCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditNumberCufViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextCufViewModel;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesViewModel;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceViewModel;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsViewModel;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagViewModel;
import com.evrilin.ui.selectpage.presentation.SelectPageViewModel;
import com.evrilin.ui.settings.notification.domain.uc.UpdatePushNotificationSettingsUC;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel_Factory;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel_Factory;
import com.evrilin.ui.signin.onboarding.presentation.AuthOnboardingFragment;
import com.evrilin.ui.signin.onboarding.presentation.AuthOnboardingViewModel;
import com.evrilin.ui.signin.onboarding.presentation.AuthOnboardingViewModel_Factory;
import com.evrilin.ui.signin.onboarding.presentation.AuthOnboardingViewModel_Factory_Impl;
import com.evrilin.ui.signin.onboarding.presentation.AuthOnboardingFragment_MembersInjector;
import com.evrilin.ui.signin.HowToSignUpFragment;
import com.evrilin.ui.signin.HowToSignUpFragment_MembersInjector;
import com.evrilin.ui.signout.SignOutViewModel;
import com.evrilin.ui.stories.pages.presentation.StoriesViewModel;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageViewModel;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryTimerViewModel;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryTimerViewModel_Factory;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryViewModel;
import dagger.internal.Provider;
import java.util.Map;
import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.api.service.ws.WebSocketCredentials;
import com.evrilin.data.repository.messages.MessagesRepository;
import com.evrilin.data.repository.messages.MessagesRepository_Factory;
import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageLocalStore_Factory;
import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.data.repository.page.PageRepository_Factory;
import com.evrilin.data.repository.user.UsersRepository_Factory;
import com.evrilin.domain.usecase.CheckAskToRateUC;
import com.evrilin.domain.usecase.CheckAskToRateUC_Factory;
import com.evrilin.domain.usecase.CreateTagUC;
import com.evrilin.domain.usecase.CreateTagUC_Factory;
import com.evrilin.domain.usecase.LoadUserProfileUC;
import com.evrilin.domain.usecase.LoadUserProfileUC_Factory;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC_Factory;
import com.evrilin.domain.usecase.SearchAudienceUC;
import com.evrilin.domain.usecase.SearchAudienceUC_Factory;
import com.evrilin.domain.usecase.SearchMessagesUC;
import com.evrilin.domain.usecase.SearchMessagesUC_Factory;
import com.evrilin.domain.usecase.SelectPageUC;
import com.evrilin.domain.usecase.SelectPageUC_Factory;
import com.evrilin.domain.usecase.SelectSequenceUC;
import com.evrilin.domain.usecase.SelectSequenceUC_Factory;
import com.evrilin.domain.usecase.SelectTagUC;
import com.evrilin.domain.usecase.SelectTagUC_Factory;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC_Factory;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObservePageUC_Factory;
import com.evrilin.domain.usecase.observe.ObservePagesUC;
import com.evrilin.domain.usecase.observe.ObservePagesUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveUnreadConversationCountUC;
import com.evrilin.domain.usecase.observe.ObserveUnreadConversationCountUC_Factory;
import com.evrilin.ui.audience.base.data.AudienceRepository;
import com.evrilin.ui.audience.base.data.AudienceRepository_Factory;
import com.evrilin.ui.audience.base.domain.CheckAudienceInfoUC;
import com.evrilin.ui.audience.base.domain.CheckAudienceInfoUC_Factory;
import com.evrilin.ui.audience.base.domain.LoadAudienceUC;
import com.evrilin.ui.audience.base.domain.LoadAudienceUC_Factory;
import com.evrilin.ui.audience.base.domain.LoadSmartSegmentsUC;
import com.evrilin.ui.audience.base.domain.LoadSmartSegmentsUC_Factory;
import com.evrilin.ui.audience.base.presentation.AudienceViewModel_Factory;
import com.evrilin.ui.audience.bulk.domain.BulkActionUC;
import com.evrilin.ui.audience.bulk.domain.BulkActionUC_Factory;
import com.evrilin.ui.audience.bulk.presentation.BulkActionsViewModelImpl;
import com.evrilin.ui.audience.bulk.presentation.BulkActionsViewModelImpl_Factory;
import com.evrilin.ui.livechat.MainViewModel_Factory;
import com.evrilin.ui.page.rate.RateViewModel_Factory;
import com.evrilin.ui.page.search.messages.SearchMessagesViewModel_Factory;
import com.evrilin.ui.profile.base.domain.DeleteUserDataUC;
import com.evrilin.ui.profile.base.domain.DeleteUserDataUC_Factory;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC_Factory;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC_Factory;
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel_Factory;
import com.evrilin.ui.profile.channels.base.domain.GetUserLocalUC;
import com.evrilin.ui.profile.channels.base.domain.GetUserLocalUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromEmailUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC_Factory;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC_Factory;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsMapper_Factory;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl_Factory;
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC;
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC_Factory;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesViewModel_Factory;
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC;
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC_Factory;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsViewModel_Factory;
import com.evrilin.ui.selectpage.presentation.SelectPageViewModel_Factory;
import dagger.internal.DoubleCheck;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;
import com.evrilin.domain.usecase.LoadPageSequencesUC;
import com.evrilin.domain.usecase.LoadPageSequencesUC_Factory;
import com.evrilin.domain.usecase.LoadPageTagsUC;
import com.evrilin.domain.usecase.LoadPageTagsUC_Factory;
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC;
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC_Factory;
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC;
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC_Factory;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel_Factory;
import com.evrilin.ui.automations.starters.base.domain.SetupConversationStarterUC;
import com.evrilin.ui.automations.starters.base.domain.SetupConversationStarterUC_Factory;
import com.evrilin.ui.automations.starters.edit.domain.GetOrCreateStarterFlowUC;
import com.evrilin.ui.automations.starters.edit.domain.GetOrCreateStarterFlowUC_Factory;
import com.evrilin.ui.conversation.assign.AssignToManagerViewModel_Factory;
import com.evrilin.ui.conversation.assign.domain.LoadManagersUC;
import com.evrilin.ui.conversation.assign.domain.LoadManagersUC_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceViewModel_Factory;
import com.evrilin.ui.page.search.audience.SearchAudienceViewModel_Factory;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.ClearSystemFieldUC;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.ClearSystemFieldUC_Factory;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.SetSystemFieldUC;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.SetSystemFieldUC_Factory;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC_Factory;
import com.evrilin.ui.profile.fields.edit.domain.LoadCufsUC;
import com.evrilin.ui.profile.fields.edit.domain.LoadCufsUC_Factory;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditBooleanCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateTimeCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditNumberCufViewModel_Factory;
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextCufViewModel_Factory;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceViewModel_Factory;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagViewModel_Factory;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SetDefaultReplyTypeUC;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SetDefaultReplyTypeUC_Factory;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SwitchSkipStoryRepliesUC_Factory;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsViewModel_Factory;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel_Factory;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel_Factory;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel_Factory;
import com.evrilin.ui.automations.starters.base.domain.DeleteConversationStarterUC;
import com.evrilin.ui.automations.starters.base.domain.DeleteConversationStarterUC_Factory;
import com.evrilin.ui.automations.starters.base.domain.LoadLanviNiaUC;
import com.evrilin.ui.automations.starters.base.domain.LoadLanviNiaUC_Factory;
import com.evrilin.ui.automations.starters.base.domain.SwitchLanviNiaUC_Factory;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListViewModel_Factory;
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterViewModel_Factory;
import com.evrilin.ui.dashboard.data.DashboardRepository;
import com.evrilin.ui.dashboard.data.DashboardRepository_Factory;
import com.evrilin.ui.dashboard.domain.LoadChartUC;
import com.evrilin.ui.dashboard.domain.LoadChartUC_Factory;
import com.evrilin.ui.dashboard.presentation.ChartViewModel_Factory;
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
import com.evrilin.ui.stories.pages.presentation.StoriesViewModel_Factory;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageViewModel_Factory;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryViewModel_Factory;
import com.evrilin.data.repository.flow.FlowRepository;
import com.evrilin.data.repository.flow.FlowRepository_Factory;
import com.evrilin.domain.usecase.AssignToManagerUC;
import com.evrilin.domain.usecase.AssignToManagerUC_Factory;
import com.evrilin.domain.usecase.ChangeConversationStatusUC;
import com.evrilin.domain.usecase.ChangeConversationStatusUC_Factory;
import com.evrilin.domain.usecase.GetMessageByMidUC;
import com.evrilin.domain.usecase.GetMessageByMidUC_Factory;
import com.evrilin.domain.usecase.LoadConversationUC;
import com.evrilin.domain.usecase.LoadConversationUC_Factory;
import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.domain.usecase.LoadFlowsUC_Factory;
import com.evrilin.domain.usecase.LoadMessagesUC;
import com.evrilin.domain.usecase.LoadMessagesUC_Factory;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC_Factory;
import com.evrilin.domain.usecase.LoadSmsPricingUC;
import com.evrilin.domain.usecase.LoadSmsPricingUC_Factory;
import com.evrilin.domain.usecase.LoadSnippetsUC;
import com.evrilin.domain.usecase.LoadSnippetsUC_Factory;
import com.evrilin.domain.usecase.MarkConversationAsReadUC;
import com.evrilin.domain.usecase.MarkConversationAsReadUC_Factory;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC_Factory;
import com.evrilin.domain.usecase.PauseAutomationUC;
import com.evrilin.domain.usecase.PauseAutomationUC_Factory;
import com.evrilin.domain.usecase.RefreshPermissionsUC;
import com.evrilin.domain.usecase.RefreshPermissionsUC_Factory;
import com.evrilin.domain.usecase.ResumeAutomationUC;
import com.evrilin.domain.usecase.ResumeAutomationUC_Factory;
import com.evrilin.domain.usecase.SearchSuggestsUC;
import com.evrilin.domain.usecase.SearchSuggestsUC_Factory;
import com.evrilin.domain.usecase.UnassignUC_Factory;
import com.evrilin.domain.usecase.UpdatePageIsSeatUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveConversationUC;
import com.evrilin.domain.usecase.observe.ObserveConversationUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveConversationWithLabelsUC;
import com.evrilin.domain.usecase.observe.ObserveConversationWithLabelsUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC;
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC_Factory;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC;
import com.evrilin.domain.usecase.observe.ObserveSmsPricesUC_Factory;
import com.evrilin.ui.conversation.flow.SelectFlowViewModel;
import com.evrilin.ui.conversation.flow.SelectFlowViewModel_Factory;
import com.evrilin.ui.conversation.flow.SelectFlowViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl_Factory;
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel_Factory;
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenuViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel_Factory;
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepositoryFactory;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel_Factory;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate;
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate_Factory;
import com.evrilin.ui.livechat.conversationlist.base.presentation.delegate.ConversationsListMainViewModelDelegate_Factory_Impl;
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC_Factory;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC_Factory;
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC_Factory;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetMapper_Factory;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel_Factory;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel_Factory_Impl;
import com.evrilin.ui.settings.livechat.domain.uc.ChangeLcBehaviorUC;
import com.evrilin.ui.settings.livechat.domain.uc.ChangeLcBehaviorUC_Factory;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsViewModel;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsViewModel_Factory;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsViewModel_Factory_Impl;
import com.evrilin.ui.settings.notification.domain.uc.UpdatePushNotificationSettingsUC_Factory;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel_Factory;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsViewModel_Factory_Impl;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC_Factory;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC_Factory;
import com.evrilin.domain.usecase.LoadWhatsAppTemplatesUC;
import com.evrilin.domain.usecase.LoadWhatsAppTemplatesUC_Factory;
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC;
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC_Factory;
import com.evrilin.domain.usecase.SendImageMessageV2UC;
import com.evrilin.domain.usecase.SendImageMessageV2UC_Factory;
import com.evrilin.domain.usecase.UnsubscribeUC_Factory;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2_Factory;
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl;
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl_Factory;
import com.evrilin.ui.livechat.conversation.audio.data.AudioRecorderImpl_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepositoryFactoryImpl;
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepositoryFactory;
import com.evrilin.ui.livechat.conversation.base.domain.SendFlowMessageUC2;
import com.evrilin.ui.livechat.conversation.base.domain.SendFlowMessageUC2_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendLocationMessageUC;
import com.evrilin.ui.livechat.conversation.base.domain.SendLocationMessageUC_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC_Factory;
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.domain.SendTextMessageUC2;
import com.evrilin.ui.livechat.conversation.base.domain.SendTextMessageUC2_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate;
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate_Factory;
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate_Factory_Impl;
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel;
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel_Factory;
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel_Factory_Impl;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateViewModel;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateViewModel_Factory;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateViewModel_Factory_Impl;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC_Factory;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel_Factory;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsViewModel_Factory_Impl;
import com.evrilin.common.domain.image.UploadImageUC_Factory;
import com.evrilin.ui.automations.base.domain.LoadBasicAutomationsAndFlowsUC;
import com.evrilin.ui.automations.base.domain.LoadBasicAutomationsAndFlowsUC_Factory;
import com.evrilin.ui.automations.base.domain.SwitchDefaultReplyUC_Factory;
import com.evrilin.ui.automations.common.domain.SaveAndPublishFlowUC;
import com.evrilin.ui.automations.common.domain.SaveAndPublishFlowUC_Factory;
import com.evrilin.ui.automations.defaultreply.common.domain.SetupDefaultReplyUC_Factory;
import com.evrilin.ui.automations.host.base.domain.ActivateNecessaryTriggersUC;
import com.evrilin.ui.automations.host.base.domain.ActivateNecessaryTriggersUC_Factory;
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC;
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC_Factory;
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC_Factory;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel_Factory;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel_Factory_Impl;
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC_Factory;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordViewModelV2_Factory_Impl;
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageFragment;
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageFragment_MembersInjector;
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageViewModel;
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageViewModel_Factory;
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageViewModel_Factory_Impl;
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC;
import com.evrilin.ui.automations.list.base.domain.DeleteFlowUC_Factory;
import com.evrilin.ui.automations.list.base.domain.DuplicateFlowUC;
import com.evrilin.ui.automations.list.base.domain.DuplicateFlowUC_Factory;
import com.evrilin.ui.automations.list.base.presentation.AutomationListViewModel;
import com.evrilin.ui.automations.list.base.presentation.AutomationListViewModel_Factory;
import com.evrilin.ui.automations.list.base.presentation.AutomationListViewModel_Factory_Impl;
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC;
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC_Factory;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel_Factory;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel_Factory_Impl;
import com.evrilin.ui.automations.storyreplies.trigger.domain.CreateOrUpdateStoryReplyUC;
import com.evrilin.ui.automations.storyreplies.trigger.domain.CreateOrUpdateStoryReplyUC_Factory;
import com.evrilin.ui.automations.templates.data.TemplatesRepository_Factory;
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC;
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC_Factory;
import com.evrilin.ui.automations.templates.domain.LoadQuickCampaignUC;
import com.evrilin.ui.automations.templates.domain.LoadQuickCampaignUC_Factory;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel;
import com.evrilin.ui.automations.templates.presentation.TemplatesListViewModel_Factory_Impl;
import com.evrilin.domain.usecase.observe.ObserveProStatusUC;
import com.evrilin.domain.usecase.observe.ObserveProStatusUC_Factory;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC_Factory;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC;
import com.evrilin.ui.automations.base.domain.LoadIgPostsUC_Factory;
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC;
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC;
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC_Factory;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditFennoZaViewModel;
import com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation.NorvaTorChooseCampaignFragment;
import com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation.NorvaTorChooseCampaignFragment_MembersInjector;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditFennoZaViewModel_Factory;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditFennoZaViewModel_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerMapper_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.CommentsTriggerSaveViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate_Factory;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate_Factory_Impl;
import com.evrilin.ui.automations.flowrename.FlowRenameViewModel;
import com.evrilin.ui.automations.flowrename.FlowRenameViewModel_Factory;
import com.evrilin.ui.automations.flowrename.FlowRenameViewModel_Factory_Impl;
import com.evrilin.ui.automations.list.base.domain.RenameFlowUC;
import com.evrilin.ui.automations.list.base.domain.RenameFlowUC_Factory;
import com.evrilin.ui.automations.storyreplies.trigger.domain.LoadIgStoryUC;
import com.evrilin.ui.automations.storyreplies.trigger.domain.LoadIgStoryUC_Factory;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel_Factory;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel_Factory_Impl;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostViewModel;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostViewModel_Factory;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostViewModel_Factory_Impl;
import com.evrilin.ui.automations.storyreplies.selectstory.domain.LoadIgStoriesUC;
import com.evrilin.ui.automations.storyreplies.selectstory.domain.LoadIgStoriesUC_Factory;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel_Factory;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel_Factory_Impl;
import com.evrilin.ui.home.data.HomeRepository;
import com.evrilin.ui.home.data.HomeRepository_Factory;
import com.evrilin.ui.home.domain.LoadHomeDataUC;
import com.evrilin.ui.home.domain.LoadHomeDataUC_Factory;
import com.evrilin.ui.home.presentation.HomeViewModel;
import com.evrilin.ui.home.presentation.HomeViewModel_Factory;
import com.evrilin.ui.home.presentation.HomeViewModel_Factory_Impl;
import com.evrilin.ui.livechat.addresssearch.base.domain.GetLocationSuggestsUC;
import com.evrilin.ui.livechat.addresssearch.base.domain.GetLocationSuggestsUC_Factory;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel_Factory;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel_Factory_Impl;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchViewModel;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchViewModel_Factory;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversation.ai.domain.AiAssistantEditTextUC;
import com.evrilin.ui.livechat.conversation.ai.domain.AiAssistantEditTextUC_Factory;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantViewModel;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantViewModel_Factory;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantViewModel_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.filter.manager.data.ManagersRepositoryFactoryImpl;
import com.evrilin.ui.livechat.conversationlist.filter.manager.data.ManagersRepositoryFactoryImpl_Factory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepositoryFactory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel_Factory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterViewModel_Factory_Impl;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel_Factory;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel_Factory_Impl;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel_Factory;
import com.evrilin.ui.stories.previews.domain.LoadStoryPreviewsUC;
import com.evrilin.ui.stories.previews.domain.LoadStoryPreviewsUC_Factory;
import com.evrilin.domain.usecase.sheduledmessage.CreateScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.CreateScheduledMessageUC_Factory;
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC_Factory;
import com.evrilin.ui.audience.base.presentation.AudienceFragment;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet;
import com.evrilin.ui.automations.base.domain.LoadIgPostUC;
import com.evrilin.ui.automations.base.domain.LoadIgPostUC_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.DirectMessageValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OpeningMessageValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator_Factory;
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator_Factory_Impl;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtViewModel;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtViewModel_Factory;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtViewModel_Factory_Impl;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewMapper;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewMapper_Factory;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewViewModel;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewViewModel_Factory;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewViewModel_Factory_Impl;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel_Factory;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel_Factory_Impl;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListViewModel2;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListViewModel2_Factory;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListViewModel2_Factory_Impl;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationViewModel;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationViewModel_Factory;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationViewModel_Factory_Impl;
import com.evrilin.ui.automations.preview.cgt.presentation.IgCgtPreviewMapper_Factory;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsViewModel;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsViewModel_Factory;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsViewModel_Factory_Impl;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsMapper;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsMapper_Factory;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsViewModel;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsViewModel_Factory;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsViewModel_Factory_Impl;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorViewModel;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorViewModel_Factory;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorViewModel_Factory_Impl;
import com.evrilin.ui.automations.results.metrics.contacts.di.TaltaRoScreenComponent;
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment;
import com.evrilin.ui.conversation.flow.SelectFlowFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageViewModel;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageViewModel_Factory;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageViewModel_Factory_Impl;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel_Factory_Impl;
import com.evrilin.ui.main.MainActivity;
import com.evrilin.ui.main.MainFragment;
import com.evrilin.ui.main.MainNavigationFragment;
import com.evrilin.ui.page.search.audience.SearchAudienceFragment;
import com.evrilin.ui.page.search.messages.SearchMessagesFragment;
import com.evrilin.ui.profile.base.presentation.UserProfileFragment;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment;
import com.evrilin.ui.profile.fields.base.FieldsFragment;
import com.evrilin.ui.profile.sequences.SequencesFragment;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment;
import com.evrilin.ui.profile.shopify.ShopifyFragment;
import com.evrilin.ui.profile.tags.TagsFragment;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment;
import com.evrilin.ui.settings.base2.data.SettingsRepositoryFactoryImpl;
import com.evrilin.ui.settings.base2.data.SettingsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.settings.base2.domain.SettingsRepositoryFactory;
import com.evrilin.ui.settings.base2.presentation.SettingsViewModel;
import com.evrilin.ui.settings.base2.presentation.SettingsViewModel_Factory;
import com.evrilin.ui.settings.base2.presentation.SettingsViewModel_Factory_Impl;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsViewModel_Factory_Impl;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsViewModel_Factory_Impl;
import com.evrilin.ui.signout.SignOutDialogFragment;
import com.evrilin.common.navigation.NavigationActivityHost_MembersInjector;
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
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment_MembersInjector;
import com.evrilin.ui.conversation.flow.SelectFlowFragment_MembersInjector;
import com.evrilin.ui.dashboard.presentation.ChartFragment;
import com.evrilin.ui.dev.presentation.DevSettingsFragment;
import com.evrilin.ui.field.edit.presentation.EditFieldFragment;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment;
import com.evrilin.ui.home.presentation.HomeFragment;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet;
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment_MembersInjector;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment_MembersInjector;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment;
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity_MembersInjector;
import com.evrilin.ui.main.MainActivity_MembersInjector;
import com.evrilin.ui.main.MainFragment_MembersInjector;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment;
import com.evrilin.ui.page.search.messages.SearchMessagesFragment_MembersInjector;
import com.evrilin.ui.profile.base.presentation.UserProfileFragment_MembersInjector;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment_MembersInjector;
import com.evrilin.ui.profile.channels.confirmation.ConfirmChannelEditFragment;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment;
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
import com.evrilin.ui.signout.SignOutDialogFragment_MembersInjector;
import com.evrilin.ui.stories.pages.presentation.StoriesActivity;
import com.evrilin.ui.stories.pages.presentation.StoriesFragment;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment;
import com.evrilin.ui.video.VideoPlayerFragment;
import com.evrilin.ui.audience.base.presentation.HowToUseSmartSegmentsFragment_MembersInjector;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment_MembersInjector;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet_MembersInjector;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment_MembersInjector;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment_MembersInjector;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment_MembersInjector;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment_MembersInjector;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2_MembersInjector;
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment_MembersInjector;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment_MembersInjector;
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment_MembersInjector;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment_MembersInjector;
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment_MembersInjector;
import com.evrilin.ui.dashboard.presentation.ChartFragment_MembersInjector;
import com.evrilin.ui.dev.presentation.DevSettingsFragment_MembersInjector;
import com.evrilin.ui.field.edit.presentation.EditFieldFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment_MembersInjector;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment_MembersInjector;
import com.evrilin.ui.main.MainNavigationFragment_MembersInjector;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment_MembersInjector;
import com.evrilin.ui.page.search.audience.SearchAudienceFragment_MembersInjector;
import com.evrilin.ui.profile.channels.confirmation.ConfirmChannelEditFragment_MembersInjector;
import com.evrilin.ui.profile.fields.base.FieldsFragment_MembersInjector;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment_MembersInjector;
import com.evrilin.ui.profile.sequences.SequencesFragment_MembersInjector;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment_MembersInjector;
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment_MembersInjector;
import com.evrilin.ui.profile.tags.TagsFragment_MembersInjector;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment_MembersInjector;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment_MembersInjector;
import com.evrilin.ui.selectpage.presentation.SelectPageFragment_MembersInjector;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment_MembersInjector;
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment_MembersInjector;
import com.evrilin.ui.stories.pages.presentation.StoriesFragment_MembersInjector;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment_MembersInjector;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment_MembersInjector;
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtFragment_MembersInjector;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewFragment_MembersInjector;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment_MembersInjector;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerFragment_MembersInjector;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment_MembersInjector;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment_MembersInjector;
import com.evrilin.ui.automations.flowrename.FlowRenameFragment_MembersInjector;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment_MembersInjector;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment_MembersInjector;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2_MembersInjector;
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment_MembersInjector;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment_MembersInjector;
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsFragment_MembersInjector;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment_MembersInjector;
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment_MembersInjector;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment_MembersInjector;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment_MembersInjector;
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment_MembersInjector;
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment_MembersInjector;
import com.evrilin.ui.home.presentation.HomeFragment_MembersInjector;
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment_MembersInjector;
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment_MembersInjector;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment_MembersInjector;
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet_MembersInjector;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment_MembersInjector;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment_MembersInjector;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment_MembersInjector;
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment_MembersInjector;
import com.evrilin.ui.settings.base2.presentation.SettingsFragment_MembersInjector;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment_MembersInjector;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment_MembersInjector;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment_MembersInjector;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment_MembersInjector;
import com.evrilin.ui.video.VideoPlayerFragment_MembersInjector;
import com.evrilin.ui.web.WebViewPageFragment_MembersInjector;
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
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment_MembersInjector;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoMapper;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoViewModel;
import com.evrilin.ui.billing.data.GooglePlayBillingRepository;
import com.evrilin.ui.imagepreview.ImagePreviewFragment;
import com.evrilin.ui.invite.accept.domain.AcceptInviteUC;
import com.evrilin.ui.invite.accept.domain.GetInviteInfoUC;
import com.evrilin.ui.launch.AppScopeNavigator;
import com.evrilin.ui.launch.AppScopeNavigator_Factory;
import com.evrilin.ui.launch.LaunchViewModel;
import com.evrilin.ui.livechat.addresssearch.base.data.ApproximateLocationRepositoryImpl;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl_Factory;
import com.evrilin.ui.livechat2.worker.SendFileMessageWorker;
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
import com.evrilin.ui.signin.base.presentation.SignInActivity_MembersInjector;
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
import dagger.internal.Preconditions;
import android.content.Context;
import android.location.Geocoder;
import android.os.Parcelable;
import androidx.core.app.NotificationManagerCompat;
import androidx.credentials.CredentialManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;
import coil3.ImageLoader;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.evrilin.analytics.DeviceIdProvider;
import com.evrilin.analytics.FirebaseTracker;
import com.evrilin.analytics.IpAddressProvider;
import com.evrilin.analytics.EvriLinTracker;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.common.android.download.domain.FileRepository;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;
import com.evrilin.common.navigation.result.NavigationResultStore;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.api.service.rest.AiAssistantApi;
import com.evrilin.data.api.service.rest.AnalyticsApi;
import com.evrilin.data.api.service.rest.AttachApi;
import com.evrilin.data.api.service.rest.AudienceApi;
import com.evrilin.data.api.service.rest.AuthApi;
import com.evrilin.data.api.service.rest.ConfigApi;
import com.evrilin.data.api.service.rest.ConnectedChannelsApi;
import com.evrilin.data.api.service.rest.CustomFieldsApi;
import com.evrilin.data.api.service.rest.DashboardApi;
import com.evrilin.data.api.service.rest.FlowApi;
import com.evrilin.data.api.service.rest.automation.SelfServeSegmentApi;
import com.evrilin.ui.automations.firstautomation.SaveQrCodeUC_Factory;
import com.evrilin.ui.automations.firstautomation.domain.GetFirstAutomationBusinessTypesUC_Factory;
import com.evrilin.ui.automations.firstautomation.domain.PublishFirstAutomationUC_Factory;
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationFragment;
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationFragment_MembersInjector;
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationViewModel;
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationViewModel_Factory;
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationViewModel_Factory_Impl;
import com.evrilin.data.api.service.rest.InvitationApi;
import com.evrilin.data.api.service.rest.LiveChatApi;
import com.evrilin.data.api.service.rest.ScheduledMessagesApi;
import com.evrilin.data.api.service.rest.SequenceApi;
import com.evrilin.data.api.service.rest.SettingsApi;
import com.evrilin.data.api.service.rest.SmartSegmentApi;
import com.evrilin.data.api.service.rest.StoryApi;
import com.evrilin.data.api.service.rest.SubscriberApi;
import com.evrilin.data.api.service.rest.TagsApi;
import com.evrilin.data.api.service.rest.UpdateScreenApi;
import com.evrilin.data.api.service.rest.UserApi;
import com.evrilin.data.api.service.rest.automation.AutomationApi;
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import com.evrilin.data.api.service.rest.automation.FennoZaApi;
import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import com.evrilin.data.api.service.rest.automation.KeywordApi;
import com.evrilin.data.api.service.rest.automation.StoryReplyApi;
import com.evrilin.data.api.service.rest.automation.WidgetApi;
import com.evrilin.data.api.service.rest.snippet.SnippetApi;
import com.evrilin.data.db.AppDatabase;
import com.evrilin.data.db.dao.MessageSendDataDao;
import com.evrilin.data.db.dao.UsersDao;
import com.evrilin.data.integration.IntercomIntegration;
import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.data.prefs.ConfigPrefs;
import com.evrilin.data.prefs.DevPrefs;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.config.SmsPricingLocalRepository;
import com.evrilin.data.repository.page.PageRemoteStore;
import com.evrilin.data.repository.page.tags.TagsRepository;
import com.evrilin.data.repository.pages.PagesLocalStore;
import com.evrilin.data.repository.pages.PagesRemoteStore;
import com.evrilin.data.repository.pages.PagesRepository;
import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository;
import com.evrilin.data.repository.search.SearchUsedRepository;
import com.evrilin.data.repository.snippet.SnippetRepository;
import com.evrilin.data.repository.update.NeedUpdateRepository;
import com.evrilin.domain.UserScopedIntegration;
import com.evrilin.domain.usecase.LogoutUseCase;
import com.evrilin.domain.usecase.NeedUpdateUC;
import com.evrilin.domain.usecase.RefreshConfigUC;
import com.evrilin.domain.usecase.SignInWithFbUc;
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository;
import com.evrilin.domain.usecase.observe.ObserveMyIdUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.push.PushMessageDispatcher;
import com.evrilin.push.PushTokenSyncInitializer;
import com.evrilin.push.SavePushTokenUC;
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroApi;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsApi;
import com.evrilin.ui.automations.list2.base.data.AutomationListApi;
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao;
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsApi;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver;
import com.evrilin.ui.automations.list2.recentautomations.data.RecentAutomationsRepositoryFactoryImpl;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterApi;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsApi;
import com.evrilin.ui.billing.data.BillingIapApi;
import com.evrilin.ui.home.data.HomeApi;
import com.evrilin.ui.launch.LaunchViewModel_Factory;
import com.evrilin.ui.livechat.addresssearch.base.data.LocationRepositoryImpl;
import com.evrilin.ui.livechat.addresssearch.base.domain.ApproximateLocationRepository;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository;
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao;
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao;
import com.evrilin.ui.livechat.common.data.service.ConversationLabelsApi;
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioMediaSource;
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao;
import com.evrilin.ui.livechat.conversation.base.data.SendFileMessageRepositoryImpl;
import com.evrilin.ui.livechat.conversation.base.data.SendingMessagesRepositoryImpl;
import com.evrilin.ui.livechat.conversation.base.domain.SendFileMessageRepository;
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository;
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow;
import com.evrilin.ui.logout.data.LogoutInterceptor;
import com.evrilin.ui.logout.domain.LogoutObserverHolder;
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl;
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext;
import com.evrilin.ui.signin.base.presentation.FbAuthManager;
import com.evrilin.ui.signin.braze.BrazeApi;
import com.evrilin.ui.signin.braze.LoadBrazeTokenUC;
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookApi;
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepositoryFactory;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactoryImpl;
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramApi;
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository;
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder;
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokApi;
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository;
import com.evrilin.ui.stories.base.data.StoriesRepositoryImpl;
import com.evrilin.ui.stories.base.domain.StoriesRepository;
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext;
import com.mobile.analytics.Analytics;
import com.squareup.moshi.Moshi;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import com.google.common.collect.ImmutableSet;
import com.evrilin.appinitializers.AppInitializer;
import com.evrilin.appinitializers.AppInitializers;
import com.evrilin.appinitializers.CoilInitializer;
import com.evrilin.appinitializers.HealthMetricsTrackersInitializer;
import com.evrilin.appinitializers.PlacesInitializer;
import com.evrilin.appinitializers.SelfProfileInitializer;
import com.evrilin.appinitializers.StrictModeInitializer;
import com.evrilin.appinitializers.TimberInitializer;
import com.evrilin.appinitializers.UserScopedIntegrationsInitializer;
import com.evrilin.appinitializers.WaitForDebuggerInitializer;
import com.evrilin.data.api.interceptor.AcceptLanguageInterceptor_Factory;
import com.evrilin.data.api.interceptor.ApiStandInterceptor_Factory;
import com.evrilin.data.api.interceptor.AuthInterceptor_Factory;
import com.evrilin.data.api.interceptor.UserAgentInterceptor;
import com.evrilin.data.api.interceptor.UserAgentInterceptor_Factory;
import com.evrilin.di.worker.EvrilinWorkerFactory;
import com.evrilin.domain.usecase.SyncPushTokenUC;
import com.evrilin.domain.usecase.UpdateSelfProfileUc;
import com.evrilin.ui.livechat.conversation.base.data.SendingMessagesRepositoryImpl_Factory;
import com.evrilin.ui.logout.data.LogoutInterceptor_Factory;
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder;
import com.evrilin.ui.web.WebMessageHandler;
import com.evrilin.ui.web.WebMessageParser;
import dagger.internal.InstanceFactory;
import com.evrilin.appinitializers.AppNeedUpdateChecker_Factory;
import com.evrilin.appinitializers.AppSettingsChecker_Factory;
import com.evrilin.appinitializers.DefaultExceptionHandlerInitializer_Factory;
import com.evrilin.appinitializers.FbSdkInitializer_Factory;
import com.evrilin.appinitializers.FirebaseRemoteConfigInitializer_Factory;
import com.evrilin.appinitializers.ForegroundChecker_Factory;
import com.evrilin.appinitializers.StrictModeInitializer_Factory;
import com.evrilin.appinitializers.TimberInitializer_Factory;
import com.evrilin.common.android.download.data.FileDownloader_Factory;
import com.evrilin.common.android.download.data.FileRepositoryImpl_Factory;
import com.evrilin.data.api.interceptor.CoilAuthInterceptor_Factory;
import com.evrilin.data.integration.BrazeIntegration_Factory;
import com.evrilin.data.integration.ClarityIntegration_Factory;
import com.evrilin.data.integration.IntercomIntegration_Factory;
import com.evrilin.data.repository.config.ConfigRemoteRepository_Factory;
import com.evrilin.data.repository.config.ConfigRepository_Factory;
import com.evrilin.data.repository.config.SmsPricingLocalRepository_Factory;
import com.evrilin.data.repository.page.PageRemoteStore_Factory;
import com.evrilin.data.repository.update.NeedUpdateRepository_Factory;
import com.evrilin.data.util.ConnectivityChecker_Factory;
import com.evrilin.domain.usecase.NeedUpdateUC_Factory;
import com.evrilin.domain.usecase.RefreshConfigUC_Factory;
import com.evrilin.domain.usecase.SyncPushTokenUC_Factory;
import com.evrilin.domain.usecase.observe.ObserveMyIdUC_Factory;
import com.evrilin.push.PushTokenSyncInitializer_Factory;
import com.evrilin.ui.livechat2.worker.SendFileMessageWorker_Factory_Factory;
import com.evrilin.ui.signin.braze.LoadBrazeTokenUC_Factory;
import com.evrilin.analytics.DebugTracker_Factory;
import com.evrilin.analytics.IpAddressProvider_Factory;
import com.evrilin.common.data.GooglePlayServicesChecker_Factory;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinksHandler_Factory;
import com.evrilin.data.repository.pages.PagesLocalStore_Factory;
import com.evrilin.domain.usecase.ClearAllUseCase_Factory;
import com.evrilin.domain.usecase.LogoutUseCase_Factory;
import com.evrilin.push.PushMessageDispatcher_Factory;
import com.evrilin.push.SavePushTokenUC_Factory;
import com.evrilin.ui.dev.presentation.DevSettingsViewModel_Factory;
import com.evrilin.ui.invite.accept.domain.AcceptInviteUC_Factory;
import com.evrilin.ui.invite.accept.domain.GetInviteInfoUC_Factory;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteViewModel_Factory;
import com.evrilin.ui.launch.AppScopeNavigator_Factory_Impl;
import com.evrilin.ui.launch.LaunchViewModel_Factory_Impl;
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl_Factory;
import com.evrilin.ui.signout.SignOutViewModel_Factory;
import dagger.internal.SetFactory;
import com.evrilin.analytics.marketing.CoreMarketingAnalyticsTracker_Factory;
import com.evrilin.common.AppInstallationCheckerImpl_Factory;
import com.evrilin.data.repository.bottimezone.BotTimeZoneLocalStore_Factory;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRemoteStore_Factory;
import com.evrilin.data.repository.bottimezone.BotTimeZoneRepository_Factory;
import com.evrilin.data.repository.pages.PagesRemoteStore_Factory;
import com.evrilin.data.repository.pages.PagesRepository_Factory;
import com.evrilin.data.repository.search.SearchUsedRepository_Factory;
import com.evrilin.domain.usecase.SignInWithFbUc_Factory;
import com.evrilin.domain.usecase.UpdateSelfProfileUc_Factory;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl_Factory;
import com.evrilin.ui.billing.data.GooglePlayBillingRepository_Factory;
import com.evrilin.ui.livechat.common.data.ConversationLabelsRepositoryImpl_Factory_Impl;
import com.evrilin.ui.livechat.conversationlist.base.data.LabelAssignmentFinishedFlowImpl_Factory;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC_Factory;
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookRepositoryFactoryImpl_Factory;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookMapper_Factory;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel_Factory_Impl;
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactoryImpl_Factory;
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramRepositoryImpl_Factory;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramViewModel_Factory_Impl;
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder_Factory;
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokRepositoryImpl_Factory;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokViewModel_Factory_Impl;
import com.evrilin.ui.signin.connect.tiktok.presentation.TikTokOAuthResultHolder_Factory;
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext_Factory;
import androidx.work.ListenableWorker;
import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository_Factory;
import com.evrilin.data.repository.snippet.SnippetRepository_Factory;
import com.evrilin.di.worker.ListenableWorkerFactory;
import com.evrilin.ui.asktorate.data.AskToRateRepositoryImpl_Factory;
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroRepositoryImpl_Factory;
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsRepositoryImpl_Factory;
import com.evrilin.ui.automations.list2.base.data.AutomationsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver_Factory;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver_Factory;
import com.evrilin.ui.automations.list2.recentautomations.data.RecentAutomationsRepositoryFactoryImpl_Factory;
import com.evrilin.ui.automations.newautomation.data.AutomationStarterRepositoryImpl_Factory_Impl;
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsRepositoryImpl_Factory;
import com.evrilin.ui.livechat.addresssearch.base.data.ApproximateLocationRepositoryImpl_Factory;
import com.evrilin.ui.livechat.addresssearch.base.data.LocationRepositoryImpl_Factory;
import com.evrilin.ui.livechat.conversation.base.data.SendFileMessageRepositoryImpl_Factory;
import com.evrilin.ui.notificationsbanner.NotificationsPermissionContext_Factory;
import com.evrilin.ui.stories.base.data.StoriesRepositoryImpl_Factory;
import com.evrilin.EvriLinApplication_MembersInjector;
import com.evrilin.common.navigation.NavigationActivityHost;
import com.evrilin.common.presentation.webview.WebViewFragment;
import com.evrilin.common.presentation.webview.WebViewFragment_MembersInjector;
import com.evrilin.push.PushMessageDismissReceiver;
import com.evrilin.push.PushMessageDismissReceiver_MembersInjector;
import com.evrilin.push.PushMessageService;
import com.evrilin.push.PushMessageService_MembersInjector;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment_MembersInjector;
import com.evrilin.ui.globalaction.pro.ProRequiredDialogFragment;
import com.evrilin.ui.globalaction.pro.ProRequiredDialogFragment_MembersInjector;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment;
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment_MembersInjector;
import com.evrilin.ui.launch.LaunchActivity;
import com.evrilin.ui.launch.LaunchActivity_MembersInjector;
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity;
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity;
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity_MembersInjector;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment_MembersInjector;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment_MembersInjector;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment_MembersInjector;
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment;
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment_MembersInjector;
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningFragment;
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningFragment_MembersInjector;
import com.evrilin.ui.warning.PlayServicesWarningActivity;
import com.evrilin.ui.warning.PlayServicesWarningActivity_MembersInjector;


/**
 * The unchecked and rawtypes warnings come from the many raw (Provider) casts in this file. They
 * pass an implementation-typed provider where a factory expects the interface type, or a Dagger
 * provider where a javax.inject provider is expected, such as the map values in
 * mapOfClassOfAndProviderOfViewModel. Without the suppression each of those casts would raise a
 * warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DaggerAppComponent {
  // Private and empty, so this outer class is never instantiated. The graph is reached only
  // through the static factory() method, and all state lives in the nested component classes.
  private DaggerAppComponent() {
  }

  /**
   * Static entry point of the generated graph: the factory builds a new AppComponentImpl for the
   * given application on each create call.
   */
  public static AppComponent.Factory factory() {
    // Each call returns a new Factory, which holds no state. Two create calls therefore give two
    // independent AppComponentImpl graphs, each with its own DoubleCheck caches, so an app-wide
    // singleton is only single inside one graph.
    return new Factory();
  }


    // User-scoped graph, made by UserComponentFactory.create once an AppComponentImpl exists. It
    // reads the parent's provider fields directly, so app-level singletons such as analytics,
    // prefs, the database and the Retrofit APIs are shared with the parent. Its own DoubleCheck
    // providers (page repository, users repository, WebSocket client, flow repository and several
    // repository factories) live only as long as this instance. A second create would give new
    // copies of those but keep the same app ones.
    private static final class UserComponentImpl implements UserComponent {

    /**
     * Parent graph. Every appComponentImpl.x read in the initialize steps takes one of the
     * parent's finished provider fields, so this field must be set before any initialize step
     * runs.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference, so child component factories such as TaltaRoScreenComponentFactory
     * can be handed this instance alongside appComponentImpl.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * The steps run strictly in order. Each initialize method passes field values into a
     * create(...) call at the moment it runs, so any provider it reads from an earlier step must
     * already be set. For example, initialize3 starts by reading searchAudienceUCProvider, which
     * is only set at the end of initialize2. Swapping those two calls would pass null into
     * SearchAudienceViewModel_Factory.
     */
    UserComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      // Must come after the parent assignment above, because initialize reads
      // appComponentImpl.provideDatabaseProvider and
      // appComponentImpl.provideDatabaseDispatcherProvider in its first statement.
      initialize();
      initialize2();
      // initialize3 needs createTagUCProvider, observeSearchUsedUCProvider and
      // setSearchUsedUCProvider from initialize2 for the user tag and sequence pickers, and
      // searchAudienceUCProvider for audience search.
      initialize3();
      initialize4();
      // initialize5 starts by memoizing conversationsRepositoryFactoryImplProvider, which is set
      // on the last line of initialize4. ConversationsListMainViewModelDelegate also needs the
      // filter repository factory from initialize4.
      initialize5();
      // initialize6 builds the snippet view model from loadSnippetsUCProvider and search
      // suggestions from loadFlowsUCProvider, both assigned in initialize5, so this call cannot
      // move above the previous one.
      initialize6();
      // initialize7 builds MessageListViewModel from providers spread across initialize,
      // initialize5, initialize6 and its own earlier lines. It is the step with the most inputs
      // read from earlier steps.
      initialize7();
      // initialize8 first wraps editKeywordViewModelV2Provider, which is the last assignment of
      // initialize7.
      initialize8();
      // initialize9 builds EditStoryReplyViewModel from createOrUpdateStoryReplyUCProvider,
      // assigned near the end of initialize8.
      initialize9();
      // initialize10 reads deleteScheduledMessageUCProvider and loadIgPostsUCProvider, both set in
      // initialize9.
      initialize10();
      // initialize11 opens by wrapping editSnippetViewModelProvider from the end of initialize10.
      initialize11();
      // initialize12 memoizes settingsRepositoryFactoryImplProvider, the last assignment of
      // initialize11, so this must stay the final call.
      initialize12();
    }

    /**
     * Builds a new class-to-provider map on every call. Keys are ViewModel classes and values are
     * raw-cast providers. The 39 puts match the expected size, which is only a capacity hint. The
     * first three entries reuse the parent's providers, and three entries
     * (BulkActionsMenuViewModel, SubscriptionSuccessViewModel, StoryTimerViewModel) take a factory
     * from a static create() call made during this method instead of a field. build() throws
     * IllegalArgumentException if a class is put twice, so each new view model needs a class not
     * yet listed.
     */
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(39).put(DevSettingsViewModel.class, ((Provider) appComponentImpl.devSettingsViewModelProvider)).put(SignOutViewModel.class, ((Provider) appComponentImpl.signOutViewModelProvider)).put(AcceptInviteViewModel.class, ((Provider) appComponentImpl.acceptInviteViewModelProvider)).put(SelectPageViewModel.class, ((Provider) selectPageViewModelProvider)).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(RateViewModel.class, ((Provider) rateViewModelProvider)).put(UserProfileViewModel.class, ((Provider) userProfileViewModelProvider)).put(SearchMessagesViewModel.class, ((Provider) searchMessagesViewModelProvider)).put(EditTagsViewModel.class, ((Provider) editTagsViewModelProvider)).put(EditSequencesViewModel.class, ((Provider) editSequencesViewModelProvider)).put(AudienceViewModel.class, ((Provider) audienceViewModelProvider)).put(SearchAudienceViewModel.class, ((Provider) searchAudienceViewModelProvider)).put(BulkActionsMenuViewModel.class, ((Provider) BulkActionsMenuViewModel_Factory.create())).put(SelectUserTagViewModel.class, ((Provider) selectUserTagViewModelProvider)).put(SelectUserSequenceViewModel.class, ((Provider) selectUserSequenceViewModelProvider)).put(AssignToManagerViewModel.class, ((Provider) assignToManagerViewModelProvider)).put(ChannelsViewModelImpl.class, ((Provider) channelsViewModelImplProvider)).put(PrineNexViewModel.class, ((Provider) prineNexViewModelProvider)).put(EditCufsViewModel.class, ((Provider) editCufsViewModelProvider)).put(EditTextCufViewModel.class, ((Provider) editTextCufViewModelProvider)).put(EditNumberCufViewModel.class, ((Provider) editNumberCufViewModelProvider)).put(EditDateCufViewModel.class, ((Provider) editDateCufViewModelProvider)).put(EditDateTimeCufViewModel.class, ((Provider) editDateTimeCufViewModelProvider)).put(EditBooleanCufViewModel.class, ((Provider) editBooleanCufViewModelProvider)).put(ConfirmChannelReplaceViewModel.class, ((Provider) confirmChannelReplaceViewModelProvider)).put(EditKeywordViewModel.class, ((Provider) editKeywordViewModelProvider)).put(EditConversationStarterViewModel.class, ((Provider) editConversationStarterViewModelProvider)).put(LanviNiaListViewModel.class, ((Provider) lanviNiaListViewModelProvider)).put(DefaultReplySettingsViewModel.class, ((Provider) defaultReplySettingsViewModelProvider)).put(EditFlowTextBlockViewModel.class, ((Provider) editFlowTextBlockViewModelProvider)).put(ButtonSettingsViewModel.class, ((Provider) buttonSettingsViewModelProvider)).put(EditFlowUserInputViewModel.class, ((Provider) editFlowUserInputViewModelProvider)).put(PaywallBottomSheetViewModel.class, ((Provider) paywallBottomSheetViewModelProvider)).put(SubscriptionSuccessViewModel.class, ((Provider) SubscriptionSuccessViewModel_Factory.create())).put(StoriesViewModel.class, ((Provider) storiesViewModelProvider)).put(StoryViewModel.class, ((Provider) storyViewModelProvider)).put(StoryPageViewModel.class, ((Provider) storyPageViewModelProvider)).put(StoryTimerViewModel.class, ((Provider) StoryTimerViewModel_Factory.create())).put(ChartViewModel.class, ((Provider) chartViewModelProvider)).build();
    }

    /**
     * Returns a new ViewModelFactory on every call, wrapping the map just built. Each injector
     * that calls this gets its own factory object, but the providers inside are this component's
     * fields. Every MainViewModel made through any of these factories therefore still shares the
     * one memoized WebSocketClient.
     */
    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Unscoped: each get builds a new MainViewModel. initialize wires it from the memoized
     * WebSocket client, select-page, page and unread-count use cases, the parent's
     * SeenStoriesContext, analytics, feature toggles and the memoized page list use case.
     */
    Provider<MainViewModel> mainViewModelProvider;

        /**
         * Set in initialize3 from loadUserProfileUCProvider and analytics only. It is reached
         * through the map entry keyed by ConfirmChannelReplaceViewModel, which
         * ConfirmChannelReplaceFragment uses through its map-based factory.
         */
        Provider<ConfirmChannelReplaceViewModel> confirmChannelReplaceViewModelProvider;

    /**
     * Set in initialize4 from the skip-story-replies and default-reply-type use cases plus both
     * analytics providers. DefaultReplySettingsFragment reaches it through the map-based factory.
     */
    Provider<DefaultReplySettingsViewModel> defaultReplySettingsViewModelProvider;

    Provider<SearchMessagesViewModel> searchMessagesViewModelProvider;

        Provider<EditBooleanCufViewModel> editBooleanCufViewModelProvider;

    /**
     * Set in initialize4 from analytics and the parent's memoized SeenStoriesContext. The same
     * context object goes to MainViewModel and HomeViewModel.
     */
    Provider<StoriesViewModel> storiesViewModelProvider;

        Provider<EditNumberCufViewModel> editNumberCufViewModelProvider;

        Provider<SearchAudienceViewModel> searchAudienceViewModelProvider;

    Provider<StoryPageViewModel> storyPageViewModelProvider;

    /**
     * Set at the end of initialize2. AudienceViewModel takes the bulk actions view model provider
     * as a dependency, so each AudienceViewModel built also asks that unscoped provider for its
     * own BulkActionsViewModelImpl.
     */
    Provider<AudienceViewModel> audienceViewModelProvider;

        Provider<EditCufsViewModel> editCufsViewModelProvider;

        Provider<EditDateCufViewModel> editDateCufViewModelProvider;

    Provider<RateViewModel> rateViewModelProvider;

    /**
     * One of seven per-channel unsubscribe providers, all built from the memoized
     * usersRepositoryProvider. ChannelsViewModelImpl takes all seven, while the composite
     * UnsubscribeUC from initialize7 takes six of them.
     */
    Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider;

        Provider<EditTextCufViewModel> editTextCufViewModelProvider;

        Provider<EditDateTimeCufViewModel> editDateTimeCufViewModelProvider;

    /**
     * Set in initialize6 from the page repository and the API dispatcher. Only
     * NotificationsSettingsViewModel consumes it.
     */
    Provider<UpdatePushNotificationSettingsUC> updatePushNotificationSettingsUCProvider;

    /**
     * Set in initialize2. It takes channelsViewModelImplProvider as an input, so each
     * UserProfileViewModel gets a ChannelsViewModelImpl from that unscoped provider, separate from
     * the instance the map entry for ChannelsViewModelImpl would produce.
     */
    Provider<UserProfileViewModel> userProfileViewModelProvider;

        Provider<PrineNexViewModel> prineNexViewModelProvider;

    /**
     * Set in initialize5 from the memoized page repository. It is passed only to
     * ConversationViewModel, next to the assign-to-manager use case.
     */
    Provider<UnassignUC> unassignUCProvider;

        Provider<AssignToManagerViewModel> assignToManagerViewModelProvider;

    Provider<ButtonSettingsViewModel> buttonSettingsViewModelProvider;

        Provider<SelectUserTagViewModel> selectUserTagViewModelProvider;

    Provider<EditFlowUserInputViewModel> editFlowUserInputViewModelProvider;

    /**
     * Held as the concrete SubscriptionsViewModel_Factory rather than a Provider, because
     * initialize12 passes it to SubscriptionsViewModel_Factory_Impl.createFactoryProvider, which
     * takes that exact type. Every other field typed X_Factory in this class is held for the same
     * reason, as input to its matching _Factory_Impl.
     */
    SubscriptionsViewModel_Factory subscriptionsViewModelProvider;

    /**
     * Set in initialize8 from LoadCombinedTemplatesUC, analytics and observePageUCProvider, then
     * wrapped into factoryProvider21, which TemplatesListFragment receives.
     */
    TemplatesListViewModel_Factory templatesListViewModelProvider;

    /**
     * Set in initialize4. The parent's memoized GooglePlayBillingRepository is raw-cast into it,
     * so the paywall sheet shares one billing repository with the settings and subscriptions view
     * models.
     */
    Provider<PaywallBottomSheetViewModel> paywallBottomSheetViewModelProvider;

    /**
     * Wrapped into factoryProvider52 in initialize12. It is built from the parent's Instagram
     * connect repository, navigation result store, analytics and memoized
     * InstagramOAuthResultHolder.
     */
    UpdateIgPermissionsViewModel_Factory updateIgPermissionsViewModelProvider;

        Provider<EditKeywordViewModel> editKeywordViewModelProvider;

    Provider<StoryViewModel> storyViewModelProvider;

        Provider<SelectUserSequenceViewModel> selectUserSequenceViewModelProvider;

    Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider;

    Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider;

    Provider<EditConversationStarterViewModel> editConversationStarterViewModelProvider;

    Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider;

    /**
     * Set in initialize8 from the default reply API and dispatcher. It is consumed only by
     * AutomationPromoViewModel, alongside the combined templates and quick campaign use cases.
     */
    Provider<SetupDefaultReplyUC> setupDefaultReplyUCProvider;

    Provider<EditFlowTextBlockViewModel> editFlowTextBlockViewModelProvider;

    /**
     * Set in initialize8 from the parent's unscoped pageRemoteStoreProvider. Only
     * AutomationHostViewModel takes it.
     */
    Provider<UploadImageUC> uploadImageUCProvider;

    /**
     * Set in initialize11 from the parent's memoized scheduled messages repository. It is used
     * only by EditScheduledMessageViewModel, next to the create and delete use cases.
     */
    Provider<UpdateScheduledMessageUC> updateScheduledMessageUCProvider;

    Provider<ShareMessageOnboardingInfoBannerUC> shareMessageOnboardingInfoBannerUCProvider;

    Provider<SwitchSkipStoryRepliesUC> switchSkipStoryRepliesUCProvider;

        /**
         * Memoized in initialize, so one UsersRepository per user component serves every profile
         * use case. These include profile load, tag and sequence selection, data deletion, the
         * seven channel unsubscribes, getUserLocal, system and custom field edits, and message and
         * audience search. An edit made through one use case therefore goes through the same
         * repository object that later reads use.
         */
        Provider<UsersRepository> usersRepositoryProvider;

    Provider<EditTagsViewModel> editTagsViewModelProvider;

    /**
     * Unscoped. initialize8 builds it from the automation API and dispatcher, and each get makes a
     * new TemplatesRepository. LoadCombinedTemplatesUC and LoadQuickCampaignUC therefore each
     * receive their own instance when they are built.
     */
    Provider<TemplatesRepository> templatesRepositoryProvider;

    Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider;

    /**
     * Set in initialize6 from analytics only. It is an input of MessageListViewModel, not a map
     * entry, so each message list view model built gets its own ShortcutViewModelImpl from this
     * provider.
     */
    Provider<ShortcutViewModelImpl> shortcutViewModelImplProvider;

    Provider<EditSequencesViewModel> editSequencesViewModelProvider;

    Provider<SwitchKeywordUC> switchKeywordUCProvider;

    Provider<SelectPageViewModel> selectPageViewModelProvider;

    Provider<ChannelsViewModelImpl> channelsViewModelImplProvider;

    /**
     * Composite unsubscribe use case, set in initialize7 from six per-channel providers (Facebook,
     * SMS, WhatsApp, Instagram, Telegram, TikTok). QuickActionsMenuViewModel is its only consumer.
     */
    Provider<UnsubscribeUC> unsubscribeUCProvider;

    Provider<SwitchLanviNiaUC> switchLanviNiaUCProvider;

    Provider<SwitchWidgetUC> switchWidgetUCProvider;

    Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider;

    Provider<SwitchDefaultReplyUC> switchDefaultReplyUCProvider;

    Provider<LanviNiaListViewModel> lanviNiaListViewModelProvider;

    /**
     * Set in initialize6 from the page repository and the parent's process-lifecycle coroutine
     * scope. It is used only by MessageListViewModel.
     */
    Provider<UpdatePageIsSeatUC> updatePageIsSeatUCProvider;

    /**
     * Set in initialize4 from LoadChartUC, which reads an unscoped DashboardRepository, so each
     * chart view model built leads to a fresh repository.
     */
    Provider<ChartViewModel> chartViewModelProvider;

    Provider<UnsubscribeFromEmailUC> unsubscribeFromEmailUCProvider;

    /**
     * Unscoped, so every consumer (the page repository, WebSocket client, conversations repository
     * factory, text and location senders and GetMessageByMidUC) gets its own PageLocalStore. This
     * field is separate from the parent's field of the same name, which feeds only the
     * conversation labels repository.
     */
    Provider<PageLocalStore> pageLocalStoreProvider;

        /**
         * Memoized: one PageRepository per user component. pageRepository() returns it, and most
         * conversation, page-setting, template, manager and automation pause/resume use cases read
         * from it.
         */
        Provider<PageRepository> pageRepositoryProvider;

    /**
     * Memoized wrapper over the parent's app-wide pagesRepositoryProvider. SelectPageViewModel and
     * MainViewModel receive this same use case instance.
     */
    Provider<ObservePagesUC> observePagesUCProvider;

    Provider<SelectPageUC> selectPageUCProvider;

    /**
     * OkHttpClient used only for the WebSocket stack, built from the logging interceptor alone. It
     * carries none of the auth, user-agent, logout, API-stand or accept-language interceptors that
     * the parent's REST clients use.
     */
    Provider<OkHttpClient> provideWebSocketOkHttpClientProvider;

    Provider<WebSocketApi> provideWebSocketApiProvider;

    Provider<WebSocketCredentials> provideWebSocketCredentialsProvider;

    Provider<CoroutineDispatcher> provideWebSocketDispatcherProvider;

    /**
     * Memoized per user component, so MainViewModel, MessageListViewModel and
     * AutomationListViewModel all get the same client. Its inputs link it to this component's page
     * store and page repository, but to the parent's labels repository factory and
     * label-assignment flow.
     */
    Provider<WebSocketClient> provideWebSocketClientProvider;

    /**
     * Unscoped and widely reused. Live chat host, conversation list delegate, conversation,
     * snippets, scheduled messages, home, results mediator and the second automation list all take
     * this provider, and each get builds a new ObservePageFlowUC over the parent's pages
     * repository.
     */
    Provider<ObservePageFlowUC> observePageFlowUCProvider;

    /**
     * Unscoped and layered on observePageFlowUCProvider, so each ObservePageUC built also pulls
     * its own flow use case. Validators, settings, automation host and templates read it.
     */
    Provider<ObservePageUC> observePageUCProvider;

    Provider<ObserveUnreadConversationCountUC> observeUnreadConversationCountUCProvider;

    Provider<CheckAskToRateUC> checkAskToRateUCProvider;

        /**
         * Unscoped wrapper over the memoized users repository. It is read by UserProfileViewModel,
         * ConfirmChannelReplaceViewModel and SearchSuggestsUC.
         */
        Provider<LoadUserProfileUC> loadUserProfileUCProvider;

        /**
         * Unscoped; it observes the parent's memoized BotTimeZoneRepository. Profile, custom field
         * editors and MessageListViewModel read it, so they all observe one repository.
         */
        Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

    Provider<SelectTagUC> selectTagUCProvider;

    Provider<SelectSequenceUC> selectSequenceUCProvider;

    Provider<DeleteUserDataUC> deleteUserDataUCProvider;

    Provider<GetUserLocalUC> getUserLocalUCProvider;

    Provider<SearchMessagesUC> searchMessagesUCProvider;

    Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider;

        Provider<CreateTagUC> createTagUCProvider;

        /**
         * Observe-search-used and set-search-used providers are shared by the tag, sequence, user
         * tag, user sequence and custom field view models. All of them go through the parent's
         * memoized SearchUsedRepository.
         */
        Provider<ObserveSearchUsedUC> observeSearchUsedUCProvider;

        Provider<SetSearchUsedUC> setSearchUsedUCProvider;

    Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider;

    Provider<LoadAudienceUC> loadAudienceUCProvider;

    Provider<LoadSmartSegmentsUC> loadSmartSegmentsUCProvider;

    Provider<BulkActionUC> bulkActionUCProvider;

    /**
     * Unscoped provider made in initialize2. AudienceViewModel receives the provider itself, so
     * each audience view model built gets a separate bulk actions view model.
     */
    Provider<BulkActionsViewModelImpl> bulkActionsViewModelImplProvider;

    Provider<CheckAudienceInfoUC> checkAudienceInfoUCProvider;

        Provider<SearchAudienceUC> searchAudienceUCProvider;

    /**
     * Unscoped, built from the parent's remote store, users DAO and database dispatcher. The three
     * use cases built from it each get a separate AudienceRepository.
     */
    Provider<AudienceRepository> audienceRepositoryProvider;

    /**
     * Unscoped, unlike usersRepositoryProvider. SearchMessagesUC gets a new MessagesRepository
     * each time it is built.
     */
    Provider<MessagesRepository> messagesRepositoryProvider;

    /**
     * First user-scope step. It wires page storage and repository, the WebSocket stack, the main,
     * select-page and rate view models, and the users repository with the use cases that depend
     * only on it. Later steps read many of these fields, so this must run first.
     */
    private void initialize() {
      // The parent's database and database dispatcher are passed as providers. The memoized
      // database is only opened when something first calls get on them.
      this.pageLocalStoreProvider = PageLocalStore_Factory.create(appComponentImpl.provideDatabaseProvider, appComponentImpl.provideDatabaseDispatcherProvider);
      // Wrapped in DoubleCheck so the whole user scope shares one PageRepository. It combines the
      // parent's unscoped remote store with this component's unscoped local store.
      this.pageRepositoryProvider = DoubleCheck.provider(PageRepository_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider));
      this.observePagesUCProvider = DoubleCheck.provider(ObservePagesUC_Factory.create(appComponentImpl.pagesRepositoryProvider));
      // Unscoped. It reads user prefs, the parent's memoized bot time-zone repository and the
      // process-lifecycle coroutine scope, and both SelectPageViewModel and MainViewModel take
      // this provider.
      this.selectPageUCProvider = SelectPageUC_Factory.create(appComponentImpl.provideUserPrefsProvider, appComponentImpl.botTimeZoneRepositoryProvider, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider);
      this.selectPageViewModelProvider = SelectPageViewModel_Factory.create(observePagesUCProvider, selectPageUCProvider, appComponentImpl.provideAnalyticsProvider);
      // Memoized like every WebSocket binding here, so there is one socket client stack per user
      // component.
      this.provideWebSocketOkHttpClientProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketOkHttpClientFactory.create(appComponentImpl.provideHttpLoggingInterceptorProvider));
      this.provideWebSocketApiProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketApiFactory.create(appComponentImpl.provideProcessLifecycleOwnerProvider, appComponentImpl.connectivityCheckerProvider, provideWebSocketOkHttpClientProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.provideUserPrefsProvider));
      this.provideWebSocketCredentialsProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketCredentialsFactory.create(appComponentImpl.provideUserPrefsProvider));
      // The WebSocket module supplies its own dispatcher, memoized, separate from the parent's
      // API, IO and database dispatchers.
      this.provideWebSocketDispatcherProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketDispatcherFactory.create());
      // The client's inputs are the socket API, credentials, this scope's page store and
      // repository, and the parent's labels repository factory. That factory is
      // appComponentImpl.factoryProvider7, not this class's snippet factory of the same name. The
      // client also gets the label-assignment flow, the dedicated dispatcher and the
      // process-lifecycle scope.
      this.provideWebSocketClientProvider = DoubleCheck.provider(WebSocketModule_ProvideWebSocketClientFactory.create(provideWebSocketApiProvider, provideWebSocketCredentialsProvider, pageLocalStoreProvider, (Provider) appComponentImpl.factoryProvider7, appComponentImpl.provideLabelAssignmentFinishedFlowProvider, pageRepositoryProvider, provideWebSocketDispatcherProvider, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider));
      this.observePageFlowUCProvider = ObservePageFlowUC_Factory.create(appComponentImpl.pagesRepositoryProvider);
      // ObservePageUC is built from the unscoped flow use case above, so each ObservePageUC gets
      // its own ObservePageFlowUC.
      this.observePageUCProvider = ObservePageUC_Factory.create(observePageFlowUCProvider);
      this.observeUnreadConversationCountUCProvider = ObserveUnreadConversationCountUC_Factory.create(pageRepositoryProvider);
      // All eight inputs must be assigned above this line. observePagesUCProvider is the last
      // argument but one of the first fields set in this method.
      this.mainViewModelProvider = MainViewModel_Factory.create(provideWebSocketClientProvider, selectPageUCProvider, observePageUCProvider, observeUnreadConversationCountUCProvider, appComponentImpl.seenStoriesContextProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideFeatureTogglesProvider, observePagesUCProvider);
      this.checkAskToRateUCProvider = CheckAskToRateUC_Factory.create(appComponentImpl.provideUserPrefsProvider);
      // The rate view model reads the memoized foreground checker, the unscoped CheckAskToRateUC
      // and user prefs, so it can combine app foreground state with stored prefs.
      this.rateViewModelProvider = RateViewModel_Factory.create(appComponentImpl.foregroundCheckerProvider, checkAskToRateUCProvider, appComponentImpl.provideUserPrefsProvider);
      // Memoized users repository built from the conversations and subscriber APIs, the users DAO,
      // and both the API and database dispatchers.
      this.usersRepositoryProvider = DoubleCheck.provider(UsersRepository_Factory.create(appComponentImpl.provideConversationsApiProvider, appComponentImpl.provideSubscriberApiProvider, appComponentImpl.provideUsersDaoProvider, appComponentImpl.provideApiDispatcherProvider, appComponentImpl.provideDatabaseDispatcherProvider));
      this.loadUserProfileUCProvider = LoadUserProfileUC_Factory.create(usersRepositoryProvider);
      this.observeBotTimeZoneUCProvider = ObserveBotTimeZoneUC_Factory.create(appComponentImpl.botTimeZoneRepositoryProvider);
      this.selectTagUCProvider = SelectTagUC_Factory.create(usersRepositoryProvider);
      this.selectSequenceUCProvider = SelectSequenceUC_Factory.create(usersRepositoryProvider);
      this.deleteUserDataUCProvider = DeleteUserDataUC_Factory.create(usersRepositoryProvider);
      // The seven per-channel unsubscribe use cases are split between this step and the next. Each
      // takes only the shared users repository.
      this.unsubscribeFromFacebookUCProvider = UnsubscribeFromFacebookUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromSmsUCProvider = UnsubscribeFromSmsUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromEmailUCProvider = UnsubscribeFromEmailUC_Factory.create(usersRepositoryProvider);
    }

    /**
     * Second step. It wires the remaining channel unsubscribes, the channels and profile view
     * models, tag and sequence editing, message search and the audience stack. It relies on
     * usersRepositoryProvider, pageRepositoryProvider and the profile use cases from initialize.
     */
    private void initialize2() {
      this.unsubscribeFromWhatsappUCProvider = UnsubscribeFromWhatsappUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromInstagramUCProvider = UnsubscribeFromInstagramUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromTelegramUCProvider = UnsubscribeFromTelegramUC_Factory.create(usersRepositoryProvider);
      this.unsubscribeFromTikTokUCProvider = UnsubscribeFromTikTokUC_Factory.create(usersRepositoryProvider);
      this.getUserLocalUCProvider = GetUserLocalUC_Factory.create(usersRepositoryProvider);
      // ChannelsMapper_Factory.create() is called inline, so the mapper has no field. All seven
      // unsubscribe providers and getUserLocalUCProvider must exist before this line, which is why
      // the last four are assigned just above it.
      this.channelsViewModelImplProvider = ChannelsViewModelImpl_Factory.create(ChannelsMapper_Factory.create(), appComponentImpl.provideAnalyticsProvider, unsubscribeFromFacebookUCProvider, unsubscribeFromSmsUCProvider, unsubscribeFromEmailUCProvider, unsubscribeFromWhatsappUCProvider, unsubscribeFromInstagramUCProvider, unsubscribeFromTelegramUCProvider, unsubscribeFromTikTokUCProvider, getUserLocalUCProvider);
      // The profile view model takes the channels view model provider as an input. Moving this
      // above the previous line would pass null for that argument.
      this.userProfileViewModelProvider = UserProfileViewModel_Factory.create(loadUserProfileUCProvider, observeBotTimeZoneUCProvider, selectTagUCProvider, selectSequenceUCProvider, deleteUserDataUCProvider, channelsViewModelImplProvider, appComponentImpl.provideAnalyticsProvider);
      this.messagesRepositoryProvider = MessagesRepository_Factory.create(appComponentImpl.provideConversationsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // SearchMessagesUC reads both the unscoped messages repository and the memoized users
      // repository.
      this.searchMessagesUCProvider = SearchMessagesUC_Factory.create(messagesRepositoryProvider, usersRepositoryProvider, appComponentImpl.provideAnalyticsProvider);
      this.searchMessagesViewModelProvider = SearchMessagesViewModel_Factory.create(searchMessagesUCProvider, appComponentImpl.provideAnalyticsProvider);
      // Tags with state combine the parent's memoized tags repository with this scope's users
      // repository.
      this.loadTagsWithStateUCProvider = LoadTagsWithStateUC_Factory.create(appComponentImpl.provideTagsRepositoryProvider, usersRepositoryProvider);
      this.createTagUCProvider = CreateTagUC_Factory.create(appComponentImpl.provideTagsRepositoryProvider);
      this.observeSearchUsedUCProvider = ObserveSearchUsedUC_Factory.create(appComponentImpl.searchUsedRepositoryProvider);
      this.setSearchUsedUCProvider = SetSearchUsedUC_Factory.create(appComponentImpl.searchUsedRepositoryProvider);
      // Tag editing combines loading with state, selection, creation and the two search-used use
      // cases. The same two search-used providers are reused by the sequence, user tag, user
      // sequence and custom field screens.
      this.editTagsViewModelProvider = EditTagsViewModel_Factory.create(loadTagsWithStateUCProvider, selectTagUCProvider, createTagUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
      // Sequences with state read both memoized repositories: users for the current user's
      // sequences, page for the page's list.
      this.loadSeqsWithStateUCProvider = LoadSeqsWithStateUC_Factory.create(usersRepositoryProvider, pageRepositoryProvider);
      this.editSequencesViewModelProvider = EditSequencesViewModel_Factory.create(loadSeqsWithStateUCProvider, selectSequenceUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
      this.audienceRepositoryProvider = AudienceRepository_Factory.create(appComponentImpl.pageRemoteStoreProvider, appComponentImpl.provideUsersDaoProvider, appComponentImpl.provideDatabaseDispatcherProvider);
      this.loadAudienceUCProvider = LoadAudienceUC_Factory.create(audienceRepositoryProvider);
      this.loadSmartSegmentsUCProvider = LoadSmartSegmentsUC_Factory.create(audienceRepositoryProvider);
      this.bulkActionUCProvider = BulkActionUC_Factory.create(audienceRepositoryProvider);
      // This bulk actions view model is an input of AudienceViewModel, not a map entry.
      // BulkActionsMenuViewModel in the map is a different class, created from a static factory.
      this.bulkActionsViewModelImplProvider = BulkActionsViewModelImpl_Factory.create(bulkActionUCProvider, appComponentImpl.provideAnalyticsProvider);
      // Reads the parent's app-wide pages repository rather than this scope's page repository,
      // together with user prefs.
      this.checkAudienceInfoUCProvider = CheckAudienceInfoUC_Factory.create(appComponentImpl.provideUserPrefsProvider, appComponentImpl.pagesRepositoryProvider);
      // AudienceViewModel needs both analytics providers, the bulk actions view model provider and
      // the audience-info check, all assigned earlier in this method.
      this.audienceViewModelProvider = AudienceViewModel_Factory.create(loadAudienceUCProvider, loadSmartSegmentsUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, bulkActionsViewModelImplProvider, appComponentImpl.provideUserPrefsProvider, checkAudienceInfoUCProvider);
      // Assigned last here but read on the first line of initialize3; keep the two together if
      // either moves.
      this.searchAudienceUCProvider = SearchAudienceUC_Factory.create(usersRepositoryProvider);
    }

        Provider<LoadPageTagsUC> loadPageTagsUCProvider;

        Provider<LoadPageSequencesUC> loadPageSequencesUCProvider;

        Provider<LoadManagersUC> loadManagersUCProvider;

        Provider<ClearSystemFieldUC> clearSystemFieldUCProvider;

        Provider<SetSystemFieldUC> setSystemFieldUCProvider;

        Provider<LoadCufsUC> loadCufsUCProvider;

        Provider<SetCustomFieldUC> setCustomFieldUCProvider;

        Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

        Provider<SaveKeywordUC> saveKeywordUCProvider;

        Provider<GetKeywordRuleUC> getKeywordRuleUCProvider;

        Provider<GetOrCreateStarterFlowUC> getOrCreateStarterFlowUCProvider;

        Provider<SetupConversationStarterUC> setupConversationStarterUCProvider;

        /**
         * Third step. It wires audience search, the user tag and sequence pickers, manager
         * assignment, system and custom field editors, the channel-replace confirmation, and the
         * keyword and conversation-starter use cases.
         */
        private void initialize3() {
            // The explicit this. qualifier changes nothing; the field was set at the end of
            // initialize2.
            this.searchAudienceViewModelProvider = SearchAudienceViewModel_Factory.create(this.searchAudienceUCProvider);
            // Picker tags come from the parent's memoized tags repository, while
            // createTagUCProvider from initialize2 is reused for creation.
            this.loadPageTagsUCProvider = LoadPageTagsUC_Factory.create(appComponentImpl.provideTagsRepositoryProvider);
            this.selectUserTagViewModelProvider = SelectUserTagViewModel_Factory.create(loadPageTagsUCProvider, createTagUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
            this.loadPageSequencesUCProvider = LoadPageSequencesUC_Factory.create(pageRepositoryProvider);
            this.selectUserSequenceViewModelProvider = SelectUserSequenceViewModel_Factory.create(loadPageSequencesUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideUserPrefsProvider);
            // Managers for the assign dialog load from the page repository.
            // AssignToManagerViewModel also reads user prefs and analytics.
            this.loadManagersUCProvider = LoadManagersUC_Factory.create(pageRepositoryProvider);
            this.assignToManagerViewModelProvider = AssignToManagerViewModel_Factory.create(loadManagersUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider);
            // Clearing and setting system fields both go through the shared users repository, so
            // edits and later profile reads use one repository instance.
            this.clearSystemFieldUCProvider = ClearSystemFieldUC_Factory.create(usersRepositoryProvider);
            this.setSystemFieldUCProvider = SetSystemFieldUC_Factory.create(usersRepositoryProvider);
            this.prineNexViewModelProvider = PrineNexViewModel_Factory.create(clearSystemFieldUCProvider, setSystemFieldUCProvider, appComponentImpl.provideAnalyticsProvider);
            // Custom field definitions load from the page repository, while the values are set and
            // cleared through the users repository a few lines below.
            this.loadCufsUCProvider = LoadCufsUC_Factory.create(pageRepositoryProvider);
            this.editCufsViewModelProvider = EditCufsViewModel_Factory.create(loadCufsUCProvider, observeBotTimeZoneUCProvider, observeSearchUsedUCProvider, setSearchUsedUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider);
            this.setCustomFieldUCProvider = SetCustomFieldUC_Factory.create(usersRepositoryProvider);
            this.clearCustomFieldUCProvider = ClearCustomFieldUC_Factory.create(usersRepositoryProvider);
            // The five typed custom field editors (text, number, date, date-time, boolean) take
            // the same four providers. Only the view model class differs, so changing one of these
            // use cases affects every editor.
            this.editTextCufViewModelProvider = EditTextCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editNumberCufViewModelProvider = EditNumberCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editDateCufViewModelProvider = EditDateCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editDateTimeCufViewModelProvider = EditDateTimeCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.editBooleanCufViewModelProvider = EditBooleanCufViewModel_Factory.create(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, appComponentImpl.provideAnalyticsProvider);
            this.confirmChannelReplaceViewModelProvider = ConfirmChannelReplaceViewModel_Factory.create(loadUserProfileUCProvider, appComponentImpl.provideAnalyticsProvider);
            // Keyword save and rule load call the keyword API directly with the API dispatcher,
            // with no repository in between. initialize7 reuses both providers for
            // EditKeywordViewModelV2.
            this.saveKeywordUCProvider = SaveKeywordUC_Factory.create(appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideApiDispatcherProvider);
            this.getKeywordRuleUCProvider = GetKeywordRuleUC_Factory.create(appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideApiDispatcherProvider);
            this.editKeywordViewModelProvider = EditKeywordViewModel_Factory.create(saveKeywordUCProvider, getKeywordRuleUCProvider, appComponentImpl.provideConfigPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
            // Starter flow lookup takes two APIs, the one behind provideLanviNiaApiProvider and
            // the flows API, plus the API dispatcher. Its result is used by
            // EditConversationStarterViewModel.
            this.getOrCreateStarterFlowUCProvider = GetOrCreateStarterFlowUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
            this.setupConversationStarterUCProvider = SetupConversationStarterUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
        }

    Provider<LoadLanviNiaUC> loadLanviNiaUCProvider;

    Provider<DeleteConversationStarterUC> deleteConversationStarterUCProvider;

    Provider<SetDefaultReplyTypeUC> setDefaultReplyTypeUCProvider;

    Provider<LoadStoryUc> loadStoryUcProvider;

    Provider<DashboardRepository> dashboardRepositoryProvider;

    Provider<LoadChartUC> loadChartUCProvider;

    Provider<CloseAllThreadsUC> closeAllThreadsUCProvider;

    Provider<ConversationFilterRepositoryFactoryImpl> conversationFilterRepositoryFactoryImplProvider;

    Provider<ConversationFilterRepositoryFactory> provideConversationFilterRepositoryFactoryProvider;

    /**
     * Held as the concrete factory so initialize4 can wrap it with
     * LiveChatHostViewModel_Factory_Impl.
     */
    LiveChatHostViewModel_Factory liveChatHostViewModelProvider;

    /**
     * This component's LiveChatHostViewModel.Factory provider. It is unrelated to the parent's
     * factoryProvider field, which supplies SendFileMessageWorker.Factory.
     */
    Provider<LiveChatHostViewModel.Factory> factoryProvider;

    Provider<ConversationsRepositoryFactoryImpl> conversationsRepositoryFactoryImplProvider;

    // Wires conversation starters, default reply, flow block, paywall, stories, dashboard and live chat providers.
    private void initialize4() {
      // Needs both starter use cases assigned at the end of initialize3.
      this.editConversationStarterViewModelProvider = EditConversationStarterViewModel_Factory.create(getOrCreateStarterFlowUCProvider, setupConversationStarterUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.loadLanviNiaUCProvider = LoadLanviNiaUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.deleteConversationStarterUCProvider = DeleteConversationStarterUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchLanviNiaUCProvider = SwitchLanviNiaUC_Factory.create(appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // List, delete and switch all share the parent's memoized API and the API dispatcher, so the
      // list screen's actions go through one API object.
      this.lanviNiaListViewModelProvider = LanviNiaListViewModel_Factory.create(loadLanviNiaUCProvider, deleteConversationStarterUCProvider, switchLanviNiaUCProvider, appComponentImpl.provideAnalyticsProvider);
      // Both default reply use cases call the parent's memoized default reply API directly.
      this.switchSkipStoryRepliesUCProvider = SwitchSkipStoryRepliesUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.setDefaultReplyTypeUCProvider = SetDefaultReplyTypeUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.defaultReplySettingsViewModelProvider = DefaultReplySettingsViewModel_Factory.create(switchSkipStoryRepliesUCProvider, setDefaultReplyTypeUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
      // These three flow block editors depend only on analytics. They are reached through the
      // map-based factory in their fragments.
      this.editFlowTextBlockViewModelProvider = EditFlowTextBlockViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.buttonSettingsViewModelProvider = ButtonSettingsViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.editFlowUserInputViewModelProvider = EditFlowUserInputViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      // The raw cast lets the concrete billing repository provider fill the view model's parameter
      // type. The repository is memoized in the parent, so paywall, settings and subscriptions
      // share one instance.
      this.paywallBottomSheetViewModelProvider = PaywallBottomSheetViewModel_Factory.create((Provider) appComponentImpl.googlePlayBillingRepositoryProvider, appComponentImpl.provideUserPrefsProvider);
      this.storiesViewModelProvider = StoriesViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, appComponentImpl.seenStoriesContextProvider);
      // Story loading reads the parent's memoized stories repository, the same one the onboarding
      // story and story preview use cases read.
      this.loadStoryUcProvider = LoadStoryUc_Factory.create(appComponentImpl.provideStoriesRepositoryProvider);
      this.storyViewModelProvider = StoryViewModel_Factory.create(loadStoryUcProvider, appComponentImpl.provideAnalyticsProvider);
      this.storyPageViewModelProvider = StoryPageViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      // Unscoped dashboard repository; each LoadChartUC built gets a new one.
      this.dashboardRepositoryProvider = DashboardRepository_Factory.create(appComponentImpl.provideDashboardApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.loadChartUCProvider = LoadChartUC_Factory.create(dashboardRepositoryProvider);
      this.chartViewModelProvider = ChartViewModel_Factory.create(loadChartUCProvider);
      this.closeAllThreadsUCProvider = CloseAllThreadsUC_Factory.create(pageRepositoryProvider);
      // Built from the parent database only. The next line wraps it in a memoized interface-typed
      // provider.
      this.conversationFilterRepositoryFactoryImplProvider = ConversationFilterRepositoryFactoryImpl_Factory.create(appComponentImpl.provideDatabaseProvider);
      // Raw cast from the implementation provider to the interface type. DoubleCheck makes the
      // filter repository factory one instance, shared by LiveChatHostViewModel,
      // ConversationsListMainViewModelDelegate and ManagerConversationFilterViewModel.
      this.provideConversationFilterRepositoryFactoryProvider = DoubleCheck.provider((Provider) conversationFilterRepositoryFactoryImplProvider);
      // Held as the concrete factory so the next line can wrap it. It takes the parent's labels
      // repository factory (appComponentImpl.factoryProvider7) and close-all-threads over the page
      // repository.
      this.liveChatHostViewModelProvider = LiveChatHostViewModel_Factory.create(appComponentImpl.provideFeatureTogglesProvider, (Provider) appComponentImpl.factoryProvider7, closeAllThreadsUCProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider, provideConversationFilterRepositoryFactoryProvider);
      this.factoryProvider = LiveChatHostViewModel_Factory_Impl.createFactoryProvider(liveChatHostViewModelProvider);
      // Its memoized interface wrapper is created on the first line of initialize5.
      this.conversationsRepositoryFactoryImplProvider = ConversationsRepositoryFactoryImpl_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider);
    }

    Provider<ApplySnippetUC> applySnippetUCProvider;

    Provider<AssignToManagerUC> assignToManagerUCProvider;

    Provider<ChangeConversationStatusUC> changeConversationStatusUCProvider;

    Provider<ChangeLcBehaviorUC> changeLcBehaviorUCProvider;

    /**
     * Set in initialize5 and wrapped into factoryProvider3, which LiveChatHostFragment receives as
     * its conversation list view model factory.
     */
    ConversationListViewModel_Factory conversationListViewModelProvider;

    ConversationViewModel_Factory conversationViewModelProvider;

    ConversationsListMainViewModelDelegate_Factory conversationsListMainViewModelDelegateProvider;

    Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider;

    Provider<DeleteSnippetUC> deleteSnippetUCProvider;

    /**
     * The numbers in factoryProviderN are only names. For example, factoryProvider10 is set at the
     * end of initialize6, after 7, 8 and 9, and factoryProvider18 is assigned before 19 to 22 in
     * initialize8 even though it is declared after them.
     */
    Provider<PauseAutomationMenuViewModel.Factory> factoryProvider10;

    Provider<ConversationsListMainViewModelDelegate.Factory> factoryProvider2;

    Provider<ConversationListViewModel.Factory> factoryProvider3;

    Provider<LabelsMenuViewModel.Factory> factoryProvider4;

    /**
     * ConversationViewModel.Factory, set in initialize5 and handed to ConversationFragment.
     */
    Provider<ConversationViewModel.Factory> factoryProvider5;

    Provider<SelectFlowViewModel.Factory> factoryProvider6;

    /**
     * Set in initialize5 from a view model factory whose four inputs are all created inline, so
     * nothing else in this class shares them.
     */
    Provider<FirstAutomationViewModel.Factory> firstAutomationFactoryProvider;

    /**
     * This component's SelectSnippetViewModel.Factory. The parent also has a field named
     * factoryProvider7 holding ConversationLabelsRepositoryImpl.Factory, and every
     * appComponentImpl.factoryProvider7 read in this class is that labels factory, not this one.
     */
    Provider<SelectSnippetViewModel.Factory> factoryProvider7;
        /**
         * NotificationsSettingsViewModel.Factory. appComponentImpl.factoryProvider8, read in
         * initialize12 for NewAutomationViewModel, is instead the parent's
         * AutomationStarterRepositoryImpl.Factory.
         */
        Provider<NotificationsSettingsViewModel.Factory> factoryProvider8;
        Provider<LiveChatSettingsViewModel.Factory> factoryProvider9;

    /**
     * Memoized in initialize5. LoadFlowsUC, LoadBasicAutomationsAndFlowsUC and
     * LoadCombinedTemplatesUC all read this one FlowRepository.
     */
    Provider<FlowRepository> flowRepositoryProvider;

    Provider<GetMessageByMidUC> getMessageByMidUCProvider;

    LabelsMenuViewModel_Factory labelsMenuViewModelProvider;

    LiveChatSettingsViewModel_Factory liveChatSettingsViewModelProvider;

    Provider<LoadConversationUC> loadConversationUCProvider;

    Provider<LoadFlowsUC> loadFlowsUCProvider;

    Provider<LoadMessagesUC> loadMessagesUCProvider;

    Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider;

    Provider<LoadSmsPricingUC> loadSmsPricingUCProvider;

    Provider<LoadSnippetsUC> loadSnippetsUCProvider;

    Provider<MarkConversationAsReadUC> markConversationAsReadUCProvider;

    Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider;

    NotificationsSettingsViewModel_Factory notificationsSettingsViewModelProvider;

    Provider<ObserveConversationUC> observeConversationUCProvider;

    Provider<ObserveConversationWithLabelsUC> observeConversationWithLabelsUCProvider;

    Provider<ObserveMessagesV2UC> observeMessagesV2UCProvider;

    Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider;

    Provider<ObserveScheduledMessagesUC> observeScheduledMessagesUCProvider;

    Provider<ObserveSmsPricesUC> observeSmsPricesUCProvider;

    PauseAutomationMenuViewModel_Factory pauseAutomationMenuViewModelProvider;

    Provider<PauseAutomationUC> pauseAutomationUCProvider;

    /**
     * Memoized wrapper around the conversations repository factory implementation.
     * ConversationsListMainViewModelDelegate reads it.
     */
    Provider<ConversationsRepositoryFactory> provideConversationsRepositoryFactoryProvider;

    Provider<RefreshPermissionsUC> refreshPermissionsUCProvider;

    Provider<ResumeAutomationUC> resumeAutomationUCProvider;

    Provider<SearchSuggestsUC> searchSuggestsUCProvider;

    SelectFlowViewModel_Factory selectFlowViewModelProvider;

    SelectSnippetViewModel_Factory selectSnippetViewModelProvider;

    /**
     * Fifth step. It wires the conversation list and conversation view models with their delegates
     * and labels menu, the per-conversation use cases, flow selection, first-automation setup and
     * the first snippet use case.
     */
    private void initialize5() {
      // Wraps the implementation provider from initialize4, so one ConversationsRepositoryFactory
      // serves the conversation list delegate.
      this.provideConversationsRepositoryFactoryProvider = DoubleCheck.provider((Provider) conversationsRepositoryFactoryImplProvider);
      // The delegate needs both repository factories. The filter factory was memoized in
      // initialize4 and is shared with the live chat host.
      this.conversationsListMainViewModelDelegateProvider = ConversationsListMainViewModelDelegate_Factory.create(observePageFlowUCProvider, appComponentImpl.provideFeatureTogglesProvider, appComponentImpl.provideLabelAssignmentFinishedFlowProvider, provideConversationsRepositoryFactoryProvider, provideConversationFilterRepositoryFactoryProvider);
      this.factoryProvider2 = ConversationsListMainViewModelDelegate_Factory_Impl.createFactoryProvider(conversationsListMainViewModelDelegateProvider);
      // pushMessageDispatcherProvider is passed twice. It is memoized in the parent, so both
      // constructor slots receive the same dispatcher. The raw casts let implementation-typed
      // providers fill interface-typed parameters.
      this.conversationListViewModelProvider = ConversationListViewModel_Factory.create(factoryProvider2, (Provider) appComponentImpl.factoryProvider7, (Provider) appComponentImpl.pushMessageDispatcherProvider, (Provider) appComponentImpl.pushMessageDispatcherProvider, appComponentImpl.notificationsPermissionContextProvider, (Provider) appComponentImpl.askToRateRepositoryImplProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.foregroundCheckerProvider);
      // factoryProvider3 reaches LiveChatHostFragment as its conversation list view model factory.
      this.factoryProvider3 = ConversationListViewModel_Factory_Impl.createFactoryProvider(conversationListViewModelProvider);
      // Conversation loading, label observation, status change, read marking, assignment and
      // unassignment all read the shared memoized page repository.
      this.loadConversationUCProvider = LoadConversationUC_Factory.create(pageRepositoryProvider);
      this.observeConversationWithLabelsUCProvider = ObserveConversationWithLabelsUC_Factory.create(pageRepositoryProvider);
      this.changeConversationStatusUCProvider = ChangeConversationStatusUC_Factory.create(pageRepositoryProvider);
      this.markConversationAsReadUCProvider = MarkConversationAsReadUC_Factory.create(pageRepositoryProvider);
      this.assignToManagerUCProvider = AssignToManagerUC_Factory.create(pageRepositoryProvider);
      this.unassignUCProvider = UnassignUC_Factory.create(pageRepositoryProvider);
      // SMS pricing here loads from user prefs, while the observable prices on the next line come
      // from the parent's unscoped config repository.
      this.loadSmsPricingUCProvider = LoadSmsPricingUC_Factory.create(appComponentImpl.provideUserPrefsProvider);
      this.observeSmsPricesUCProvider = ObserveSmsPricesUC_Factory.create(appComponentImpl.configRepositoryProvider);
      this.observeConversationUCProvider = ObserveConversationUC_Factory.create(pageRepositoryProvider);
      // The labels menu view model is reached through factoryProvider4, which
      // ConversationViewModel takes as its last argument, so it must be wrapped first.
      this.labelsMenuViewModelProvider = LabelsMenuViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, observeConversationUCProvider, (Provider) appComponentImpl.factoryProvider7);
      this.factoryProvider4 = LabelsMenuViewModel_Factory_Impl.createFactoryProvider(labelsMenuViewModelProvider);
      // Fourteen inputs, the last of which is factoryProvider4 from two lines above.
      this.conversationViewModelProvider = ConversationViewModel_Factory.create(observePageFlowUCProvider, loadConversationUCProvider, observeConversationWithLabelsUCProvider, changeConversationStatusUCProvider, markConversationAsReadUCProvider, assignToManagerUCProvider, unassignUCProvider, loadSmsPricingUCProvider, appComponentImpl.provideAnalyticsProvider, observeSmsPricesUCProvider, appComponentImpl.provideInfoItemsRepositoryProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideFeatureTogglesProvider, factoryProvider4);
      this.factoryProvider5 = ConversationViewModel_Factory_Impl.createFactoryProvider(conversationViewModelProvider);
      // DoubleCheck here, unlike the unscoped dashboard and messages repositories, keeps one
      // FlowRepository for the whole user scope.
      this.flowRepositoryProvider = DoubleCheck.provider(FlowRepository_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider));
      this.loadFlowsUCProvider = LoadFlowsUC_Factory.create(flowRepositoryProvider);
      // The onboarding story observer reads the parent's memoized stories repository and the API
      // dispatcher.
      this.observeOnboardingStoryUCProvider = ObserveOnboardingStoryUC_Factory.create(appComponentImpl.provideStoriesRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      // The local variable and the field below hold the same object. The local is passed under its
      // concrete type, and MessageListViewModel later reads the field.
      MarkOnboardingStoryAsReadUC_Factory markOnboardingStoryAsReadUCFactory = MarkOnboardingStoryAsReadUC_Factory.create(appComponentImpl.provideStoriesRepositoryProvider);
      this.markOnboardingStoryAsReadUCProvider = markOnboardingStoryAsReadUCFactory;
      this.selectFlowViewModelProvider = SelectFlowViewModel_Factory.create(loadFlowsUCProvider, observeOnboardingStoryUCProvider, markOnboardingStoryAsReadUCFactory, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider6 = SelectFlowViewModel_Factory_Impl.createFactoryProvider(selectFlowViewModelProvider);
      // All four first-automation inputs are created inline and have no fields of their own. Only
      // the resulting FirstAutomationViewModel.Factory provider is kept, and
      // inject(FirstAutomationFragment) reads it directly.
      this.firstAutomationFactoryProvider = FirstAutomationViewModel_Factory_Impl.createFactoryProvider(FirstAutomationViewModel_Factory.create(GetFirstAutomationBusinessTypesUC_Factory.create(appComponentImpl.provideSelfServeSegmentApiProvider, appComponentImpl.provideApiDispatcherProvider), PublishFirstAutomationUC_Factory.create(appComponentImpl.provideSelfServeSegmentApiProvider, appComponentImpl.provideApiDispatcherProvider), SaveQrCodeUC_Factory.create(appComponentImpl.provideAppContextProvider), appComponentImpl.provideAnalyticsProvider));
      // Assigned last here and read by SelectSnippetViewModel and SearchSuggestsUC in initialize6,
      // and by recents in initialize7.
      this.loadSnippetsUCProvider = LoadSnippetsUC_Factory.create(appComponentImpl.snippetRepositoryProvider);
    }

    /**
     * Sixth step. It wires snippet selection, notification and live chat settings, and most
     * per-conversation use cases that MessageListViewModel needs in initialize7.
     */
    private void initialize6() {
      // Delete and apply snippet take the snippet repository plus the API dispatcher, while load
      // and create-or-update take the repository only.
      this.deleteSnippetUCProvider = DeleteSnippetUC_Factory.create(appComponentImpl.snippetRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      this.selectSnippetViewModelProvider = SelectSnippetViewModel_Factory.create(SelectSnippetMapper_Factory.create(), loadSnippetsUCProvider, deleteSnippetUCProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
      // This is the user-scope factoryProvider7 that SelectSnippetFragment receives.
      this.factoryProvider7 = SelectSnippetViewModel_Factory_Impl.createFactoryProvider(selectSnippetViewModelProvider);
      this.updatePushNotificationSettingsUCProvider = UpdatePushNotificationSettingsUC_Factory.create(pageRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      // The push dispatcher is raw-cast to the parameter type. It is the same memoized instance
      // the conversation list and ConversationFragment get.
      this.notificationsSettingsViewModelProvider = NotificationsSettingsViewModel_Factory.create((Provider) appComponentImpl.pushMessageDispatcherProvider, updatePushNotificationSettingsUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, observePageUCProvider);
      this.factoryProvider8 = NotificationsSettingsViewModel_Factory_Impl.createFactoryProvider(notificationsSettingsViewModelProvider);
      // The local and the field hold one ChangeLcBehaviorUC_Factory, as with the onboarding story
      // factory in initialize5.
      ChangeLcBehaviorUC_Factory changeLcBehaviorUCFactory = ChangeLcBehaviorUC_Factory.create(pageRepositoryProvider);
      this.changeLcBehaviorUCProvider = changeLcBehaviorUCFactory;
      this.liveChatSettingsViewModelProvider = LiveChatSettingsViewModel_Factory.create(observePageUCProvider, changeLcBehaviorUCFactory, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider9 = LiveChatSettingsViewModel_Factory_Impl.createFactoryProvider(liveChatSettingsViewModelProvider);
      this.loadMessagesUCProvider = LoadMessagesUC_Factory.create(pageRepositoryProvider);
      this.observeMessagesV2UCProvider = ObserveMessagesV2UC_Factory.create(pageRepositoryProvider);
      this.shortcutViewModelImplProvider = ShortcutViewModelImpl_Factory.create(appComponentImpl.provideAnalyticsProvider);
      // Search suggestions combine snippets, user profile and flows, so loadSnippetsUC,
      // loadUserProfileUC and loadFlowsUC must all be assigned before this line.
      this.searchSuggestsUCProvider = SearchSuggestsUC_Factory.create(loadSnippetsUCProvider, loadUserProfileUCProvider, loadFlowsUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.applySnippetUCProvider = ApplySnippetUC_Factory.create(appComponentImpl.snippetRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      this.shareMessageOnboardingInfoBannerUCProvider = ShareMessageOnboardingInfoBannerUC_Factory.create(appComponentImpl.provideUserPrefsProvider);
      this.createOrUpdateSnippetUCProvider = CreateOrUpdateSnippetUC_Factory.create(appComponentImpl.snippetRepositoryProvider);
      this.loadScheduledMessagesUCProvider = LoadScheduledMessagesUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      this.observeScheduledMessagesUCProvider = ObserveScheduledMessagesUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      // Unlike the other page use cases here, this one also receives the parent's
      // process-lifecycle coroutine scope.
      this.updatePageIsSeatUCProvider = UpdatePageIsSeatUC_Factory.create(pageRepositoryProvider, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider);
      this.refreshPermissionsUCProvider = RefreshPermissionsUC_Factory.create(pageRepositoryProvider);
      // Reads this scope's unscoped PageLocalStore directly rather than going through the
      // repository, so it gets its own local store object.
      this.getMessageByMidUCProvider = GetMessageByMidUC_Factory.create(pageLocalStoreProvider);
      this.pauseAutomationUCProvider = PauseAutomationUC_Factory.create(pageRepositoryProvider);
      this.resumeAutomationUCProvider = ResumeAutomationUC_Factory.create(pageRepositoryProvider);
      this.pauseAutomationMenuViewModelProvider = PauseAutomationMenuViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, pauseAutomationUCProvider, resumeAutomationUCProvider);
      // factoryProvider10 is an argument of MessageListViewModel in initialize7, so pause and
      // resume must be wired here first.
      this.factoryProvider10 = PauseAutomationMenuViewModel_Factory_Impl.createFactoryProvider(pauseAutomationMenuViewModelProvider);
    }

    Provider<SendTextMessageUC2> sendTextMessageUC2Provider;

    Provider<SendFlowMessageUC2> sendFlowMessageUC2Provider;

    Provider<SendImageMessageV2UC> sendImageMessageV2UCProvider;

    Provider<SendLocationMessageUC> sendLocationMessageUCProvider;

    /**
     * Held as the concrete factory because SendMessagesUC itself is obtained through
     * factoryProvider12.
     */
    SendMessagesUC_Factory sendMessagesUCProvider;

    Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider;

    MessageListViewModel_Factory messageListViewModelProvider;

    SelectTemplateViewModel_Factory selectTemplateViewModelProvider;

    Provider<QuickActionsMenuViewModel.Factory> factoryProvider11;

    QuickActionsMenuViewModel_Factory quickActionsMenuViewModelProvider;

    Provider<SendMessagesUC.Factory> factoryProvider12;

    Provider<AudioRecorderImpl.Factory> factoryProvider13;

    Provider<AiLabelFeedbackDelegate.Factory> factoryProvider14;
        /**
         * MessageListViewModel.Factory, handed to MessageListFragment.
         */
        Provider<MessageListViewModel.Factory> factoryProvider15;

    ConnectedChannelsViewModel_Factory connectedChannelsViewModelProvider;
        Provider<ConnectedChannelsViewModel.Factory> factoryProvider16;
        Provider<SelectTemplateViewModel.Factory> factoryProvider17;

    Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider;

    Provider<LoadWhatsAppTemplatesUC> loadWhatsAppTemplatesUCProvider;

    AudioRecorderImpl_Factory audioRecorderImplProvider;

    Provider<RecentsRepositoryFactoryImpl> recentsRepositoryFactoryImplProvider;

    /**
     * Memoized recents repository factory, shared by every MessageListViewModel made in this
     * scope.
     */
    Provider<RecentsRepositoryFactory> provideRecentsRepositoryFactoryProvider;

    AiLabelFeedbackDelegate_Factory aiLabelFeedbackDelegateProvider;

    /**
     * Built at the end of initialize7 but wrapped at the start of initialize8.
     */
    EditKeywordViewModelV2_Factory editKeywordViewModelV2Provider;

    /**
     * Seventh step. It wires quick actions, recents, message sending, audio, AI label feedback,
     * the message list view model, connected channels, WhatsApp templates and the keyword v2 view
     * model.
     */
    private void initialize7() {
      // Combines six channel unsubscribe providers from initialize and initialize2 for the quick
      // actions menu.
      this.unsubscribeUCProvider = UnsubscribeUC_Factory.create(unsubscribeFromFacebookUCProvider, unsubscribeFromSmsUCProvider, unsubscribeFromWhatsappUCProvider, unsubscribeFromInstagramUCProvider, unsubscribeFromTelegramUCProvider, unsubscribeFromTikTokUCProvider);
      this.markConversationAsUnreadUCProvider = MarkConversationAsUnreadUC_Factory.create(pageRepositoryProvider);
      // Quick actions observe the page flow and the conversation, and can unsubscribe or mark
      // unread.
      this.quickActionsMenuViewModelProvider = QuickActionsMenuViewModel_Factory.create(observePageFlowUCProvider, observeConversationUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, unsubscribeUCProvider, markConversationAsUnreadUCProvider);
      this.factoryProvider11 = QuickActionsMenuViewModel_Factory_Impl.createFactoryProvider(quickActionsMenuViewModelProvider);
      // The recents repository factory mixes the recents DAO with snippet and flow loading. The
      // next line memoizes it behind its interface.
      this.recentsRepositoryFactoryImplProvider = RecentsRepositoryFactoryImpl_Factory.create(appComponentImpl.provideRecentsDaoProvider, loadSnippetsUCProvider, loadFlowsUCProvider, appComponentImpl.provideDatabaseDispatcherProvider);
      this.provideRecentsRepositoryFactoryProvider = DoubleCheck.provider((Provider) recentsRepositoryFactoryImplProvider);
      // Text and location senders take the remote store plus this scope's local store. The image
      // sender takes only the remote store, and flow messages go straight to the conversations
      // API.
      this.sendTextMessageUC2Provider = SendTextMessageUC2_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider);
      this.sendFlowMessageUC2Provider = SendFlowMessageUC2_Factory.create(appComponentImpl.provideConversationsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.sendImageMessageV2UCProvider = SendImageMessageV2UC_Factory.create(appComponentImpl.pageRemoteStoreProvider);
      this.sendLocationMessageUCProvider = SendLocationMessageUC_Factory.create(appComponentImpl.pageRemoteStoreProvider, pageLocalStoreProvider);
      // SendMessagesUC is itself produced through factoryProvider12. It combines the four senders,
      // message observation, and the parent's memoized file-send and sending-messages
      // repositories.
      this.sendMessagesUCProvider = SendMessagesUC_Factory.create(appComponentImpl.provideAnalyticsProvider, sendTextMessageUC2Provider, sendFlowMessageUC2Provider, observeMessagesV2UCProvider, sendImageMessageV2UCProvider, sendLocationMessageUCProvider, appComponentImpl.provideSendFileMessageRepositoryProvider, appComponentImpl.provideSendingMessagesRepositoryProvider);
      this.factoryProvider12 = SendMessagesUC_Factory_Impl.createFactoryProvider(sendMessagesUCProvider);
      // The audio recorder needs only the application context. Recorders are obtained through
      // factoryProvider13.
      this.audioRecorderImplProvider = AudioRecorderImpl_Factory.create(appComponentImpl.provideAppContextProvider);
      this.factoryProvider13 = AudioRecorderImpl_Factory_Impl.createFactoryProvider(audioRecorderImplProvider);
      // Uses the parent's labels repository factory and analytics. It is wrapped into
      // factoryProvider14, the last argument of MessageListViewModel.
      this.aiLabelFeedbackDelegateProvider = AiLabelFeedbackDelegate_Factory.create((Provider) appComponentImpl.factoryProvider7, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider14 = AiLabelFeedbackDelegate_Factory_Impl.createFactoryProvider(aiLabelFeedbackDelegateProvider);
      // MessageListViewModel takes 35 providers, each read at this moment, so all must be assigned
      // above, including factoryProvider10 to 14 and the WebSocket client from initialize. Adding
      // a dependency means creating its provider before this line and keeping the argument order
      // that MessageListViewModel_Factory.create expects.
      this.messageListViewModelProvider = MessageListViewModel_Factory.create(loadMessagesUCProvider, observeMessagesV2UCProvider, markConversationAsReadUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, shortcutViewModelImplProvider, searchSuggestsUCProvider, applySnippetUCProvider, loadSmsPricingUCProvider, appComponentImpl.provideInfoItemsRepositoryProvider, shareMessageOnboardingInfoBannerUCProvider, createOrUpdateSnippetUCProvider, observeOnboardingStoryUCProvider, markOnboardingStoryAsReadUCProvider, loadScheduledMessagesUCProvider, observeScheduledMessagesUCProvider, appComponentImpl.provideUserPrefsProvider, assignToManagerUCProvider, updatePageIsSeatUCProvider, appComponentImpl.provideFileRepositoryProvider, refreshPermissionsUCProvider, getMessageByMidUCProvider, appComponentImpl.provideAddressRepositoryProvider, factoryProvider10, factoryProvider11, provideRecentsRepositoryFactoryProvider, factoryProvider12, factoryProvider13, observePageUCProvider, observeConversationUCProvider, appComponentImpl.foregroundCheckerProvider, observeSmsPricesUCProvider, observeBotTimeZoneUCProvider, provideWebSocketClientProvider, factoryProvider14);
      this.factoryProvider15 = MessageListViewModel_Factory_Impl.createFactoryProvider(messageListViewModelProvider);
      this.loadConnectedChannelsUCProvider = LoadConnectedChannelsUC_Factory.create(pageRepositoryProvider);
      // The parent's memoized installation checker is raw-cast to the parameter type. The same
      // checker is injected straight into ConnectedChannelsFragment.
      this.connectedChannelsViewModelProvider = ConnectedChannelsViewModel_Factory.create(loadConnectedChannelsUCProvider, appComponentImpl.provideConnectTikTokRepositoryProvider, appComponentImpl.provideAnalyticsProvider, (Provider) appComponentImpl.appInstallationCheckerImplProvider, observePageFlowUCProvider);
      this.factoryProvider16 = ConnectedChannelsViewModel_Factory_Impl.createFactoryProvider(connectedChannelsViewModelProvider);
      this.loadWhatsAppTemplatesUCProvider = LoadWhatsAppTemplatesUC_Factory.create(pageRepositoryProvider);
      // WhatsApp templates load from the page repository. The view model is reached through
      // factoryProvider17 in SelectTemplateFragment.
      this.selectTemplateViewModelProvider = SelectTemplateViewModel_Factory.create(loadWhatsAppTemplatesUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider17 = SelectTemplateViewModel_Factory_Impl.createFactoryProvider(selectTemplateViewModelProvider);
      // Same five inputs as EditKeywordViewModel in initialize3. It is only wrapped at the start
      // of initialize8, so initialize8 must follow this step.
      this.editKeywordViewModelV2Provider = EditKeywordViewModelV2_Factory.create(saveKeywordUCProvider, getKeywordRuleUCProvider, appComponentImpl.provideConfigPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
    }

    Provider<ActivateNecessaryTriggersUC> activateNecessaryTriggersUCProvider;

    Provider<SaveAndPublishFlowUC> saveAndPublishFlowUCProvider;

    Provider<GetFlowDataUC> getFlowDataUCProvider;
        Provider<AutomationHostViewModel.Factory> factoryProvider19;

    AutomationHostViewModel_Factory automationHostViewModelProvider;

    Provider<LoadBasicAutomationsAndFlowsUC> loadBasicAutomationsAndFlowsUCProvider;

    Provider<DeleteFlowUC> deleteFlowUCProvider;

    Provider<DuplicateFlowUC> duplicateFlowUCProvider;
        Provider<AutomationListViewModel.Factory> factoryProvider20;

    AutomationListViewModel_Factory automationListViewModelProvider;
        Provider<TemplatesListViewModel.Factory> factoryProvider21;
        Provider<AutomationPromoViewModel.Factory> factoryProvider22;

    AutomationPromoViewModel_Factory automationPromoViewModelProvider;
        Provider<EditKeywordViewModelV2.Factory> factoryProvider18;

    FirstAutomationEditMessageViewModel_Factory firstAutomationEditMessageViewModelProvider;

    Provider<FirstAutomationEditMessageViewModel.Factory> firstAutomationEditMessageFactoryProvider;

    Provider<LoadCombinedTemplatesUC> loadCombinedTemplatesUCProvider;

    Provider<CreateFlowFromQuickCampaignUC> createFlowFromQuickCampaignUCProvider;

    Provider<LoadQuickCampaignUC> loadQuickCampaignUCProvider;

    Provider<CreateOrUpdateStoryReplyUC> createOrUpdateStoryReplyUCProvider;

    /**
     * Eighth step. It wires the automation host, the first automation list, the templates list,
     * automation promo, story-reply saving and first-automation message editing.
     */
    @SuppressWarnings("unchecked")
    private void initialize8() {
      // Wraps the keyword v2 factory built at the end of initialize7, giving the provider
      // EditKeywordFragmentV2 receives.
      this.factoryProvider18 = EditKeywordViewModelV2_Factory_Impl.createFactoryProvider(editKeywordViewModelV2Provider);
      this.getFlowDataUCProvider = GetFlowDataUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchDefaultReplyUCProvider = SwitchDefaultReplyUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchKeywordUCProvider = SwitchKeywordUC_Factory.create(appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.switchWidgetUCProvider = SwitchWidgetUC_Factory.create(appComponentImpl.provideWidgetApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // Save-and-publish writes through the parent's memoized automations local data store as well
      // as the flows and LanviNia APIs.
      this.saveAndPublishFlowUCProvider = SaveAndPublishFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideLanviNiaApiProvider, appComponentImpl.automationsLocalDataStoreImplProvider, appComponentImpl.provideApiDispatcherProvider);
      // Trigger activation touches the default reply, keyword and widget APIs in one use case.
      this.activateNecessaryTriggersUCProvider = ActivateNecessaryTriggersUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideKeywordApiProvider, appComponentImpl.provideWidgetApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.uploadImageUCProvider = UploadImageUC_Factory.create(appComponentImpl.pageRemoteStoreProvider);
      // AutomationHostViewModel receives provideTokenProvider itself. That provider is unscoped in
      // the parent, so each get recomputes the token from user and dev prefs. It also gets the
      // endpoint provider, config prefs and uploadImageUCProvider, which no other view model
      // takes.
      this.automationHostViewModelProvider = AutomationHostViewModel_Factory.create(observePageUCProvider, getFlowDataUCProvider, switchDefaultReplyUCProvider, switchKeywordUCProvider, switchWidgetUCProvider, saveAndPublishFlowUCProvider, activateNecessaryTriggersUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, appComponentImpl.provideTokenProvider, appComponentImpl.provideApiEndpointProvider, appComponentImpl.provideConfigPrefsProvider, uploadImageUCProvider, appComponentImpl.provideUserPrefsProvider);
      this.factoryProvider19 = AutomationHostViewModel_Factory_Impl.createFactoryProvider(automationHostViewModelProvider);
      this.loadBasicAutomationsAndFlowsUCProvider = LoadBasicAutomationsAndFlowsUC_Factory.create(flowRepositoryProvider, appComponentImpl.provideApiDispatcherProvider);
      this.deleteFlowUCProvider = DeleteFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.duplicateFlowUCProvider = DuplicateFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // The first automation list also reads the shared WebSocket client and the SyvoTro
      // repository, which the parent exposes as provideEasyAutomationRepositoryProvider.
      this.automationListViewModelProvider = AutomationListViewModel_Factory.create(loadFlowsUCProvider, loadBasicAutomationsAndFlowsUCProvider, deleteFlowUCProvider, duplicateFlowUCProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, provideWebSocketClientProvider, appComponentImpl.provideTokenProvider, appComponentImpl.provideApiEndpointProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider);
      this.factoryProvider20 = AutomationListViewModel_Factory_Impl.createFactoryProvider(automationListViewModelProvider);
      this.templatesRepositoryProvider = TemplatesRepository_Factory.create(appComponentImpl.provideAutomationApiProvider, appComponentImpl.provideApiDispatcherProvider);
      // Combined templates read the page, the flow repository and the templates repository, along
      // with feature toggles. TemplatesListViewModel and AutomationPromoViewModel both consume
      // this provider.
      this.loadCombinedTemplatesUCProvider = LoadCombinedTemplatesUC_Factory.create(observePageUCProvider, flowRepositoryProvider, templatesRepositoryProvider, appComponentImpl.provideFeatureTogglesProvider);
      this.templatesListViewModelProvider = TemplatesListViewModel_Factory.create(loadCombinedTemplatesUCProvider, appComponentImpl.provideAnalyticsProvider, observePageUCProvider);
      this.factoryProvider21 = TemplatesListViewModel_Factory_Impl.createFactoryProvider(templatesListViewModelProvider);
      this.setupDefaultReplyUCProvider = SetupDefaultReplyUC_Factory.create(appComponentImpl.provideDefaultReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.createFlowFromQuickCampaignUCProvider = CreateFlowFromQuickCampaignUC_Factory.create(appComponentImpl.provideAutomationApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.loadQuickCampaignUCProvider = LoadQuickCampaignUC_Factory.create(templatesRepositoryProvider);
      // The promo view model also reads the parent's memoized IgDefaultReplySetupObserver, which
      // HomeViewModel and the basic automations repository factory share.
      this.automationPromoViewModelProvider = AutomationPromoViewModel_Factory.create(setupDefaultReplyUCProvider, loadCombinedTemplatesUCProvider, createFlowFromQuickCampaignUCProvider, loadQuickCampaignUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.igDefaultReplySetupObserverProvider, observePageUCProvider);
      this.factoryProvider22 = AutomationPromoViewModel_Factory_Impl.createFactoryProvider(automationPromoViewModelProvider);
      // Created here but first consumed in initialize9 by EditStoryReplyViewModel.
      this.createOrUpdateStoryReplyUCProvider = CreateOrUpdateStoryReplyUC_Factory.create(appComponentImpl.provideStoryReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.firstAutomationEditMessageViewModelProvider = FirstAutomationEditMessageViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.firstAutomationEditMessageFactoryProvider = FirstAutomationEditMessageViewModel_Factory_Impl.createFactoryProvider(firstAutomationEditMessageViewModelProvider);
    }

    Provider<FlowRenameViewModel.Factory> factoryProvider31;

    Provider<CommentsTriggerViewModel.Factory> factoryProvider29;

    Provider<EditFennoZaViewModel.Factory> factoryProvider30;

    Provider<EditStoryReplyViewModel.Factory> factoryProvider23;

    Provider<CommentsTriggerCoveredAreaViewModelDelegate.Factory> factoryProvider24;

    Provider<CommentsTriggerCommentContainsViewModelDelegate.Factory> factoryProvider25;

    Provider<CommentsTriggerSaveViewModelDelegate.Factory> factoryProvider26;

    Provider<CommentsTriggerProViewModelDelegate.Factory> factoryProvider27;

    Provider<CoveredAreaValidator.Factory> factoryProvider28;

    /**
     * Unscoped: both the save delegate and EditFennoZaViewModel read this provider, but each get
     * builds a new SaveFennoZaTriggerUC, so the two consumers do not share a use case instance.
     */
    Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider;

    Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider;

    Provider<ObserveProStatusUC> observeProStatusUCProvider;

    Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider;

    Provider<LoadIgStoryUC> loadIgStoryUCProvider;

    Provider<LoadIgPostsUC> loadIgPostsUCProvider;

    Provider<RenameFlowUC> renameFlowUCProvider;

    CommentsTriggerViewModel_Factory commentsTriggerViewModelProvider;

    CommentsTriggerCoveredAreaViewModelDelegate_Factory commentsTriggerCoveredAreaViewModelDelegateProvider;

    CommentsTriggerCommentContainsViewModelDelegate_Factory commentsTriggerCommentContainsViewModelDelegateProvider;

    CommentsTriggerSaveViewModelDelegate_Factory commentsTriggerSaveViewModelDelegateProvider;

    CommentsTriggerProViewModelDelegate_Factory commentsTriggerProViewModelDelegateProvider;

    /**
     * Wrapped into factoryProvider28, which both CommentsTriggerViewModel and SyvoTroCgtViewModel
     * receive.
     */
    CoveredAreaValidator_Factory coveredAreaValidatorProvider;

    EditFennoZaViewModel_Factory editFennoZaViewModelProvider;

    EditStoryReplyViewModel_Factory editStoryReplyViewModelProvider;

    FlowRenameViewModel_Factory flowRenameViewModelProvider;

    /**
     * Ninth step. It wires story reply editing, the comments trigger view model with its four
     * delegates and validators, FennoZa trigger editing, flow renaming and scheduled message
     * deletion.
     */
    @SuppressWarnings("unchecked")
    private void initialize9() {
      // Story loading uses the same memoized story reply API as story reply saving.
      this.loadIgStoryUCProvider = LoadIgStoryUC_Factory.create(appComponentImpl.provideStoryReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.editStoryReplyViewModelProvider = EditStoryReplyViewModel_Factory.create(createOrUpdateStoryReplyUCProvider, loadIgStoryUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider23 = EditStoryReplyViewModel_Factory_Impl.createFactoryProvider(editStoryReplyViewModelProvider);
      // Pro status observes the parent's app-wide pages repository.
      this.observeProStatusUCProvider = ObserveProStatusUC_Factory.create(appComponentImpl.pagesRepositoryProvider);
      // Both FennoZa loaders share the parent's memoized FennoZa API. loadIgPostsUCProvider is
      // read again by SelectPostViewModel and SyvoTroCgtViewModel in later steps.
      this.loadLastActiveFeedCommentWithNextPostUCProvider = LoadLastActiveFeedCommentWithNextPostUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.loadIgPostsUCProvider = LoadIgPostsUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.commentsTriggerCoveredAreaViewModelDelegateProvider = CommentsTriggerCoveredAreaViewModelDelegate_Factory.create(loadLastActiveFeedCommentWithNextPostUCProvider, loadIgPostsUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider24 = CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerCoveredAreaViewModelDelegateProvider);
      this.commentsTriggerCommentContainsViewModelDelegateProvider = CommentsTriggerCommentContainsViewModelDelegate_Factory.create(appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider25 = CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerCommentContainsViewModelDelegateProvider);
      // Both the save delegate and EditFennoZaViewModel read this single provider.
      this.saveFennoZaTriggerUCProvider = SaveFennoZaTriggerUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.commentsTriggerSaveViewModelDelegateProvider = CommentsTriggerSaveViewModelDelegate_Factory.create(saveFennoZaTriggerUCProvider);
      this.factoryProvider26 = CommentsTriggerSaveViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerSaveViewModelDelegateProvider);
      // CommentsTriggerMapper_Factory.create() is called here and again for the view model a few
      // lines below, so the two get their mapper from separate create calls.
      this.commentsTriggerProViewModelDelegateProvider = CommentsTriggerProViewModelDelegate_Factory.create(CommentsTriggerMapper_Factory.create(), appComponentImpl.provideMarketingAnalyticsProvider);
      this.factoryProvider27 = CommentsTriggerProViewModelDelegate_Factory_Impl.createFactoryProvider(commentsTriggerProViewModelDelegateProvider);
      // The covered-area validator needs the page and the last-active-comment use case, so both
      // must be assigned first.
      this.coveredAreaValidatorProvider = CoveredAreaValidator_Factory.create(observePageUCProvider, loadLastActiveFeedCommentWithNextPostUCProvider);
      this.factoryProvider28 = CoveredAreaValidator_Factory_Impl.createFactoryProvider(coveredAreaValidatorProvider);
      // Ten inputs: mapper, pro status, both analytics providers, the four delegate factories, a
      // comment-contains validator created inline, and the covered-area validator factory. All
      // delegate factories must be wrapped above.
      this.commentsTriggerViewModelProvider = CommentsTriggerViewModel_Factory.create(CommentsTriggerMapper_Factory.create(), observeProStatusUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, factoryProvider24, factoryProvider25, factoryProvider26, factoryProvider27, CommentContainsValidator_Factory.create(), factoryProvider28);
      this.factoryProvider29 = CommentsTriggerViewModel_Factory_Impl.createFactoryProvider(commentsTriggerViewModelProvider);
      // Shares observePageUCProvider with CoveredAreaValidator and
      // saveFennoZaTriggerUCProvider with the save delegate.
      this.editFennoZaViewModelProvider = EditFennoZaViewModel_Factory.create(observePageUCProvider, saveFennoZaTriggerUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, appComponentImpl.provideConfigPrefsProvider);
      this.factoryProvider30 = EditFennoZaViewModel_Factory_Impl.createFactoryProvider(editFennoZaViewModelProvider);
      // The raw cast passes the parent's memoized automations local data store under the type
      // RenameFlowUC expects.
      this.renameFlowUCProvider = RenameFlowUC_Factory.create(appComponentImpl.provideFlowsApiProvider, appComponentImpl.provideApiDispatcherProvider, (Provider) appComponentImpl.automationsLocalDataStoreImplProvider);
      this.flowRenameViewModelProvider = FlowRenameViewModel_Factory.create(renameFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider31 = FlowRenameViewModel_Factory_Impl.createFactoryProvider(flowRenameViewModelProvider);
      // Created last here and read by the scheduled message list in initialize10 and the editor in
      // initialize11.
      this.deleteScheduledMessageUCProvider = DeleteScheduledMessageUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
    }

    Provider<AiAssistantEditTextUC> aiAssistantEditTextUCProvider;

    /**
     * Set in initialize10 from user prefs and the load, delete and observe scheduled-message use
     * cases, then wrapped into factoryProvider32.
     */
    ScheduledMessagesListViewModel_Factory scheduledMessagesListViewModelProvider;

    Provider<LoadStoryPreviewsUC> loadStoryPreviewsUCProvider;

    Provider<HomeRepository> homeRepositoryProvider;

    Provider<LoadHomeDataUC> loadHomeDataUCProvider;

    HomeViewModel_Factory homeViewModelProvider;

    SelectPostViewModel_Factory selectPostViewModelProvider;

    Provider<LoadIgStoriesUC> loadIgStoriesUCProvider;

    SelectStoryViewModel_Factory selectStoryViewModelProvider;

    LivechatAiAssistantViewModel_Factory livechatAiAssistantViewModelProvider;

    Provider<ManagersRepositoryFactoryImpl> managersRepositoryFactoryImplProvider;

    Provider<ManagersRepositoryFactory> provideManagersRepositoryFactoryProvider;

    ManagerConversationFilterViewModel_Factory managerConversationFilterViewModelProvider;

    Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider;

    AddressSearchViewModel_Factory addressSearchViewModelProvider;

    AddressSearchConfirmationViewModel_Factory addressSearchConfirmationViewModelProvider;

    EditSnippetViewModel_Factory editSnippetViewModelProvider;

    Provider<ScheduledMessagesListViewModel.Factory> factoryProvider32;

    Provider<HomeViewModel.Factory> factoryProvider33;

    Provider<SelectPostViewModel.Factory> factoryProvider34;

    Provider<SelectStoryViewModel.Factory> factoryProvider35;

    Provider<LivechatAiAssistantViewModel.Factory> factoryProvider36;

    Provider<ManagerConversationFilterViewModel.Factory> factoryProvider37;

    Provider<AddressSearchViewModel.Factory> factoryProvider38;

    Provider<AddressSearchConfirmationViewModel.Factory> factoryProvider39;

    /**
     * Tenth step. It wires the scheduled messages list, home, the post and story pickers, the AI
     * assistant, the manager filter, address search and snippet editing.
     */
    @SuppressWarnings("unchecked")
    private void initialize10() {
    // this.observePageFlowUCProvider is the same field that other steps read without the
    // qualifier.
    this.scheduledMessagesListViewModelProvider = ScheduledMessagesListViewModel_Factory.create(appComponentImpl.provideUserPrefsProvider, loadScheduledMessagesUCProvider, deleteScheduledMessageUCProvider, observeScheduledMessagesUCProvider, this.observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider32 = ScheduledMessagesListViewModel_Factory_Impl.createFactoryProvider(scheduledMessagesListViewModelProvider);
    // Story previews come from the parent's memoized stories repository.
    this.loadStoryPreviewsUCProvider = LoadStoryPreviewsUC_Factory.create(appComponentImpl.provideStoriesRepositoryProvider);
    this.homeRepositoryProvider = HomeRepository_Factory.create(appComponentImpl.provideHomeApiProvider, appComponentImpl.provideApiDispatcherProvider);
    this.loadHomeDataUCProvider = LoadHomeDataUC_Factory.create(homeRepositoryProvider);
    // Home combines many app-scoped objects: SeenStoriesContext, both Instagram setup observers,
    // feature toggles, and raw-cast recent automations and automation actions providers. The
    // actions provider is also read by AutomationListViewModel2.
    this.homeViewModelProvider = HomeViewModel_Factory.create(observePageFlowUCProvider, loadStoryPreviewsUCProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.seenStoriesContextProvider, loadHomeDataUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.igDefaultReplySetupObserverProvider, appComponentImpl.igFollowToDmSetupObserverProvider, appComponentImpl.provideFeatureTogglesProvider, (Provider) appComponentImpl.recentAutomationsRepositoryFactoryImplProvider, (Provider) appComponentImpl.automationActionsRepositoryImplProvider);
    this.factoryProvider33 = HomeViewModel_Factory_Impl.createFactoryProvider(homeViewModelProvider);
    this.selectPostViewModelProvider = SelectPostViewModel_Factory.create(loadIgPostsUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider34 = SelectPostViewModel_Factory_Impl.createFactoryProvider(selectPostViewModelProvider);
    this.loadIgStoriesUCProvider = LoadIgStoriesUC_Factory.create(appComponentImpl.provideStoryReplyApiProvider, appComponentImpl.provideApiDispatcherProvider);
    this.selectStoryViewModelProvider = SelectStoryViewModel_Factory.create(loadIgStoriesUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider35 = SelectStoryViewModel_Factory_Impl.createFactoryProvider(selectStoryViewModelProvider);
    // AI text editing uses the AI assistant API, which the parent builds on the long-timeout
    // Retrofit.
    this.aiAssistantEditTextUCProvider = AiAssistantEditTextUC_Factory.create(appComponentImpl.provideAiAssistantApiProvider, appComponentImpl.provideApiDispatcherProvider);
    this.livechatAiAssistantViewModelProvider = LivechatAiAssistantViewModel_Factory.create(aiAssistantEditTextUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider36 = LivechatAiAssistantViewModel_Factory_Impl.createFactoryProvider(livechatAiAssistantViewModelProvider);
    this.managersRepositoryFactoryImplProvider = ManagersRepositoryFactoryImpl_Factory.create(appComponentImpl.pageRemoteStoreProvider);
    // DoubleCheck memoizes the managers repository factory, raw-cast to its interface, for the
    // manager conversation filter.
    this.provideManagersRepositoryFactoryProvider = DoubleCheck.provider((Provider) managersRepositoryFactoryImplProvider);
    this.managerConversationFilterViewModelProvider = ManagerConversationFilterViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, provideManagersRepositoryFactoryProvider, provideConversationFilterRepositoryFactoryProvider, appComponentImpl.provideUserPrefsProvider);
    this.factoryProvider37 = ManagerConversationFilterViewModel_Factory_Impl.createFactoryProvider(managerConversationFilterViewModelProvider);
    this.getLocationSuggestsUCProvider = GetLocationSuggestsUC_Factory.create(appComponentImpl.provideAddressRepositoryProvider);
    // Address search and location suggestions share the parent's memoized LocationRepository. The
    // approximate location repository is also memoized in the parent.
    this.addressSearchViewModelProvider = AddressSearchViewModel_Factory.create(appComponentImpl.provideUserApproximateLocationRepositoryProvider, appComponentImpl.provideAddressRepositoryProvider, getLocationSuggestsUCProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider38 = AddressSearchViewModel_Factory_Impl.createFactoryProvider(addressSearchViewModelProvider);
    this.addressSearchConfirmationViewModelProvider = AddressSearchConfirmationViewModel_Factory.create(appComponentImpl.provideAddressRepositoryProvider, appComponentImpl.provideAnalyticsProvider);
    this.factoryProvider39 = AddressSearchConfirmationViewModel_Factory_Impl.createFactoryProvider(addressSearchConfirmationViewModelProvider);
    // Built here but only wrapped into factoryProvider40 at the start of initialize11.
    this.editSnippetViewModelProvider = EditSnippetViewModel_Factory.create(createOrUpdateSnippetUCProvider, deleteSnippetUCProvider, this.observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
    }

    Provider<CreateScheduledMessageUC> createScheduledMessageUCProvider;

    OtherActionsValidator_Factory otherActionsValidatorProvider;

    Provider<EditSnippetViewModel.Factory> factoryProvider40;

    Provider<EditScheduledMessageViewModel.Factory> factoryProvider41;

    Provider<OtherActionsValidator.Factory> factoryProvider42;

    Provider<SyvoTroCgtViewModel.Factory> factoryProvider43;

    /**
     * Holds a mapper provider whose inner IgCgtPreviewMapper_Factory is created separately from
     * the one inside the results mapper.
     */
    Provider<SyvoTroCgtPreviewMapper> syvoTroCgtPreviewMapperProvider;

    Provider<SyvoTroCgtPreviewViewModel.Factory> factoryProvider44;

    Provider<SyvoTroSuccessViewModel.Factory> factoryProvider45;

    Provider<LoadIgPostUC> loadIgPostUCProvider;

    Provider<CgtAutomationResultsMapper> cgtAutomationResultsMapperProvider;

    Provider<CgtAutomationResultsViewModel.Factory> factoryProvider46;

    Provider<AutomationResultsViewModel.Factory> factoryProvider47;

    Provider<AutomationResultsMediatorViewModel.Factory> factoryProvider48;

    Provider<AutomationListViewModel2.Factory> factoryProvider49;

    Provider<SettingsRepositoryFactoryImpl> settingsRepositoryFactoryImplProvider;

    /**
     * Memoized in initialize12 from the implementation provider built at the end of initialize11.
     */
    Provider<SettingsRepositoryFactory> provideSettingsRepositoryFactoryProvider;

    Provider<SettingsViewModel.Factory> factoryProvider50;

    Provider<NewAutomationViewModel.Factory> factoryProvider51;

    Provider<UpdateIgPermissionsViewModel.Factory> factoryProvider52;

    Provider<SubscriptionsViewModel.Factory> factoryProvider53;

    EditScheduledMessageViewModel_Factory editScheduledMessageViewModelProvider;

    SyvoTroCgtViewModel_Factory syvoTroCgtViewModelProvider;

    SyvoTroCgtPreviewViewModel_Factory syvoTroCgtPreviewViewModelProvider;

    SyvoTroSuccessViewModel_Factory syvoTroSuccessViewModelProvider;

    CgtAutomationResultsViewModel_Factory cgtAutomationResultsViewModelProvider;

    AutomationResultsViewModel_Factory automationResultsViewModelProvider;

    AutomationResultsMediatorViewModel_Factory automationResultsMediatorViewModelProvider;

    AutomationListViewModel2_Factory automationListViewModel2Provider;

    SettingsViewModel_Factory settingsViewModelProvider;

    NewAutomationViewModel_Factory newAutomationViewModelProvider;

    /**
     * Order matters within this method. factoryProvider42 must be built before the
     * SyvoTroCgtViewModel factory that takes it, and each mapper before the view model that
     * uses it. editSnippetViewModelProvider, deleteScheduledMessageUCProvider,
     * observePageFlowUCProvider, observePageUCProvider, loadIgPostsUCProvider, factoryProvider28,
     * loadConnectedChannelsUCProvider and getFlowDataUCProvider are read here but not assigned
     * here. They must already hold their final values when this runs.
     */
    private void initialize11() {
      this.factoryProvider40 = EditSnippetViewModel_Factory_Impl.createFactoryProvider(editSnippetViewModelProvider);
      // Create and update share the parent's memoized scheduled messages repository with load,
      // observe and delete.
      this.createScheduledMessageUCProvider = CreateScheduledMessageUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      this.updateScheduledMessageUCProvider = UpdateScheduledMessageUC_Factory.create(appComponentImpl.scheduledMessagesRepositoryProvider);
      this.editScheduledMessageViewModelProvider = EditScheduledMessageViewModel_Factory.create(createScheduledMessageUCProvider, updateScheduledMessageUCProvider, deleteScheduledMessageUCProvider, observePageFlowUCProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider41 = EditScheduledMessageViewModel_Factory_Impl.createFactoryProvider(editScheduledMessageViewModelProvider);
      // The other-actions validator needs only the page use case.
      this.otherActionsValidatorProvider = OtherActionsValidator_Factory.create(observePageUCProvider);
      this.factoryProvider42 = OtherActionsValidator_Factory_Impl.createFactoryProvider(otherActionsValidatorProvider);
      // Eleven inputs. Three validators come from static create() calls made here, and the two
      // validator factories must already exist. factoryProvider28 is the same covered-area
      // validator factory that CommentsTriggerViewModel receives.
      this.syvoTroCgtViewModelProvider = SyvoTroCgtViewModel_Factory.create(loadIgPostsUCProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, appComponentImpl.provideAppPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideMarketingAnalyticsProvider, observePageUCProvider, CommentContainsValidator_Factory.create(), factoryProvider28, OpeningMessageValidator_Factory.create(), DirectMessageValidator_Factory.create(), factoryProvider42);
      this.factoryProvider43 = SyvoTroCgtViewModel_Factory_Impl.createFactoryProvider(syvoTroCgtViewModelProvider);
      // IgCgtPreviewMapper_Factory.create() is called once for this mapper and again for the
      // results mapper, so the two mappers get separate inner mapper factories.
      this.syvoTroCgtPreviewMapperProvider = SyvoTroCgtPreviewMapper_Factory.create(IgCgtPreviewMapper_Factory.create());
      // The preview view model reads connected channels, the SyvoTro repository, app prefs and the
      // mapper from the previous line.
      this.syvoTroCgtPreviewViewModelProvider = SyvoTroCgtPreviewViewModel_Factory.create(loadConnectedChannelsUCProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, appComponentImpl.provideAppPrefsProvider, syvoTroCgtPreviewMapperProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider44 = SyvoTroCgtPreviewViewModel_Factory_Impl.createFactoryProvider(syvoTroCgtPreviewViewModelProvider);
      this.syvoTroSuccessViewModelProvider = SyvoTroSuccessViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider, appComponentImpl.provideAppPrefsProvider);
      this.factoryProvider45 = SyvoTroSuccessViewModel_Factory_Impl.createFactoryProvider(syvoTroSuccessViewModelProvider);
      // Single-post loader on the FennoZa API, used only by CgtAutomationResultsViewModel.
      this.loadIgPostUCProvider = LoadIgPostUC_Factory.create(appComponentImpl.provideFennoZaApiProvider, appComponentImpl.provideApiDispatcherProvider);
      this.cgtAutomationResultsMapperProvider = CgtAutomationResultsMapper_Factory.create(IgCgtPreviewMapper_Factory.create());
      // The metrics repository provider is raw-cast from the parent's unscoped implementation
      // provider, so each results view model built gets its own repository.
      this.cgtAutomationResultsViewModelProvider = CgtAutomationResultsViewModel_Factory.create(appComponentImpl.provideEasyAutomationRepositoryProvider, loadConnectedChannelsUCProvider, loadIgPostUCProvider, (Provider) appComponentImpl.automationMetricsRepositoryImplProvider, appComponentImpl.provideAppPrefsProvider, cgtAutomationResultsMapperProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider46 = CgtAutomationResultsViewModel_Factory_Impl.createFactoryProvider(cgtAutomationResultsViewModelProvider);
      this.automationResultsViewModelProvider = AutomationResultsViewModel_Factory.create((Provider) appComponentImpl.automationMetricsRepositoryImplProvider, appComponentImpl.provideAppPrefsProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider47 = AutomationResultsViewModel_Factory_Impl.createFactoryProvider(automationResultsViewModelProvider);
      // The mediator reads getFlowDataUCProvider from initialize8 and the page flow.
      this.automationResultsMediatorViewModelProvider = AutomationResultsMediatorViewModel_Factory.create(getFlowDataUCProvider, observePageFlowUCProvider);
      this.factoryProvider48 = AutomationResultsMediatorViewModel_Factory_Impl.createFactoryProvider(automationResultsMediatorViewModelProvider);
      // The second automation list takes the parent's automations, basic automations and
      // automation actions repository providers, each raw-cast from its implementation type.
      this.automationListViewModel2Provider = AutomationListViewModel2_Factory.create(appComponentImpl.provideAnalyticsProvider, observePageFlowUCProvider, (Provider) appComponentImpl.automationsRepositoryFactoryImplProvider, (Provider) appComponentImpl.basicAutomationsRepositoryFactoryImplProvider, (Provider) appComponentImpl.automationActionsRepositoryImplProvider, appComponentImpl.provideEasyAutomationRepositoryProvider, appComponentImpl.provideFeatureTogglesProvider);
      this.factoryProvider49 = AutomationListViewModel2_Factory_Impl.createFactoryProvider(automationListViewModel2Provider);
      // The settings repository factory is built last here, and initialize12 memoizes it, so these
      // two steps must stay in order.
      this.settingsRepositoryFactoryImplProvider = SettingsRepositoryFactoryImpl_Factory.create(appComponentImpl.provideSettingsApiProvider, appComponentImpl.provideUserPrefsProvider, observePageUCProvider, appComponentImpl.provideFeatureTogglesProvider, appComponentImpl.provideApiDispatcherProvider);
    }

    /**
     * Twelfth and last step. It wires the settings, new automation, Instagram permission update
     * and subscriptions view model factories.
     */
    private void initialize12() {
      this.provideSettingsRepositoryFactoryProvider = DoubleCheck.provider((Provider) settingsRepositoryFactoryImplProvider);
      // Settings shares the parent's memoized billing repository with the paywall and
      // subscriptions view models.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSettingsRepositoryFactoryProvider, (Provider) appComponentImpl.googlePlayBillingRepositoryProvider, appComponentImpl.provideAnalyticsProvider);
      this.factoryProvider50 = SettingsViewModel_Factory_Impl.createFactoryProvider(settingsViewModelProvider);
      // appComponentImpl.factoryProvider8 is the parent's AutomationStarterRepositoryImpl.Factory,
      // the only input of NewAutomationViewModel.
      this.newAutomationViewModelProvider = NewAutomationViewModel_Factory.create((Provider) appComponentImpl.factoryProvider8);
      this.factoryProvider51 = NewAutomationViewModel_Factory_Impl.createFactoryProvider(newAutomationViewModelProvider);
      // The parent's memoized InstagramOAuthResultHolder goes here as well as into
      // ConnectInstagramViewModel and OAuthLinkActivity, so all three hold the same holder object.
      this.updateIgPermissionsViewModelProvider = UpdateIgPermissionsViewModel_Factory.create(appComponentImpl.provideConnectInstagramRepositoryProvider, appComponentImpl.provideNavigationResultStoreProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.instagramOAuthResultHolderProvider);
      this.factoryProvider52 = UpdateIgPermissionsViewModel_Factory_Impl.createFactoryProvider(updateIgPermissionsViewModelProvider);
      this.subscriptionsViewModelProvider = SubscriptionsViewModel_Factory.create((Provider) appComponentImpl.googlePlayBillingRepositoryProvider);
      this.factoryProvider53 = SubscriptionsViewModel_Factory_Impl.createFactoryProvider(subscriptionsViewModelProvider);
    }

    @Override
    public PageRepository pageRepository() {
      // Returns the memoized repository, the same object every page use case in this component
      // reads.
      return pageRepositoryProvider.get();
    }

    @Override
    public TaltaRoScreenComponent.Factory taltaRoScreenComponent(
    ) {
      // Each call makes a new factory carrying both the parent and this component. The
      // self-reference field supplies this component.
      return new TaltaRoScreenComponentFactory(appComponentImpl, userComponentImpl);
    }

    @Override
    public void inject(MainActivity activity) {
      // MainActivity has two inject overloads, this one and one in the parent. Both set the same
      // five members, but here the activity's ViewModelFactory covers all user-scope view models,
      // while the parent's map holds only three.
      injectMainActivity(activity);
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    @Override
    public void inject(LiveChatHostFragment fragment) {
      injectLiveChatHostFragment(fragment);
    }

    @Override
    public void inject(SignOutDialogFragment fragment) {
      // The parent has an overload for the same dialog. Its factory map lacks the user-scope view
      // models, so which component injects the dialog decides which view models its factory can
      // make.
      injectSignOutDialogFragment(fragment);
    }

    @Override
    public void inject(TabbedConversationFragment fragment) {
      injectTabbedConversationFragment(fragment);
    }





    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    @Override
    public void inject(AudienceFragment fragment) {
      injectAudienceFragment(fragment);
    }

    @Override
    public void inject(SelectFlowFragment fragment) {
      injectSelectFlowFragment(fragment);
    }

    @Override
    public void inject(FirstAutomationFragment fragment) {
      // Injected inline without a helper method: only the FirstAutomationViewModel.Factory is set,
      // taken from the provider built inline in initialize5.
      FirstAutomationFragment_MembersInjector.injectViewModelFactory(fragment, firstAutomationFactoryProvider.get());
    }

    @Override
    public void inject(SelectSnippetFragment fragment) {
      injectSelectSnippetFragment(fragment);
    }

    @Override
    public void inject(SearchMessagesFragment fragment) {
      injectSearchMessagesFragment(fragment);
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    @Override
    public void inject(ChannelsFragment fragment) {
      injectChannelsFragment(fragment);
    }

    @Override
    public void inject(ShopifyFragment fragment) {
      injectShopifyFragment(fragment);
    }

    @Override
    public void inject(TagsFragment fragment) {
      injectTagsFragment(fragment);
    }

    @Override
    public void inject(SequencesFragment fragment) {
      injectSequencesFragment(fragment);
    }

    @Override
    public void inject(FieldsFragment fragment) {
      injectFieldsFragment(fragment);
    }

    @Override
    public void inject(EditTagsFragment fragment) {
      injectEditTagsFragment(fragment);
    }

    @Override
    public void inject(EditSequencesFragment fragment) {
      injectEditSequencesFragment(fragment);
    }

    @Override
    public void inject(SearchAudienceFragment fragment) {
      injectSearchAudienceFragment(fragment);
    }

    @Override
    public void inject(MainNavigationFragment fragment) {
      injectMainNavigationFragment(fragment);
    }

    @Override
    public void inject(SelectSmartSegmentFragment fragment) {
      injectSelectSmartSegmentFragment(fragment);
    }

    @Override
    public void inject(BulkActionsMenuBottomSheet bottomSheet) {
      injectBulkActionsMenuBottomSheet(bottomSheet);
    }

    @Override
    public void inject(SelectUserTagFragment fragment) {
      injectSelectUserTagFragment(fragment);
    }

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
    public void inject(FirstAutomationEditMessageFragment firstAutomationEditMessageFragment) {
      injectFirstAutomationEditMessageFragment(firstAutomationEditMessageFragment);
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

    @Override
    public void inject(NorvaTorChooseCampaignFragment norvaTorChooseCampaignFragment) {
      injectNorvaTorChooseCampaignFragment(norvaTorChooseCampaignFragment);
    }

    @Override
    public void inject(ChooseCampaignTypeFragment chooseCampaignTypeFragment) {
      injectChooseCampaignTypeFragment(chooseCampaignTypeFragment);
    }

    /**
     * Sets the NavigationActivityHost and LoggedUserScopedActivity members first, then
     * MainActivity's own. Each injection builds a new LogoutViewModelImpl, with its own
     * ClearAllUseCase, and a new ViewModelFactory. The navigation params map and logout observer
     * holder are app-wide memoized objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, appComponentImpl.provideNavigationParamsContextProvider.get());
      LoggedUserScopedActivity_MembersInjector.injectLogoutViewModel(instance, appComponentImpl.logoutViewModelImpl());
      LoggedUserScopedActivity_MembersInjector.injectLogoutObserverHolder(instance, appComponentImpl.provideLogoutObserverHolderProvider.get());
      MainActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      MainActivity_MembersInjector.injectUserPrefs(instance, appComponentImpl.userPrefs());
      return instance;
    }

    /**
     * MainFragment gets a fresh ViewModelFactory over this component's map, so its view models
     * come from user-scope providers. Prefs come from a direct module call on each injection.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      MainFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      MainFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Three factories are set: the map-based one for MainViewModel, factoryProvider for the live
     * chat host view model, and factoryProvider3 for the conversation list.
     */
    private LiveChatHostFragment injectLiveChatHostFragment(LiveChatHostFragment instance) {
      LiveChatHostFragment_MembersInjector.injectAppPrefs(instance, appComponentImpl.appPrefs());
      LiveChatHostFragment_MembersInjector.injectMainViewModelFactory(instance, viewModelFactory());
      LiveChatHostFragment_MembersInjector.injectLiveChatHostViewModelFactory(instance, factoryProvider.get());
      LiveChatHostFragment_MembersInjector.injectConversationListViewModelFactory(instance, factoryProvider3.get());
      return instance;
    }

    private SignOutDialogFragment injectSignOutDialogFragment(SignOutDialogFragment instance) {
      // In this component the dialog's factory can build every user-scope view model, unlike the
      // three-entry factory the parent's overload supplies.
      SignOutDialogFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private TabbedConversationFragment injectTabbedConversationFragment(TabbedConversationFragment instance) {
      TabbedConversationFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }





    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      // Prefs come from appComponentImpl.userPrefs(), a direct module call made again on each
      // injection rather than a cached provider.
      ConversationFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      // The dispatcher given as the push dismisser is the same memoized instance the conversation
      // list and notification settings receive.
      ConversationFragment_MembersInjector.injectPushMessageDismisser(instance, appComponentImpl.pushMessageDispatcherProvider.get());
      ConversationFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      // factoryProvider5 supplies the ConversationViewModel.Factory wired in initialize5.
      ConversationFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider5.get());
      return instance;
    }

    private AudienceFragment injectAudienceFragment(AudienceFragment instance) {
      // Both analytics objects are memoized app-wide, so every audience fragment shares them. The
      // view model factory is new per injection.
      AudienceFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      AudienceFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      AudienceFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      AudienceFragment_MembersInjector.injectMarketingAnalytics(instance, appComponentImpl.provideMarketingAnalyticsProvider.get());
      return instance;
    }

    private SelectFlowFragment injectSelectFlowFragment(SelectFlowFragment instance) {
      SelectFlowFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
      // factoryProvider6 supplies the flow picker's view model factory. The fragment's prefs come
      // from a direct module call.
      SelectFlowFragment_MembersInjector.injectFactory(instance, factoryProvider6.get());
      return instance;
    }

    private SelectSnippetFragment injectSelectSnippetFragment(SelectSnippetFragment instance) {
      // factoryProvider7 here is this component's snippet factory, not the parent's labels factory
      // of the same name.
      SelectSnippetFragment_MembersInjector.injectFactory(instance, factoryProvider7.get());
      return instance;
    }

    private SearchMessagesFragment injectSearchMessagesFragment(SearchMessagesFragment instance) {
      SearchMessagesFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      SearchMessagesFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      UserProfileFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private ChannelsFragment injectChannelsFragment(ChannelsFragment instance) {
      ChannelsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ShopifyFragment injectShopifyFragment(ShopifyFragment instance) {
      ShopifyFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

        private EditKeywordFragment injectEditKeywordFragment(EditKeywordFragment instance) {
            EditKeywordFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            EditKeywordFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private LiveChatSettingsFragment injectLiveChatSettingsFragment(LiveChatSettingsFragment instance) {
            LiveChatSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            // Live chat settings gets both the map-based factory and the dedicated settings
            // factory from factoryProvider9.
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
         * StoriesActivity receives only the NavigationActivityHost and LoggedUserScopedActivity
         * members. Unlike MainActivity it gets no view model factory or user prefs.
         */
        private StoriesActivity injectStoriesActivity(StoriesActivity instance) {
            NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, appComponentImpl.provideNavigationParamsContextProvider.get());
            LoggedUserScopedActivity_MembersInjector.injectLogoutViewModel(instance, appComponentImpl.logoutViewModelImpl());
            LoggedUserScopedActivity_MembersInjector.injectLogoutObserverHolder(instance, appComponentImpl.provideLogoutObserverHolderProvider.get());
            return instance;
        }

        private StoryFragment injectStoryFragment(StoryFragment instance) {
            StoryFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            // Besides its factory, the story fragment receives the parent's memoized
            // process-lifecycle coroutine scope.
            StoryFragment_MembersInjector.injectAppScope(instance, appComponentImpl.provideProcessLifecycleCoroutineScopeProvider.get());
            return instance;
        }

        private ConfirmChannelReplaceFragment injectConfirmChannelReplaceFragment(
                ConfirmChannelReplaceFragment instance) {
            ConfirmChannelReplaceFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private SelectTemplateFragment injectSelectTemplateFragment(SelectTemplateFragment instance) {
            // The template picker uses factoryProvider17 and never the map-based factory.
            SelectTemplateFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider17.get());
            SelectTemplateFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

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

        private HowToUseSmartSegmentsFragment injectHowToUseSmartSegmentsFragment(
                HowToUseSmartSegmentsFragment instance) {
            HowToUseSmartSegmentsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        private DevSettingsFragment injectDevSettingsFragment(DevSettingsFragment instance) {
            DevSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private EditKeywordFragmentV2 injectEditKeywordFragmentV2(EditKeywordFragmentV2 instance) {
            // Only the keyword v2 factory from factoryProvider18 is set. The first keyword editor
            // uses the map-based factory instead.
            EditKeywordFragmentV2_MembersInjector.injectFactory(instance, factoryProvider18.get());
            return instance;
        }

        private FirstAutomationEditMessageFragment injectFirstAutomationEditMessageFragment(FirstAutomationEditMessageFragment instance) {
            // Uses the factory wired at the end of initialize8 from analytics alone.
            FirstAutomationEditMessageFragment_MembersInjector.injectFactory(instance, firstAutomationEditMessageFactoryProvider.get());
            return instance;
        }

        private SelectUserSequenceFragment injectSelectUserSequenceFragment(SelectUserSequenceFragment instance) {
            SelectUserSequenceFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            SelectUserSequenceFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        /**
         * MessageListFragment gets two factories: factoryProvider15 for the message list view
         * model, and the map-based one under the conversation view model name. The audio media
         * source is memoized app-wide.
         */
        private MessageListFragment injectMessageListFragment(MessageListFragment instance) {
            MessageListFragment_MembersInjector.injectMediaSource(instance, appComponentImpl.provideMediaSourceProvider.get());
            MessageListFragment_MembersInjector.injectFactory(instance, factoryProvider15.get());
            MessageListFragment_MembersInjector.injectConversationViewModelFactory(instance, viewModelFactory());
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
         * Two factories again: the map-based one and factoryProvider16. The installation checker
         * is the same memoized object given to ConnectedChannelsViewModel.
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
         * The first automation list gets the map-based factory as its main view model factory,
         * plus factoryProvider20 for its own view model.
         */
        private AutomationListFragment injectAutomationListFragment(AutomationListFragment instance) {
            AutomationListFragment_MembersInjector.injectMainViewModelFactory(instance, viewModelFactory());
            AutomationListFragment_MembersInjector.injectAutomationListViewModelFactory(instance, factoryProvider20.get());
            AutomationListFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        private NotificationsSettingsFragment injectNotificationsSettingsFragment(
                NotificationsSettingsFragment instance) {
            // Notification settings gets only its dedicated factory, factoryProvider8 of this
            // component.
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
            // The templates list uses factoryProvider21, built from the combined templates use
            // case shared with the promo screen.
            TemplatesListFragment_MembersInjector.injectFactory(instance, factoryProvider21.get());
            TemplatesListFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

        private AutomationHostFragment injectAutomationHostFragment(AutomationHostFragment instance) {
            // The automation host uses factoryProvider19, whose view model reads the unscoped
            // token provider.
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

        private AssignToManagerDialogFragment injectAssignToManagerDialogFragment(
                AssignToManagerDialogFragment instance) {
            AssignToManagerDialogFragment_MembersInjector.injectPrefs(instance, appComponentImpl.userPrefs());
            // Prefs come from a direct module call, and the view model factory is new per
            // injection.
            AssignToManagerDialogFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private AutomationPromoFragment injectAutomationPromoFragment(AutomationPromoFragment instance) {
            // The promo fragment and VideoPlayerFragment share the parent's memoized ExoPlayer
            // cache.
            AutomationPromoFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider22.get());
            AutomationPromoFragment_MembersInjector.injectVideoCache(instance, appComponentImpl.provideExoPlayerCacheProvider.get());
            return instance;
        }

        private StoryPageFragment injectStoryPageFragment(StoryPageFragment instance) {
            StoryPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
            return instance;
        }

        private ConfirmChannelEditFragment injectConfirmChannelEditFragment(ConfirmChannelEditFragment instance) {
            ConfirmChannelEditFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
            return instance;
        }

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

    private ButtonSettingsFragment injectButtonSettingsFragment(ButtonSettingsFragment instance) {
      ButtonSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private HowToConnectWhatsAppFragment injectHowToConnectWhatsAppFragment(
        HowToConnectWhatsAppFragment instance) {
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
      // Uses factoryProvider23, set in initialize9.
      EditStoryReplyFragment_MembersInjector.injectFactory(instance, factoryProvider23.get());
      return instance;
    }

    private CommentsTriggerFragment injectCommentsTriggerFragment(CommentsTriggerFragment instance) {
      // The comments trigger fragment receives factoryProvider29, which carries the four delegate
      // factories and both validators.
      CommentsTriggerFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider29.get());
      return instance;
    }

    private EditNorvaTorTriggerFragment injectEditNorvaTorTriggerFragment(
        EditNorvaTorTriggerFragment instance) {
      // Uses factoryProvider30, whose view model shares the save use case provider with the save
      // delegate.
      EditNorvaTorTriggerFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider30.get());
      return instance;
    }

    private NorvaTorChooseCampaignFragment injectNorvaTorChooseCampaignFragment(
        NorvaTorChooseCampaignFragment instance) {
      NorvaTorChooseCampaignFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private ChooseCampaignTypeFragment injectChooseCampaignTypeFragment(
        ChooseCampaignTypeFragment instance) {
      ChooseCampaignTypeFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      // Same memoized cache object as AutomationPromoFragment receives.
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
     * Home gets factoryProvider33 for itself, the map-based factory for live chat, and app prefs
     * through a direct module call.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectHomeViewModelFactory(instance, factoryProvider33.get());
      HomeFragment_MembersInjector.injectLiveChatViewModelFactory(instance, viewModelFactory());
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

    private LivechatAiAssistantFragment injectLivechatAiAssistantFragment(
        LivechatAiAssistantFragment instance) {
      LivechatAiAssistantFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      LivechatAiAssistantFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider36.get());
      return instance;
    }

    private ManagerConversationFilterBottomSheet injectManagerConversationFilterBottomSheet(
        ManagerConversationFilterBottomSheet instance) {
      // The manager filter sheet receives factoryProvider37, which shares the memoized
      // conversation filter repository factory with the live chat host.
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
      // Uses factoryProvider43, whose view model gets the covered-area and other-actions validator
      // factories.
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

    private CgtAutomationResultsFragment injectCgtAutomationResultsFragment(
        CgtAutomationResultsFragment instance) {
      // App prefs come from a direct module call, and the view model factory from
      // factoryProvider46.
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

    private AccountQuestionnaireFragment injectAccountQuestionnaireFragment(
        AccountQuestionnaireFragment instance) {
      // The member steps match the parent's overload for the same fragment, except that this
      // ViewModelFactory is built from this component's larger map.
      WebViewPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      WebViewPageFragment_MembersInjector.injectApiEndpointProvider(instance, appComponentImpl.apiEndpointProvider());
      // The token is injected as a provider, not as a resolved value
      WebViewPageFragment_MembersInjector.injectToken(instance, appComponentImpl.provideTokenProvider);
      // provideUserAgent is a static module call, evaluated again on each injection.
      WebViewPageFragment_MembersInjector.injectUserAgent(instance, ApiModule_ProvideUserAgentFactory.provideUserAgent());
      WebViewPageFragment_MembersInjector.injectWebMessageHandler(instance, appComponentImpl.webMessageHandler());
      WebViewPageFragment_MembersInjector.injectDevPrefs(instance, appComponentImpl.devPrefs());
      AccountQuestionnaireFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.provideAnalyticsProvider.get());
      return instance;
    }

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
      SubscriptionsFragment_MembersInjector.injectFactory(instance, factoryProvider53.get());
      return instance;
    }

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
  // App-wide graph built by Factory.create. Its constructor runs ten ordered initialize steps that
  // fill the provider fields below, and child components read those fields later, so every field
  // is set before any child exists. Helpers such as userPrefs(), devPrefs() and appPrefs() call
  // module functions directly on each use instead of going through a cached provider.
  private static final class AppComponentImpl implements AppComponent {

        Provider<AcceptInviteUC> acceptInviteUCProvider;

        Provider<AcceptInviteViewModel> acceptInviteViewModelProvider;

        Provider<ApiStandInterceptor> apiStandInterceptorProvider;

        Provider<AppInstallationCheckerImpl> appInstallationCheckerImplProvider;

        Provider<AppNeedUpdateChecker> appNeedUpdateCheckerProvider;

        /**
         * Held as the concrete factory so initialize5 can wrap it into factoryProvider2, the input
         * of LaunchViewModel.
         */
        AppScopeNavigator_Factory appScopeNavigatorProvider;

        Provider<AppSettingsChecker> appSettingsCheckerProvider;

        /**
         * InstanceFactory wraps the application passed to create; every get returns that same
         * object. The app context is derived from it.
         */
        Provider<EvriLinApplication> applicationProvider;

        Provider<ApproximateLocationRepositoryImpl> approximateLocationRepositoryImplProvider;

        Provider<AskToRateRepositoryImpl> askToRateRepositoryImplProvider;

        Provider<AuthInterceptor> authInterceptorProvider;

        Provider<AutomationActionsRepositoryImpl> automationActionsRepositoryImplProvider;

        Provider<AutomationMetricsRepositoryImpl> automationMetricsRepositoryImplProvider;

        /**
         * Held as the concrete factory and wrapped into factoryProvider8 in initialize10, the last
         * step.
         */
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

    /**
     * Built at the end of initialize6 and wrapped at the start of initialize7, so those two steps
     * must stay in order.
     */
    ConnectFacebookViewModel_Factory connectFacebookViewModelProvider;

        Provider<ConnectInstagramRepositoryImpl> connectInstagramRepositoryImplProvider;

        ConnectInstagramViewModel_Factory connectInstagramViewModelProvider;

        Provider<ConnectTikTokRepositoryImpl> connectTikTokRepositoryImplProvider;

        ConnectTikTokViewModel_Factory connectTikTokViewModelProvider;

        Provider<ConnectivityChecker> connectivityCheckerProvider;

    /**
     * Held as the concrete factory so initialize7 can wrap it into factoryProvider7.
     */
    ConversationLabelsRepositoryImpl_Factory conversationLabelsRepositoryImplProvider;

        Provider<CoreMarketingAnalyticsTracker> coreMarketingAnalyticsTrackerProvider;

        Provider<DebugTracker> debugTrackerProvider;

        Provider<DefaultExceptionHandlerInitializer> defaultExceptionHandlerInitializerProvider;

        Provider<DevSettingsViewModel> devSettingsViewModelProvider;

        Provider<SyvoTroRepositoryImpl> syvoTroRepositoryImplProvider;

        Provider<ExternalDeeplinksHandler> externalDeeplinksHandlerProvider;

        /**
         * SendFileMessageWorker.Factory provider, unscoped. It is the only value in
         * workerFactoryMap.
         */
        Provider<SendFileMessageWorker.Factory> factoryProvider;

        Provider<AppScopeNavigator.Factory> factoryProvider2;

        Provider<LaunchViewModel.Factory> factoryProvider3;

        Provider<ConnectInstagramViewModel.Factory> factoryProvider4;

        Provider<ConnectTikTokViewModel.Factory> factoryProvider5;

        Provider<ConnectFacebookViewModel.Factory> factoryProvider6;

        /**
         * ConversationLabelsRepositoryImpl.Factory. User component code reads it as
         * appComponentImpl.factoryProvider7 for the WebSocket client, live chat host, conversation
         * list, labels menu and AI label feedback.
         */
        Provider<ConversationLabelsRepositoryImpl.Factory> factoryProvider7;

        /**
         * AutomationStarterRepositoryImpl.Factory, set in initialize10 and read only by the user
         * component's NewAutomationViewModel.
         */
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
    /**
     * Memoized credential manager used by ClearAllUseCase in both its provider and method forms.
     */
    Provider<CredentialManager> provideCredentialManagerProvider;

    LaunchViewModel_Factory launchViewModelProvider;

    Provider<Set<ExternalDeeplinkHandler>> setOfExternalDeeplinkHandlerProvider;

    /**
     * Memoized map of Parcelable navigation params. The same map goes to every
     * NavigationActivityHost-based injection in this and both child components.
     */
    Provider<Map<String, Parcelable>> provideNavigationParamsContextProvider;

        Provider<NavigationResultStore> provideNavigationResultStoreProvider;

    /**
     * Unscoped: each get calls the module with the app context and the memoized remote config.
     */
    Provider<FeatureToggles> provideFeatureTogglesProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<ConfigPrefs> provideConfigPrefsProvider;

    Provider<ApiEndpointProvider> provideApiEndpointProvider;

        Provider<Moshi> provideMoshiProvider;

    /**
     * Used only for the SyvoTro Retrofit converter and repository; the main Retrofit converts with
     * Moshi.
     */
    Provider<Gson> provideGsonProvider;

    /**
     * Client for image loading, carrying only the Coil auth interceptor.
     */
    Provider<OkHttpClient> provideCoilOkHttpClientProvider;

    Provider<ImageLoader> provideCoilImageLoaderProvider;

    Provider<RefreshConfigUC> refreshConfigUCProvider;

    /**
     * Three REST-style clients: the main one, the file client with only logging, and a
     * long-timeout one with the same six interceptors as the main client.
     */
    Provider<OkHttpClient> provideRestOkHttpClientProvider;

    Provider<OkHttpClient> provideFileOkHttpClientProvider;

    Provider<OkHttpClient> provideLongTimeoutRestOkHttpClientProvider;

    /**
     * Unscoped, like devPrefs(): each get calls the module again with the context and process
     * scope.
     */
    Provider<DevPrefs> provideDevPrefsProvider;

    /**
     * Memoized executor from which both the database and the database dispatcher are built.
     */
    Provider<Executor> provideDatabaseExecutorProvider;

    Provider<CoroutineDispatcher> provideDatabaseDispatcherProvider;

    /**
     * Unscoped app prefs provider. appPrefs() is the direct-call form used by injectors.
     */
    Provider<AppPrefs> provideAppPrefsProvider;

    Provider<Context> provideAppContextProvider;

        Provider<PushMessageDispatcher> pushMessageDispatcherProvider;

    Provider<LoadBrazeTokenUC> loadBrazeTokenUCProvider;

        Provider<SavePushTokenUC> savePushTokenUCProvider;

    Provider<Retrofit> provideRetrofitProvider;

    /**
     * Second Retrofit, on the main endpoint and client but with the Gson converter. Only the
     * SyvoTro API is built from it.
     */
    Provider<Retrofit> provideRetrofitProvider2;

    Provider<Retrofit> provideLongTimeoutRetrofitProvider;

    /**
     * Memoized database. Every DAO provider asks it for its DAO on each get.
     */
    Provider<AppDatabase> provideDatabaseProvider;

    Provider<LifecycleOwner> provideProcessLifecycleOwnerProvider;

        /**
         * Memoized scope derived from the process lifecycle owner. Many singletons and injected
         * screens receive this same scope.
         */
        Provider<CoroutineScope> provideProcessLifecycleCoroutineScopeProvider;

    Provider<CoroutineDispatcher> provideApiDispatcherProvider;

    Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    Provider<CoroutineDispatcher> provideAnalyticsDispatcherProvider;

    Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * Unscoped string provider; each get recomputes the token from user and dev prefs. The auth
     * and Coil interceptors, the automation host and list view models, and the web fragments all
     * take this provider.
     */
    Provider<String> provideTokenProvider;

    Provider<MessageSendDataDao> provideMessageSendDataDaoProvider;

    Provider<ApproximateLocationRepository> provideUserApproximateLocationRepositoryProvider;

    Provider<WorkManager> provideWorkManagerProvider;

    Provider<UsersDao> provideUsersDaoProvider;

    Provider<DeviceIdProvider> provideDeviceIdProvider;

    Provider<IpAddressProvider> ipAddressProvider;

        /**
         * Memoized marketing analytics built from the core tracker and the Braze integration.
         */
        Provider<MarketingAnalytics> provideMarketingAnalyticsProvider;

    Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

    Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    Provider<FirebaseTracker> provideFirebaseTrackerProvider;

    Provider<EvriLinTracker> provideEvriLinTrackerProvider;

        /**
         * Memoized Analytics combining three trackers; almost every view model and screen gets
         * this one instance.
         */
        Provider<Analytics> provideAnalyticsProvider;

    Provider<AnalyticsApi> provideAnalyticsApiProvider;

    Provider<SearchUsedRepository> searchUsedRepositoryProvider;

    Provider<CoroutineDispatcher> providePushOpDispatcherProvider;

    Provider<PushTokenSyncInitializer> pushTokenSyncInitializerProvider;

    Provider<Geocoder> provideGeocoderProvider;

    Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    Provider<NotificationsPermissionContext> notificationsPermissionContextProvider;

    Provider<LogoutInterceptor> logoutInterceptorProvider;

    Provider<LogoutUseCase> logoutUseCaseProvider;

    Provider<Converter.Factory> provideRetrofitConverterFactoryProvider;

    Provider<Converter.Factory> provideRetrofitConverterFactoryProvider2;

    Provider<SettingsApi> provideSettingsApiProvider;

    /**
     * Unscoped. Each get calls the module with the app context, and a few consumers receive it
     * raw-cast to another parameter type.
     */
    Provider<UserPrefs> provideUserPrefsProvider;

        /**
         * Memoized holder shared by the logout interceptor, DevSettingsViewModel and every
         * logged-in activity injection.
         */
        Provider<LogoutObserverHolder> provideLogoutObserverHolderProvider;

    Provider<LogoutViewModelImpl> logoutViewModelImplProvider;

    Provider<SnippetApi> provideSnippetApiProvider;

    Provider<SnippetRepository> snippetRepositoryProvider;

    Provider<TagsRepository> provideTagsRepositoryProvider;

    Provider<ConfigApi> provideConfigApiProvider;

    Provider<UserApi> provideUserApiProvider;

    /**
     * Unscoped app-level local store that feeds only the conversation labels repository. It is
     * separate from the user component's field of the same name.
     */
    Provider<PageLocalStore> pageLocalStoreProvider;

    Provider<DashboardApi> provideDashboardApiProvider;

    Provider<TagsApi> provideTagsApiProvider;

    /**
     * Unscoped remote store built from ten APIs, the app context and the API dispatcher. Each get
     * creates a new PageRemoteStore, though the APIs themselves are memoized.
     */
    Provider<PageRemoteStore> pageRemoteStoreProvider;

    Provider<ConnectedChannelsApi> provideConnectedChannelsApiProvider;

    Provider<PagesLocalStore> pagesLocalStoreProvider;

    Provider<PagesRemoteStore> pagesRemoteStoreProvider;

    /**
     * Memoized pages repository. It backs ObservePagesUC, the audience-info check, pro status and
     * the connect view models.
     */
    Provider<PagesRepository> pagesRepositoryProvider;

    Provider<AudienceApi> provideAudienceApiProvider;

    Provider<SmartSegmentApi> provideSmartSegmentApiProvider;

    Provider<CustomFieldsApi> provideCustomFieldsApiProvider;

    Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    Provider<LocationRepository> provideAddressRepositoryProvider;

    Provider<RecentLocationsDao> provideRecentLocationsDaoProvider;

    Provider<PlacesClient> providePlacesClientProvider;

    Provider<AuthApi> provideAuthApiProvider;

    Provider<IntercomIntegration> intercomIntegrationProvider;

        Provider<FbAuthManager> provideFbAuthManagerProvider;

    Provider<SignInWithFbUc> signInWithFbUcProvider;

        Provider<InstagramOAuthResultHolder> instagramOAuthResultHolderProvider;

    Provider<SignInWithFacebookDelegateFactoryImpl> signInWithFacebookDelegateFactoryImplProvider;

    Provider<SignOutViewModel> signOutViewModelProvider;

    Provider<ScheduledMessagesApi> provideScheduledMessagesApiProvider;

    Provider<ScheduledMessagesRepository> scheduledMessagesRepositoryProvider;

    Provider<SignInWithFacebookDelegateFactory> provideSignInWithFacebookDelegateFactoryProvider;

    Provider<ConnectInstagramApi> provideConnectInstagramApiProvider;

    Provider<ConnectInstagramRepository> provideConnectInstagramRepositoryProvider;

    Provider<ConnectFacebookApi> provideConnectFacebookApiProvider;

    Provider<ConnectFacebookRepositoryFactory> provideConnectFacebookRepositoryFactoryProvider;

    Provider<ConnectTikTokApi> provideConnectTikTokApiProvider;

    Provider<ConnectTikTokRepository> provideConnectTikTokRepositoryProvider;

    Provider<ConversationLabelsApi> provideLabelsApiProvider;

    Provider<ConversationLabelsDao> provideLabelsDaoProvider;

    Provider<ObserveMyIdUC> observeMyIdUCProvider;

    Provider<LabelAssignmentFinishedFlow> provideLabelAssignmentFinishedFlowProvider;

    Provider<LiveChatApi> provideConversationsApiProvider;

    Provider<StoryApi> provideStoriesApiProvider;

    Provider<FileRepository> provideFileRepositoryProvider;

    Provider<StoriesRepositoryImpl> storiesRepositoryImplProvider;

    Provider<StoriesRepository> provideStoriesRepositoryProvider;

    Provider<SeenStoriesContext> seenStoriesContextProvider;

    Provider<Cache> provideExoPlayerCacheProvider;

    Provider<AudioMediaSource> provideMediaSourceProvider;

    Provider<HomeApi> provideHomeApiProvider;

    Provider<InfoItemsRepository> provideInfoItemsRepositoryProvider;

    Provider<AutomationApi> provideAutomationApiProvider;

    Provider<BillingIapApi> provideBillingIapApiProvider;

    Provider<SubscriberApi> provideSubscriberApiProvider;

    Provider<KeywordApi> provideKeywordApiProvider;

    Provider<FennoZaApi> provideFennoZaApiProvider;

    Provider<StoryReplyApi> provideStoryReplyApiProvider;

    Provider<DefaultReplyApi> provideDefaultReplyApiProvider;

    Provider<WidgetApi> provideWidgetApiProvider;

    /**
     * Typed IceBreakersApi. Every LanviNia and conversation-starter use case, and
     * save-and-publish, reads this memoized API.
     */
    Provider<IceBreakersApi> provideLanviNiaApiProvider;

    Provider<SmsPricingLocalRepository> smsPricingLocalRepositoryProvider;

    Provider<SyvoTroApi> provideSyvoTroApiProvider;

    /**
     * The field name says "easy automation" while the type is SyvoTroRepository.
     */
    Provider<SyvoTroRepository> provideEasyAutomationRepositoryProvider;

    Provider<BasicAutomationsApi> provideBasicAutomationsApiProvider;

    Provider<AutomationListApi> provideAutomationListApiProvider;

    Provider<AutomationActionsApi> provideAutomationActionsApiProvider;

    Provider<AutomationsListDao> provideAutomationsListDaoProvider;

    Provider<AutomationStarterApi> provideAutomationStarterApiProvider;

    /**
     * Unscoped; HomeViewModel receives it raw-cast.
     */
    Provider<RecentAutomationsRepositoryFactoryImpl> recentAutomationsRepositoryFactoryImplProvider;

    Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider;

    Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider;

    Provider<NeedUpdateRepository> needUpdateRepositoryProvider;

    Provider<NeedUpdateUC> needUpdateUCProvider;

    Provider<UpdateScreenApi> provideUpdateScreenApiProvider;

    Provider<AttachApi> provideAttachApiProvider;

    /**
     * Fifteen handler fields below share the type ExternalDeeplinkHandler, so the compiler cannot
     * tell them apart. A handler added only as a field here is not part of the Set above unless it
     * is also bound into that Set.
     */
    Provider<ExternalDeeplinkHandler> provideLiveChatConversationDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideHomeDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideContactsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideSettingsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationQuickCampaignDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideStoriesDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAcceptInviteDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideLiveChatDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationTemplatesDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideGoToMobileAppDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideSyvoTroCgtDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideNotifyAdminDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideAutomationResultsDeeplinkHandlerProvider;

    Provider<ExternalDeeplinkHandler> provideDevSettingsDeeplinkHandlerProvider;

    Provider<InvitationApi> provideInvitationApiProvider;

    Provider<SequenceApi> provideSequencesApiProvider;

    Provider<FlowApi> provideFlowsApiProvider;

    Provider<SelfServeSegmentApi> provideSelfServeSegmentApiProvider;

    Provider<AiAssistantApi> provideAiAssistantApiProvider;

    Provider<SendingMessagesRepositoryImpl> sendingMessagesRepositoryImplProvider;

    /**
     * Memoized interface view of the sending-messages repository, shared by the file worker, the
     * file-send repository and SendMessagesUC.
     */
    Provider<SendingMessagesRepository> provideSendingMessagesRepositoryProvider;

    Provider<SendFileMessageRepositoryImpl> sendFileMessageRepositoryImplProvider;

    /**
     * Memoized file-send repository built on WorkManager.
     */
    Provider<SendFileMessageRepository> provideSendFileMessageRepositoryProvider;

    Provider<RecentsDao> provideRecentsDaoProvider;

    /**
     * Intercom and Clarity are exposed as memoized UserScopedIntegration providers. Braze keeps
     * its own type because marketing analytics also needs it.
     */
    Provider<UserScopedIntegration> provideIntercomIntegrationProvider;

    Provider<UserScopedIntegration> provideClarityIntegrationProvider;

    Provider<BrazeApi> provideBrazeApiProvider;

    Provider<AutomationMetricsApi> provideAutomationResultsApiProvider;

    Provider<StrictModeInitializer> strictModeInitializerProvider;

    Provider<SyncPushTokenUC> syncPushTokenUCProvider;

        Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider;

    Provider<TimberInitializer> timberInitializerProvider;

    Provider<UpdateSelfProfileUc> updateSelfProfileUcProvider;
    /**
     * Unscoped; the main and long-timeout clients each receive their own UserAgentInterceptor.
     */
    Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Runs the ten initialize steps in order. All five parameters go to every step, but only
     * initialize5 reads the four deeplink modules and only initialize reads the application.
     */
    AppComponentImpl(
        AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        EvriLinApplication applicationParam) {

      // initialize must run first: it creates the application provider, context, database, prefs,
      // interceptors and main Retrofit that later steps build on.
      initialize(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize2(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize3(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize4(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize5(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize6(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      // initialize7 wraps connectFacebookViewModelProvider from initialize6 on its first line.
      initialize7(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize8(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      initialize9(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
      // initialize10 needs provideAutomationStarterApiProvider from the end of initialize9.
      initialize10(storiesDeeplinkModuleParam, liveChatDeeplinkModuleParam, automationsDeeplinkModuleParam, mainDeeplinkModuleParam,applicationParam);
    }

    /**
     * A direct module call each time, not memoized. debugTracker, waitForDebuggerInitializer,
     * apiEndpointProvider and the web fragment injections each trigger their own call.
     */
    DevPrefs devPrefs() {
      return PrefsModule_ProvideDevPrefsFactory.provideDevPrefs(provideAppContextProvider.get(), provideProcessLifecycleCoroutineScopeProvider.get());
    }

    /**
     * Built with new for the health metrics initializer. The debugTrackerProvider field used by
     * analytics is a separate unscoped factory, so the two are different DebugTracker objects.
     */
    DebugTracker debugTracker() {
      return new DebugTracker(provideAppContextProvider.get(), devPrefs());
    }

    HealthMetricsTrackersInitializer healthMetricsTrackersInitializer() {
      return new HealthMetricsTrackersInitializer(debugTracker());
    }

    WaitForDebuggerInitializer waitForDebuggerInitializer() {
      return new WaitForDebuggerInitializer(devPrefs());
    }

    /**
     * Wraps the memoized image loader, so the initializer and any other reader share one loader.
     */
    CoilInitializer coilInitializer() {
      return new CoilInitializer(provideCoilImageLoaderProvider.get());
    }

    UserPrefs userPrefs() {
      return PrefsModule_ProvideUserPrefsFactory.provideUserPrefs(provideAppContextProvider.get());
    }

    /**
     * Intercom, Braze and Clarity integrations, all memoized, so each call yields a set of the
     * same three objects. ImmutableSet.of keeps this order, drops any element equal to an earlier
     * one and throws NullPointerException on null.
     */
    Set<UserScopedIntegration> setOfUserScopedIntegration() {
      return ImmutableSet.<UserScopedIntegration>of(provideIntercomIntegrationProvider.get(), brazeIntegrationProvider.get(), provideClarityIntegrationProvider.get());
    }

    /**
     * userPrefs() is evaluated once per parameter, so the initializer's two prefs arguments come
     * from two module calls.
     */
    UserScopedIntegrationsInitializer userScopedIntegrationsInitializer() {
      return new UserScopedIntegrationsInitializer(userPrefs(), userPrefs(), setOfUserScopedIntegration(), provideProcessLifecycleCoroutineScopeProvider.get());
    }

    /**
     * Builds an update-profile use case just for SelfProfileInitializer; sign-in use cases use the
     * separate unscoped updateSelfProfileUcProvider.
     */
    UpdateSelfProfileUc updateSelfProfileUc() {
      return new UpdateSelfProfileUc(provideUserApiProvider.get(), userPrefs(), provideIoDispatcherProvider.get());
    }

    SelfProfileInitializer selfProfileInitializer() {
      return new SelfProfileInitializer(provideProcessLifecycleCoroutineScopeProvider.get(), updateSelfProfileUc());
    }

    /**
     * Seventeen initializers in this iteration order. Ten come from memoized providers, and seven
     * are created during the call: local toggles, health metrics, wait-for-debugger, Places, Coil,
     * user-scoped integrations and self profile. Each call builds those seven again.
     */
    Set<AppInitializer> setOfAppInitializer() {
      return ImmutableSet.<AppInitializer>of(AppModule_AppInitializersModule_Companion_ProviderLocalTogglesInitializerFactory.providerLocalTogglesInitializer(), timberInitializerProvider.get(), strictModeInitializerProvider.get(), foregroundCheckerProvider.get(), appNeedUpdateCheckerProvider.get(), appSettingsCheckerProvider.get(), connectivityCheckerProvider.get(), fbSdkInitializerProvider.get(), pushTokenSyncInitializerProvider.get(), defaultExceptionHandlerInitializerProvider.get(), firebaseRemoteConfigInitializerProvider.get(), healthMetricsTrackersInitializer(), waitForDebuggerInitializer(), new PlacesInitializer(), coilInitializer(), userScopedIntegrationsInitializer(), selfProfileInitializer());
    }

    AppInitializers appInitializers() {
      // Called from injectEvriLinApplication, so the initializer set is assembled when the
      // application is injected.
      return new AppInitializers(setOfAppInitializer());
    }

    EvrilinWorkerFactory evrilinWorkerFactory() {
      // Wraps workerFactoryMap(), which maps SendFileMessageWorker to its factory provider.
      return new EvrilinWorkerFactory(workerFactoryMap());
    }

    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Only three app-level view models: dev settings, sign-out and accept-invite. Screens
      // injected here cannot get user-scope view models from this factory.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(DevSettingsViewModel.class, ((Provider) devSettingsViewModelProvider), SignOutViewModel.class, ((Provider) signOutViewModelProvider), AcceptInviteViewModel.class, ((Provider) acceptInviteViewModelProvider));
    }

    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    ClearAllUseCase clearAllUseCase() {
      // A new ClearAllUseCase per call, from prefs, the memoized database, Facebook auth manager,
      // credential manager, push dispatcher and database dispatcher. It mirrors
      // clearAllUseCaseProvider's inputs but is a separate object.
      return new ClearAllUseCase(userPrefs(), provideDatabaseProvider.get(), provideFbAuthManagerProvider.get(), provideCredentialManagerProvider.get(), pushMessageDispatcherProvider.get(), provideDatabaseDispatcherProvider.get());
    }

    LogoutViewModelImpl logoutViewModelImpl() {
      // Fresh per call, so each logged-in activity injection gets its own LogoutViewModelImpl and
      // ClearAllUseCase.
      return new LogoutViewModelImpl(clearAllUseCase(), provideAnalyticsProvider.get(), userPrefs(), provideProcessLifecycleCoroutineScopeProvider.get());
    }

    ApiEndpointProvider apiEndpointProvider() {
      // Computed from a fresh devPrefs() each call. provideApiEndpointProvider is the provider
      // form that Retrofit and the interceptors use.
      return ApiModule_ProvideApiEndpointFactory.provideApiEndpoint(devPrefs());
    }

    WebMessageParser webMessageParser() {
      return new WebMessageParser(provideIoDispatcherProvider.get(), provideMoshiProvider.get());
    }

    WebMessageHandler webMessageHandler() {
      // A new handler and parser per call, using the memoized IO dispatcher and Moshi.
      return new WebMessageHandler(webMessageParser());
    }

    AppPrefs appPrefs() {
      return PrefsModule_ProvideAppPrefsFactory.provideAppPrefs(provideAppContextProvider.get());
    }

    AutomationMetricsApi automationMetricsApi() {
      // Builds an AutomationMetricsApi from the memoized main Retrofit on each call. TaltaRo
      // screens use this method, while provideAutomationResultsApiProvider is an unscoped provider
      // form of the same module function.
      return ApiModule_ProvideAutomationResultsApiFactory.provideAutomationResultsApi(provideRetrofitProvider.get());
    }

    /**
     * First app step. It wires the application and context, the database and its dispatcher, the
     * message-sending repository, the process lifecycle and scope, prefs and token, the
     * interceptors, the main OkHttp client and the Moshi-based Retrofit.
     */
    private void initialize(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(applicationProvider));
      this.provideNotificationManagerCompatProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerCompatFactory.create(provideAppContextProvider));
      this.provideDatabaseExecutorProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseExecutorFactory.create());
      this.provideMoshiProvider = DoubleCheck.provider(ApiModule_ProvideMoshiFactory.create());
      // Memoized database built with its own executor and Moshi, so every DAO factory below reads
      // the same AppDatabase.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideAppContextProvider, provideDatabaseExecutorProvider, provideMoshiProvider));
      // DAO providers are unscoped; each get asks the memoized database for the DAO again.
      this.provideMessageSendDataDaoProvider = DatabaseDaoModule_ProvideMessageSendDataDaoFactory.create(provideDatabaseProvider);
      this.provideDatabaseDispatcherProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseDispatcherFactory.create(provideDatabaseExecutorProvider));
      this.sendingMessagesRepositoryImplProvider = SendingMessagesRepositoryImpl_Factory.create(provideDatabaseProvider, provideMessageSendDataDaoProvider, provideDatabaseDispatcherProvider);
      // Raw cast from the implementation provider to the interface type, memoized so the file
      // worker, the file-send repository and SendMessagesUC share one repository.
      this.provideSendingMessagesRepositoryProvider = DoubleCheck.provider((Provider) sendingMessagesRepositoryImplProvider);
      this.provideProcessLifecycleOwnerProvider = DoubleCheck.provider(AppModule_ProvideProcessLifecycleOwnerFactory.create());
      this.provideProcessLifecycleCoroutineScopeProvider = DoubleCheck.provider(AppModule_ProvideProcessLifecycleCoroutineScopeFactory.create(provideProcessLifecycleOwnerProvider));
      this.provideDevPrefsProvider = PrefsModule_ProvideDevPrefsFactory.create(provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider);
      this.provideApiEndpointProvider = ApiModule_ProvideApiEndpointFactory.create(provideDevPrefsProvider);
      this.provideUserPrefsProvider = PrefsModule_ProvideUserPrefsFactory.create(provideAppContextProvider);
      // The token depends on both user and dev prefs and is unscoped, so each get recomputes it.
      this.provideTokenProvider = PrefsModule_ProvideTokenFactory.create(provideUserPrefsProvider, provideDevPrefsProvider);
      // Memoized auth interceptor, shared by the main and long-timeout clients.
      this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptor_Factory.create(provideTokenProvider));
      this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(ApiModule_ProvideUserAgentFactory.create());
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideHttpLoggingInterceptorFactory.create());
      this.provideLogoutObserverHolderProvider = DoubleCheck.provider(ApiModule_ProvideLogoutObserverHolderFactory.create());
      this.logoutInterceptorProvider = DoubleCheck.provider(LogoutInterceptor_Factory.create(provideLogoutObserverHolderProvider));
      // Unscoped; the main and long-timeout clients each get their own ApiStandInterceptor built
      // from the endpoint provider.
      this.apiStandInterceptorProvider = ApiStandInterceptor_Factory.create(provideApiEndpointProvider);
      // Six interceptors in this order: auth, user agent, logging, logout, API stand, and
      // accept-language created inline. The long-timeout client in initialize9 receives the same
      // list.
      this.provideRestOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideRestOkHttpClientFactory.create(authInterceptorProvider, userAgentInterceptorProvider, provideHttpLoggingInterceptorProvider, logoutInterceptorProvider, apiStandInterceptorProvider, AcceptLanguageInterceptor_Factory.create()));
      this.provideRetrofitConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitConverterFactoryFactory.create(provideMoshiProvider));
      // Main Retrofit; nearly every API in the following steps is created from it.
      this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(provideApiEndpointProvider, provideRestOkHttpClientProvider, provideRetrofitConverterFactoryProvider));
    }

    /**
     * Second app step. It wires the REST APIs on the main Retrofit, the page remote store, file
     * download and repository, the file-message worker factory, logging with Crashlytics, strict
     * mode, foreground checking and the update check.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(provideRetrofitProvider));
      this.provideConversationsApiProvider = DoubleCheck.provider(ApiModule_ProvideConversationsApiFactory.create(provideRetrofitProvider));
      this.provideSubscriberApiProvider = DoubleCheck.provider(ApiModule_ProvideSubscriberApiFactory.create(provideRetrofitProvider));
      this.provideAttachApiProvider = DoubleCheck.provider(ApiModule_ProvideAttachApiFactory.create(provideRetrofitProvider));
      this.provideSettingsApiProvider = DoubleCheck.provider(ApiModule_ProvideSettingsApiFactory.create(provideRetrofitProvider));
      this.provideSequencesApiProvider = DoubleCheck.provider(ApiModule_ProvideSequencesApiFactory.create(provideRetrofitProvider));
      this.provideAudienceApiProvider = DoubleCheck.provider(ApiModule_ProvideAudienceApiFactory.create(provideRetrofitProvider));
      this.provideSmartSegmentApiProvider = DoubleCheck.provider(ApiModule_ProvideSmartSegmentApiFactory.create(provideRetrofitProvider));
      this.provideCustomFieldsApiProvider = DoubleCheck.provider(ApiModule_ProvideCustomFieldsApiFactory.create(provideRetrofitProvider));
      this.provideConnectedChannelsApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectedChannelsApiFactory.create(provideRetrofitProvider));
      // One memoized dispatcher for API work, passed to most repositories and use cases in all
      // components.
      this.provideApiDispatcherProvider = DoubleCheck.provider(ApiModule_ProvideApiDispatcherFactory.create());
      this.pageRemoteStoreProvider = PageRemoteStore_Factory.create(provideAppContextProvider, provideUserApiProvider, provideConversationsApiProvider, provideSubscriberApiProvider, provideAttachApiProvider, provideSettingsApiProvider, provideSequencesApiProvider, provideAudienceApiProvider, provideSmartSegmentApiProvider, provideCustomFieldsApiProvider, provideConnectedChannelsApiProvider, provideApiDispatcherProvider);
      // File downloads use a separate client with only the logging interceptor, so they carry none
      // of the auth or logout interceptors.
      this.provideFileOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideFileOkHttpClientFactory.create(provideHttpLoggingInterceptorProvider));
      this.fileDownloaderProvider = FileDownloader_Factory.create(provideAppContextProvider, provideFileOkHttpClientProvider);
      this.fileRepositoryImplProvider = FileRepositoryImpl_Factory.create(provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider, pageRemoteStoreProvider, fileDownloaderProvider);
      // Memoized file repository, raw-cast to its interface and shared by the worker factory and
      // MessageListViewModel.
      this.provideFileRepositoryProvider = DoubleCheck.provider((Provider) fileRepositoryImplProvider);
      // Unscoped provider of the worker's factory. workerFactoryMap exposes it for
      // SendFileMessageWorker.
      this.factoryProvider = SendFileMessageWorker_Factory_Factory.create(provideNotificationManagerCompatProvider, provideSendingMessagesRepositoryProvider, provideFileRepositoryProvider, pageRemoteStoreProvider);
      this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseCrashlyticsFactory.create());
      this.timberInitializerProvider = DoubleCheck.provider(TimberInitializer_Factory.create((Provider) provideUserPrefsProvider, provideFirebaseCrashlyticsProvider));
      this.strictModeInitializerProvider = DoubleCheck.provider(StrictModeInitializer_Factory.create());
      this.foregroundCheckerProvider = DoubleCheck.provider(ForegroundChecker_Factory.create(provideProcessLifecycleOwnerProvider));
      this.provideUpdateScreenApiProvider = DoubleCheck.provider(ApiModule_ProvideUpdateScreenApiFactory.create(provideRetrofitProvider));
      this.needUpdateRepositoryProvider = DoubleCheck.provider(NeedUpdateRepository_Factory.create(provideUpdateScreenApiProvider, provideApiDispatcherProvider));
      this.needUpdateUCProvider = NeedUpdateUC_Factory.create(provideUserPrefsProvider, needUpdateRepositoryProvider);
      // Update check chain: API, memoized repository, unscoped use case, then the memoized
      // checker, which also reads foreground state.
      this.appNeedUpdateCheckerProvider = DoubleCheck.provider(AppNeedUpdateChecker_Factory.create(provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider, needUpdateUCProvider, foregroundCheckerProvider));
    }

    /**
     * Third app step. It wires config and SMS pricing, the settings checker, connectivity, the
     * Facebook SDK, push token sync, the exception handler, remote config, Coil image loading, the
     * three user-scoped integrations and the IO dispatcher.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.smsPricingLocalRepositoryProvider = SmsPricingLocalRepository_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
      this.provideConfigApiProvider = DoubleCheck.provider(ApiModule_ProvideConfigApiFactory.create(provideRetrofitProvider));
      this.configRemoteRepositoryProvider = ConfigRemoteRepository_Factory.create(provideConfigApiProvider, provideApiDispatcherProvider);
      this.provideConfigPrefsProvider = PrefsModule_ProvideConfigPrefsFactory.create(provideAppContextProvider);
      // Unscoped config repository combining local SMS pricing, the remote config and config
      // prefs. ObserveSmsPricesUC reads it in the user component.
      this.configRepositoryProvider = ConfigRepository_Factory.create(smsPricingLocalRepositoryProvider, configRemoteRepositoryProvider, provideConfigPrefsProvider);
      this.refreshConfigUCProvider = RefreshConfigUC_Factory.create(configRepositoryProvider, (Provider) provideUserPrefsProvider);
      this.observeMyIdUCProvider = ObserveMyIdUC_Factory.create(provideUserPrefsProvider);
      this.appSettingsCheckerProvider = DoubleCheck.provider(AppSettingsChecker_Factory.create(provideProcessLifecycleCoroutineScopeProvider, refreshConfigUCProvider, observeMyIdUCProvider));
      this.connectivityCheckerProvider = DoubleCheck.provider(ConnectivityChecker_Factory.create(provideAppContextProvider));
      this.fbSdkInitializerProvider = DoubleCheck.provider(FbSdkInitializer_Factory.create(provideApiEndpointProvider));
      this.syncPushTokenUCProvider = SyncPushTokenUC_Factory.create(provideUserPrefsProvider, provideUserApiProvider, provideApiDispatcherProvider);
      this.pushTokenSyncInitializerProvider = DoubleCheck.provider(PushTokenSyncInitializer_Factory.create(provideProcessLifecycleCoroutineScopeProvider, syncPushTokenUCProvider));
      this.defaultExceptionHandlerInitializerProvider = DoubleCheck.provider(DefaultExceptionHandlerInitializer_Factory.create(provideUserPrefsProvider));
      this.firebaseRemoteConfigInitializerProvider = DoubleCheck.provider(FirebaseRemoteConfigInitializer_Factory.create());
      this.coilAuthInterceptorProvider = DoubleCheck.provider(CoilAuthInterceptor_Factory.create(provideTokenProvider));
      // Coil uses its own client carrying only the Coil auth interceptor.
      this.provideCoilOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideCoilOkHttpClientFactory.create(coilAuthInterceptorProvider));
      this.provideCoilImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideCoilImageLoaderFactory.create(provideAppContextProvider, provideCoilOkHttpClientProvider));
      this.intercomIntegrationProvider = IntercomIntegration_Factory.create((Provider) applicationProvider);
      this.provideIntercomIntegrationProvider = DoubleCheck.provider((Provider) intercomIntegrationProvider);
      this.provideBrazeApiProvider = DoubleCheck.provider(ApiModule_ProvideBrazeApiFactory.create(provideRetrofitProvider));
      this.loadBrazeTokenUCProvider = LoadBrazeTokenUC_Factory.create(provideBrazeApiProvider, provideApiDispatcherProvider);
      // Braze is memoized and reused by marketing analytics in initialize6 and by the user-scoped
      // integration set.
      this.brazeIntegrationProvider = DoubleCheck.provider(BrazeIntegration_Factory.create((Provider) applicationProvider, provideUserPrefsProvider, loadBrazeTokenUCProvider, provideProcessLifecycleCoroutineScopeProvider));
      this.clarityIntegrationProvider = ClarityIntegration_Factory.create((Provider) applicationProvider);
      this.provideClarityIntegrationProvider = DoubleCheck.provider((Provider) clarityIntegrationProvider);
      // The IO dispatcher is set here, ahead of the self-profile, Facebook connect, SyvoTro and
      // automation starter bindings that read it in later steps.
      this.provideIoDispatcherProvider = DoubleCheck.provider(AppModule_ProvideIoDispatcherFactory.create());
    }

    // Wires push, analytics, feature toggles, logout and invite lookup bindings.
    private void initialize4(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam, final EvriLinApplication applicationParam) {
      this.providePushOpDispatcherProvider = DoubleCheck.provider(AppModule_ProvidePushOpDispatcherFactory.create());
      // Memoized push dispatcher, shared by the push service, dismiss receiver, conversation list,
      // conversation fragment, notification settings and clear-all.
      this.pushMessageDispatcherProvider = DoubleCheck.provider(PushMessageDispatcher_Factory.create(provideAppContextProvider, provideUserPrefsProvider, foregroundCheckerProvider, provideProcessLifecycleCoroutineScopeProvider, providePushOpDispatcherProvider));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create());
      this.provideFirebaseTrackerProvider = DoubleCheck.provider(AppModule_ProvideFirebaseTrackerFactory.create(provideFirebaseAnalyticsProvider));
      this.provideAnalyticsApiProvider = DoubleCheck.provider(ApiModule_ProvideAnalyticsApiFactory.create(provideRetrofitProvider));
      this.provideDeviceIdProvider = DoubleCheck.provider(AppModule_ProvideDeviceIdProviderFactory.create(provideFirebaseAnalyticsProvider));
      this.provideAnalyticsDispatcherProvider = DoubleCheck.provider(ApiModule_ProvideAnalyticsDispatcherFactory.create());
      this.provideEvriLinTrackerProvider = DoubleCheck.provider(AppModule_ProvideEvriLinTrackerFactory.create(provideAnalyticsApiProvider, provideProcessLifecycleCoroutineScopeProvider, provideDeviceIdProvider, provideAnalyticsDispatcherProvider));
      // Unscoped, so analytics receives a DebugTracker separate from the one debugTracker()
      // builds.
      this.debugTrackerProvider = DebugTracker_Factory.create(provideAppContextProvider, provideDevPrefsProvider);
      // Combines the Firebase, EvriLin and debug trackers into the one Analytics instance shared
      // by the view models below.
      this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(provideFirebaseTrackerProvider, provideEvriLinTrackerProvider, debugTrackerProvider));
      this.savePushTokenUCProvider = DoubleCheck.provider(SavePushTokenUC_Factory.create(provideUserPrefsProvider, syncPushTokenUCProvider));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvideFirebaseRemoteConfigFactory.create());
      // Unscoped toggles: each get rebuilds them from the app context and the memoized remote
      // config.
      this.provideFeatureTogglesProvider = PrefsModule_ProvideFeatureTogglesFactory.create(provideAppContextProvider, provideFirebaseRemoteConfigProvider);
      this.googlePlayServicesCheckerProvider = GooglePlayServicesChecker_Factory.create(provideAppContextProvider);
      this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(provideRetrofitProvider));
      this.logoutUseCaseProvider = LogoutUseCase_Factory.create(provideAuthApiProvider, provideApiDispatcherProvider);
      this.provideFbAuthManagerProvider = DoubleCheck.provider(AppModule_ProvideFbAuthManagerFactory.create());
      this.provideCredentialManagerProvider = DoubleCheck.provider(AppModule_ProvideCredentialManagerFactory.create(provideAppContextProvider));
      // Unscoped ClearAllUseCase provider. The push dispatcher is raw-cast to the type the use
      // case expects.
      this.clearAllUseCaseProvider = ClearAllUseCase_Factory.create(provideUserPrefsProvider, provideDatabaseProvider, provideFbAuthManagerProvider, provideCredentialManagerProvider, (Provider) pushMessageDispatcherProvider, provideDatabaseDispatcherProvider);
      this.devSettingsViewModelProvider = DevSettingsViewModel_Factory.create(provideUserPrefsProvider, provideDevPrefsProvider, provideFeatureTogglesProvider, googlePlayServicesCheckerProvider, provideLogoutObserverHolderProvider, logoutUseCaseProvider, clearAllUseCaseProvider);
      this.logoutViewModelImplProvider = LogoutViewModelImpl_Factory.create(clearAllUseCaseProvider, provideAnalyticsProvider, provideUserPrefsProvider, provideProcessLifecycleCoroutineScopeProvider);
      // SignOutViewModel receives the logout view model provider, so its logout path uses the same
      // clear-all wiring as logged-in activities.
      this.signOutViewModelProvider = SignOutViewModel_Factory.create(logoutUseCaseProvider, provideAnalyticsProvider, provideUserPrefsProvider, logoutViewModelImplProvider);
      this.provideInvitationApiProvider = DoubleCheck.provider(ApiModule_ProvideInvitationApiFactory.create(provideRetrofitProvider));
      this.getInviteInfoUCProvider = GetInviteInfoUC_Factory.create(provideInvitationApiProvider, provideApiDispatcherProvider);
      // Unscoped pages local store. Accept-invite reads it in initialize5 and the pages repository
      // in initialize6.
      this.pagesLocalStoreProvider = PagesLocalStore_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
    }

    // Wires invite acceptance, the external deeplink handler set and the launch navigation bindings.
    private void initialize5(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam, final EvriLinApplication applicationParam) {
      // Accepting an invite writes through the pages local store, so the page list can reflect the
      // result without a remote refresh.
      this.acceptInviteUCProvider = AcceptInviteUC_Factory.create(provideInvitationApiProvider, pagesLocalStoreProvider, provideApiDispatcherProvider);
      this.acceptInviteViewModelProvider = AcceptInviteViewModel_Factory.create(getInviteInfoUCProvider, acceptInviteUCProvider, provideAnalyticsProvider, provideUserPrefsProvider);
      // Only this handler and the settings handler are memoized. The other thirteen are rebuilt
      // whenever the set is built.
      this.provideAcceptInviteDeeplinkHandlerProvider = DoubleCheck.provider(AppModule_ProvideAcceptInviteDeeplinkHandlerFactory.create());
      this.provideSettingsDeeplinkHandlerProvider = DoubleCheck.provider(AppModule_ProvideSettingsDeeplinkHandlerFactory.create());
      // The next twelve handlers come from the four module instances built in Factory.create. The
      // dev settings handler after them uses a static factory with no module.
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
      this.provideDevSettingsDeeplinkHandlerProvider = AppModule_ProvideDevSettingsDeeplinkHandlerFactory.create();
      // The 15 and 0 size the builder for fifteen single handlers and no collection
      // contributions. Adding or removing an addProvider call should change the 15 with it.
      this.setOfExternalDeeplinkHandlerProvider = SetFactory.<ExternalDeeplinkHandler>builder(15, 0).addProvider(provideAcceptInviteDeeplinkHandlerProvider).addProvider(provideSettingsDeeplinkHandlerProvider).addProvider(provideStoriesDeeplinkHandlerProvider).addProvider(provideLiveChatConversationDeeplinkHandlerProvider).addProvider(provideNotifyAdminDeeplinkHandlerProvider).addProvider(provideAutomationTemplatesDeeplinkHandlerProvider).addProvider(provideAutomationQuickCampaignDeeplinkHandlerProvider).addProvider(provideSyvoTroCgtDeeplinkHandlerProvider).addProvider(provideAutomationResultsDeeplinkHandlerProvider).addProvider(provideHomeDeeplinkHandlerProvider).addProvider(provideLiveChatDeeplinkHandlerProvider).addProvider(provideContactsDeeplinkHandlerProvider).addProvider(provideAutomationsDeeplinkHandlerProvider).addProvider(provideGoToMobileAppDeeplinkHandlerProvider).addProvider(provideDevSettingsDeeplinkHandlerProvider).build();
      // Memoized, so one ExternalDeeplinksHandler serves the app. It also reads user prefs.
      this.externalDeeplinksHandlerProvider = DoubleCheck.provider(ExternalDeeplinksHandler_Factory.create(setOfExternalDeeplinkHandlerProvider, provideUserPrefsProvider));
      this.appScopeNavigatorProvider = AppScopeNavigator_Factory.create(googlePlayServicesCheckerProvider, provideUserPrefsProvider, externalDeeplinksHandlerProvider);
      // factoryProvider2 is the AppScopeNavigator.Factory that LaunchViewModel receives.
      this.factoryProvider2 = AppScopeNavigator_Factory_Impl.createFactoryProvider(appScopeNavigatorProvider);
      this.provideAppPrefsProvider = PrefsModule_ProvideAppPrefsFactory.create(provideAppContextProvider);
      this.ipAddressProvider = IpAddressProvider_Factory.create(provideApiDispatcherProvider, provideDevPrefsProvider);
      this.launchViewModelProvider = LaunchViewModel_Factory.create(factoryProvider2, provideAppPrefsProvider, provideAnalyticsProvider, ipAddressProvider);
      this.factoryProvider3 = LaunchViewModel_Factory_Impl.createFactoryProvider(launchViewModelProvider);
      // Memoized navigation params map, shared by every activity injection in all components.
      this.provideNavigationParamsContextProvider = DoubleCheck.provider(AppModule_ProvideNavigationParamsContextFactory.create());
    }

    /**
     * Sixth app step. It wires the OAuth result holders, marketing analytics, the Instagram,
     * TikTok and Facebook connection repositories and view model factories, the app-wide pages
     * repository and the Facebook sign-in chain.
     */
    private void initialize6(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // Both OAuth result holders are memoized, so OAuthLinkActivity and the connect view models
      // hold the same objects.
      this.instagramOAuthResultHolderProvider = DoubleCheck.provider(InstagramOAuthResultHolder_Factory.create());
      this.tikTokOAuthResultHolderProvider = DoubleCheck.provider(TikTokOAuthResultHolder_Factory.create());
      this.coreMarketingAnalyticsTrackerProvider = CoreMarketingAnalyticsTracker_Factory.create(provideAnalyticsProvider);
      this.provideMarketingAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideMarketingAnalyticsFactory.create(coreMarketingAnalyticsTrackerProvider, brazeIntegrationProvider));
      this.provideConnectInstagramApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectInstagramApiFactory.create(provideRetrofitProvider));
      this.connectInstagramRepositoryImplProvider = ConnectInstagramRepositoryImpl_Factory.create(provideConnectInstagramApiProvider, provideApiEndpointProvider, provideApiDispatcherProvider);
      this.provideConnectInstagramRepositoryProvider = DoubleCheck.provider((Provider) connectInstagramRepositoryImplProvider);
      this.pagesRemoteStoreProvider = PagesRemoteStore_Factory.create(provideUserApiProvider, provideApiDispatcherProvider);
      // Memoized pages repository over the unscoped remote and local stores.
      this.pagesRepositoryProvider = DoubleCheck.provider(PagesRepository_Factory.create(pagesRemoteStoreProvider, pagesLocalStoreProvider));
      this.updateSelfProfileUcProvider = UpdateSelfProfileUc_Factory.create(provideUserApiProvider, provideUserPrefsProvider, provideIoDispatcherProvider);
      this.signInWithFbUcProvider = SignInWithFbUc_Factory.create(provideAuthApiProvider, provideUserPrefsProvider, provideAnalyticsProvider, updateSelfProfileUcProvider, provideApiDispatcherProvider);
      this.getAuthFlowDirectionUCProvider = GetAuthFlowDirectionUC_Factory.create(pagesRemoteStoreProvider);
      this.signInWithFacebookDelegateFactoryImplProvider = SignInWithFacebookDelegateFactoryImpl_Factory.create(signInWithFbUcProvider, getAuthFlowDirectionUCProvider, provideUserPrefsProvider);
      // The memoized Facebook sign-in delegate factory is shared by the Instagram and Facebook
      // connect view models.
      this.provideSignInWithFacebookDelegateFactoryProvider = DoubleCheck.provider((Provider) signInWithFacebookDelegateFactoryImplProvider);
      this.connectInstagramViewModelProvider = ConnectInstagramViewModel_Factory.create(provideUserPrefsProvider, provideConnectInstagramRepositoryProvider, provideAnalyticsProvider, pagesRepositoryProvider, instagramOAuthResultHolderProvider, provideSignInWithFacebookDelegateFactoryProvider);
      this.factoryProvider4 = ConnectInstagramViewModel_Factory_Impl.createFactoryProvider(connectInstagramViewModelProvider);
      this.provideConnectTikTokApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectTikTokApiFactory.create(provideRetrofitProvider));
      this.connectTikTokRepositoryImplProvider = ConnectTikTokRepositoryImpl_Factory.create(provideUserApiProvider, provideConnectTikTokApiProvider, provideApiEndpointProvider, provideApiDispatcherProvider);
      this.provideConnectTikTokRepositoryProvider = DoubleCheck.provider((Provider) connectTikTokRepositoryImplProvider);
      this.connectTikTokViewModelProvider = ConnectTikTokViewModel_Factory.create(provideConnectTikTokRepositoryProvider, pagesRepositoryProvider, provideAnalyticsProvider, tikTokOAuthResultHolderProvider);
      this.factoryProvider5 = ConnectTikTokViewModel_Factory_Impl.createFactoryProvider(connectTikTokViewModelProvider);
      this.provideConnectFacebookApiProvider = DoubleCheck.provider(ApiModule_ProvideConnectFacebookApiFactory.create(provideRetrofitProvider));
      this.connectFacebookRepositoryFactoryImplProvider = ConnectFacebookRepositoryFactoryImpl_Factory.create(provideConnectFacebookApiProvider, provideIoDispatcherProvider);
      this.provideConnectFacebookRepositoryFactoryProvider = DoubleCheck.provider((Provider) connectFacebookRepositoryFactoryImplProvider);
      this.connectFacebookViewModelProvider = ConnectFacebookViewModel_Factory.create(provideConnectFacebookRepositoryFactoryProvider, provideAnalyticsProvider, ConnectFacebookMapper_Factory.create(), pagesRepositoryProvider, provideSignInWithFacebookDelegateFactoryProvider);
    }

    /**
     * Seventh app step. It wires Facebook factory wrapping, navigation results, the automations
     * local store, bot time zone, labels, tags, search history, the automation-related APIs and
     * billing.
     */
    private void initialize7(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.factoryProvider6 = ConnectFacebookViewModel_Factory_Impl.createFactoryProvider(connectFacebookViewModelProvider);
      this.provideNavigationResultStoreProvider = DoubleCheck.provider(AppModule_ProvideNavigationResultStoreFactory.create());
      this.provideAutomationsListDaoProvider = DatabaseDaoModule_ProvideAutomationsListDaoFactory.create(provideDatabaseProvider);
      // Memoized automations local store, shared by save-and-publish, rename, the SyvoTro
      // repository, the recent automations and actions repositories, the automations repository
      // factory and SyvoTroWebFragment.
      this.automationsLocalDataStoreImplProvider = DoubleCheck.provider(AutomationsLocalDataStoreImpl_Factory.create(provideAutomationsListDaoProvider, provideDatabaseDispatcherProvider));
      this.appInstallationCheckerImplProvider = DoubleCheck.provider(AppInstallationCheckerImpl_Factory.create(provideAppContextProvider));
      this.botTimeZoneLocalStoreProvider = BotTimeZoneLocalStore_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
      this.botTimeZoneRemoteStoreProvider = BotTimeZoneRemoteStore_Factory.create(provideSettingsApiProvider, provideApiDispatcherProvider);
      // Memoized bot time-zone repository over unscoped local and remote stores.
      this.botTimeZoneRepositoryProvider = DoubleCheck.provider(BotTimeZoneRepository_Factory.create(botTimeZoneLocalStoreProvider, botTimeZoneRemoteStoreProvider));
      this.provideLabelsApiProvider = DoubleCheck.provider(ApiModule_ProvideLabelsApiFactory.create(provideRetrofitProvider));
      this.provideLabelsDaoProvider = DatabaseDaoModule_ProvideLabelsDaoFactory.create(provideDatabaseProvider);
      this.pageLocalStoreProvider = PageLocalStore_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider);
      this.conversationLabelsRepositoryImplProvider = ConversationLabelsRepositoryImpl_Factory.create(provideLabelsApiProvider, provideLabelsDaoProvider, pageLocalStoreProvider);
      // factoryProvider7 is the labels repository factory that the user component reads by this
      // name.
      this.factoryProvider7 = ConversationLabelsRepositoryImpl_Factory_Impl.createFactoryProvider(conversationLabelsRepositoryImplProvider);
      this.provideLabelAssignmentFinishedFlowProvider = DoubleCheck.provider((Provider) LabelAssignmentFinishedFlowImpl_Factory.create());
      this.seenStoriesContextProvider = DoubleCheck.provider(SeenStoriesContext_Factory.create());
      this.provideUsersDaoProvider = DatabaseDaoModule_ProvideUsersDaoFactory.create(provideDatabaseProvider);
      this.provideTagsApiProvider = DoubleCheck.provider(ApiModule_ProvideTagsApiFactory.create(provideRetrofitProvider));
      this.provideTagsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideTagsRepositoryFactory.create(provideTagsApiProvider, provideApiDispatcherProvider));
      this.searchUsedRepositoryProvider = DoubleCheck.provider(SearchUsedRepository_Factory.create(provideDatabaseProvider, provideDatabaseDispatcherProvider));
      this.provideKeywordApiProvider = DoubleCheck.provider(ApiModule_ProvideKeywordApiFactory.create(provideRetrofitProvider));
      this.provideLanviNiaApiProvider = DoubleCheck.provider(ApiModule_ProvideLanviNiaApiFactory.create(provideRetrofitProvider));
      this.provideFlowsApiProvider = DoubleCheck.provider(ApiModule_ProvideFlowsApiFactory.create(provideRetrofitProvider));
      this.provideSelfServeSegmentApiProvider = DoubleCheck.provider(ApiModule_ProvideSelfServeSegmentApiFactory.create(provideRetrofitProvider));
      this.provideDefaultReplyApiProvider = DoubleCheck.provider(ApiModule_ProvideDefaultReplyApiFactory.create(provideRetrofitProvider));
      this.provideBillingIapApiProvider = DoubleCheck.provider(ApiModule_ProvideBillingIapApiFactory.create(provideRetrofitProvider));
      // Memoized billing repository, shared by the paywall, settings and subscriptions view
      // models.
      this.googlePlayBillingRepositoryProvider = DoubleCheck.provider(GooglePlayBillingRepository_Factory.create(provideAppContextProvider, provideBillingIapApiProvider, provideProcessLifecycleCoroutineScopeProvider, provideApiDispatcherProvider));
    }

    /**
     * Eighth app step. It wires stories, dashboard, the notifications permission context,
     * ask-to-rate, info items, snippets, the media source, scheduled messages, location, recents,
     * WorkManager file sending, the widget API and the Gson-based SyvoTro Retrofit.
     */
    private void initialize8(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.provideStoriesApiProvider = DoubleCheck.provider(ApiModule_ProvideStoriesApiFactory.create(provideRetrofitProvider));
      this.storiesRepositoryImplProvider = StoriesRepositoryImpl_Factory.create(provideStoriesApiProvider, provideProcessLifecycleCoroutineScopeProvider, provideApiDispatcherProvider);
      this.provideStoriesRepositoryProvider = DoubleCheck.provider((Provider) storiesRepositoryImplProvider);
      this.provideDashboardApiProvider = DoubleCheck.provider(ApiModule_ProvideDashboardApiFactory.create(provideRetrofitProvider));
      this.notificationsPermissionContextProvider = DoubleCheck.provider(NotificationsPermissionContext_Factory.create());
      this.askToRateRepositoryImplProvider = DoubleCheck.provider(AskToRateRepositoryImpl_Factory.create(foregroundCheckerProvider, provideProcessLifecycleCoroutineScopeProvider, provideUserPrefsProvider));
      this.provideInfoItemsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideInfoItemsRepositoryFactory.create());
      this.provideSnippetApiProvider = DoubleCheck.provider(ApiModule_ProvideSnippetApiFactory.create(provideRetrofitProvider));
      this.snippetRepositoryProvider = DoubleCheck.provider(SnippetRepository_Factory.create(provideConversationsApiProvider, provideSnippetApiProvider, provideApiDispatcherProvider));
      this.provideMediaSourceProvider = DoubleCheck.provider(AppModule_ProvideMediaSourceFactory.create(provideAppContextProvider));
      this.provideScheduledMessagesApiProvider = DoubleCheck.provider(ApiModule_ProvideScheduledMessagesApiFactory.create(provideRetrofitProvider));
      this.scheduledMessagesRepositoryProvider = DoubleCheck.provider(ScheduledMessagesRepository_Factory.create(provideScheduledMessagesApiProvider, provideApiDispatcherProvider));
      this.providePlacesClientProvider = DoubleCheck.provider(AppModule_ProvidePlacesClientFactory.create(provideAppContextProvider));
      this.provideGeocoderProvider = DoubleCheck.provider(AppModule_ProvideGeocoderFactory.create(provideAppContextProvider));
      this.provideRecentLocationsDaoProvider = DatabaseDaoModule_ProvideRecentLocationsDaoFactory.create(provideDatabaseProvider);
      this.locationRepositoryImplProvider = LocationRepositoryImpl_Factory.create(providePlacesClientProvider, provideGeocoderProvider, provideRecentLocationsDaoProvider, provideApiDispatcherProvider, provideDatabaseDispatcherProvider);
      // Memoized interface view of the location repository, shared by address search, its
      // confirmation and MessageListViewModel.
      this.provideAddressRepositoryProvider = DoubleCheck.provider((Provider) locationRepositoryImplProvider);
      this.provideRecentsDaoProvider = DatabaseDaoModule_ProvideRecentsDaoFactory.create(provideDatabaseProvider);
      this.provideWorkManagerProvider = DoubleCheck.provider(AppModule_ProvideWorkManagerFactory.create(provideAppContextProvider));
      this.sendFileMessageRepositoryImplProvider = SendFileMessageRepositoryImpl_Factory.create(provideWorkManagerProvider, provideSendingMessagesRepositoryProvider);
      this.provideSendFileMessageRepositoryProvider = DoubleCheck.provider((Provider) sendFileMessageRepositoryImplProvider);
      this.provideWidgetApiProvider = DoubleCheck.provider(ApiModule_ProvideWidgetApiFactory.create(provideRetrofitProvider));
      this.provideGsonProvider = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideGsonFactory.create());
      this.provideRetrofitConverterFactoryProvider2 = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideRetrofitConverterFactoryFactory.create(provideGsonProvider));
      // The second Retrofit reuses the main endpoint and OkHttp client but converts with Gson.
      this.provideRetrofitProvider2 = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideRetrofitFactory.create(provideApiEndpointProvider, provideRestOkHttpClientProvider, provideRetrofitConverterFactoryProvider2));
    }

    private void initialize9(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      // Only SyvoTroApi is built on the second Retrofit. Every other API in these methods uses
      // provideRetrofitProvider.
      this.provideSyvoTroApiProvider = DoubleCheck.provider(ApiModule_SyvoTroApiModule_ProvideSyvoTroApiFactory.create(provideRetrofitProvider2));
      this.syvoTroRepositoryImplProvider = SyvoTroRepositoryImpl_Factory.create(provideSyvoTroApiProvider, provideGsonProvider, provideAppContextProvider, provideProcessLifecycleCoroutineScopeProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider, provideIoDispatcherProvider);
      // Memoized SyvoTro repository, raw-cast and exposed under the easy-automation field name.
      this.provideEasyAutomationRepositoryProvider = DoubleCheck.provider((Provider) syvoTroRepositoryImplProvider);
      this.provideAutomationApiProvider = DoubleCheck.provider(ApiModule_ProvideAutomationApiFactory.create(provideRetrofitProvider));
      this.igDefaultReplySetupObserverProvider = DoubleCheck.provider(IgDefaultReplySetupObserver_Factory.create());
      this.provideExoPlayerCacheProvider = DoubleCheck.provider(AppModule_ProvideExoPlayerCacheFactory.create(provideAppContextProvider));
      this.provideStoryReplyApiProvider = DoubleCheck.provider(ApiModule_ProvideStoryReplyApiFactory.create(provideRetrofitProvider));
      this.provideFennoZaApiProvider = DoubleCheck.provider(ApiModule_ProvideFennoZaApiFactory.create(provideRetrofitProvider));
      this.provideHomeApiProvider = DoubleCheck.provider(ApiModule_ProvideHomeApiFactory.create(provideRetrofitProvider));
      this.igFollowToDmSetupObserverProvider = DoubleCheck.provider(IgFollowToDmSetupObserver_Factory.create());
      // The automation list, actions, results, basic automations and starter APIs are unscoped, so
      // each repository built from them gets a new API object from the main Retrofit.
      this.provideAutomationListApiProvider = ApiModule_ProvideAutomationListApiFactory.create(provideRetrofitProvider);
      this.recentAutomationsRepositoryFactoryImplProvider = RecentAutomationsRepositoryFactoryImpl_Factory.create(provideAutomationListApiProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider);
      this.provideAutomationActionsApiProvider = ApiModule_ProvideAutomationActionsApiFactory.create(provideRetrofitProvider);
      this.automationActionsRepositoryImplProvider = AutomationActionsRepositoryImpl_Factory.create(provideAutomationActionsApiProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider);
      this.provideLongTimeoutRestOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideLongTimeoutRestOkHttpClientFactory.create(authInterceptorProvider, userAgentInterceptorProvider, provideHttpLoggingInterceptorProvider, logoutInterceptorProvider, apiStandInterceptorProvider, AcceptLanguageInterceptor_Factory.create()));
      this.provideLongTimeoutRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideLongTimeoutRetrofitFactory.create(provideApiEndpointProvider, provideLongTimeoutRestOkHttpClientProvider, provideRetrofitConverterFactoryProvider));
      // Only the AI assistant API uses the long-timeout Retrofit.
      this.provideAiAssistantApiProvider = DoubleCheck.provider(ApiModule_ProvideAiAssistantApiFactory.create(provideLongTimeoutRetrofitProvider));
      this.approximateLocationRepositoryImplProvider = ApproximateLocationRepositoryImpl_Factory.create(pageRemoteStoreProvider);
      this.provideUserApproximateLocationRepositoryProvider = DoubleCheck.provider((Provider) approximateLocationRepositoryImplProvider);
      this.provideAutomationResultsApiProvider = ApiModule_ProvideAutomationResultsApiFactory.create(provideRetrofitProvider);
      this.automationMetricsRepositoryImplProvider = AutomationMetricsRepositoryImpl_Factory.create(provideAutomationResultsApiProvider, provideApiDispatcherProvider);
      this.automationsRepositoryFactoryImplProvider = AutomationsRepositoryFactoryImpl_Factory.create(provideAutomationListApiProvider, automationsLocalDataStoreImplProvider, provideApiDispatcherProvider);
      this.provideBasicAutomationsApiProvider = ApiModule_ProvideBasicAutomationsApiFactory.create(provideRetrofitProvider);
      // The basic automations factory takes both memoized Instagram setup observers, the same ones
      // home and promo read.
      this.basicAutomationsRepositoryFactoryImplProvider = BasicAutomationsRepositoryFactoryImpl_Factory.create(provideBasicAutomationsApiProvider, igDefaultReplySetupObserverProvider, igFollowToDmSetupObserverProvider, provideApiDispatcherProvider);
      this.provideAutomationStarterApiProvider = ApiModule_ProvideAutomationStarterApiFactory.create(provideRetrofitProvider);
    }

    /**
     * Last app step. factoryProvider8 depends on provideAutomationStarterApiProvider from the end
     * of initialize9.
     */
    private void initialize10(final AppModule.StoriesDeeplinkModule storiesDeeplinkModuleParam,
        final AppModule.LiveChatDeeplinkModule liveChatDeeplinkModuleParam,
        final AppModule.AutomationsDeeplinkModule automationsDeeplinkModuleParam,
        final AppModule.MainDeeplinkModule mainDeeplinkModuleParam,
        final EvriLinApplication applicationParam) {
      this.automationStarterRepositoryImplProvider = AutomationStarterRepositoryImpl_Factory.create(provideAutomationStarterApiProvider, provideIoDispatcherProvider);
      this.factoryProvider8 = AutomationStarterRepositoryImpl_Factory_Impl.createFactoryProvider(automationStarterRepositoryImplProvider);
    }

    @Override
    public SignInComponent.Factory signInComponent() {
      // New factory per call; each create on it builds a new sign-in component over this graph.
      return new SignInComponentFactory(appComponentImpl);
    }

    @Override
    public UserComponent.Factory userComponent() {
      // New factory per call; each create builds a fresh UserComponentImpl, with new user-scoped
      // singletons.
      return new UserComponentFactory(appComponentImpl);
    }

    @Override
    public Map<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>> workerFactoryMap(
        ) {
      // A single entry mapping SendFileMessageWorker to its unscoped factory provider, raw-cast to
      // the javax.inject type.
      return ImmutableMap.<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>>of(SendFileMessageWorker.class, ((javax.inject.Provider) (factoryProvider)));
    }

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

        private EvriLinApplication injectEvriLinApplication(EvriLinApplication instance) {
          // Assembles the seventeen initializers and the worker factory at injection time. Each
          // call would construct the seven non-provider initializers again.
          EvriLinApplication_MembersInjector.injectInitializers(instance, appInitializers());
          EvriLinApplication_MembersInjector.injectWorkerFactory(instance, evrilinWorkerFactory());
          return instance;
        }

        private PushMessageService injectPushMessageService(PushMessageService instance) {
          // The push service gets the memoized dispatcher, Moshi, process scope, analytics and
          // save-token use case, plus prefs from a direct module call.
          PushMessageService_MembersInjector.injectDispatcher(instance, pushMessageDispatcherProvider.get());
          PushMessageService_MembersInjector.injectMoshi(instance, provideMoshiProvider.get());
          PushMessageService_MembersInjector.injectAppScope(instance, provideProcessLifecycleCoroutineScopeProvider.get());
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
          // LaunchActivity gets the three-entry map factory and factoryProvider3, the launch view
          // model factory.
          LaunchActivity_MembersInjector.injectFactory(instance, viewModelFactory());
          LaunchActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider3.get());
          LaunchActivity_MembersInjector.injectUserPrefs(instance, userPrefs());
          return instance;
        }

        /**
         * Same five steps as the user component's injectMainActivity, but the factory map here has
         * only the three app-level view models.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
          NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, provideNavigationParamsContextProvider.get());
          LoggedUserScopedActivity_MembersInjector.injectLogoutViewModel(instance, logoutViewModelImpl());
          LoggedUserScopedActivity_MembersInjector.injectLogoutObserverHolder(instance, provideLogoutObserverHolderProvider.get());
          MainActivity_MembersInjector.injectFactory(instance, viewModelFactory());
          MainActivity_MembersInjector.injectUserPrefs(instance, userPrefs());
          return instance;
        }

        private NavigationActivityHost injectNavigationActivityHost(NavigationActivityHost instance) {
          NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, provideNavigationParamsContextProvider.get());
          return instance;
        }

        private LoggedUserScopedActivity injectLoggedUserScopedActivity(
            LoggedUserScopedActivity instance) {
          // Sets the base-class members that MainActivity and StoriesActivity also receive:
          // navigation params, a new logout view model and the logout observer holder.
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
          // Gives the activity both memoized OAuth result holders, the same ones the connect view
          // models hold.
          OAuthLinkActivity_MembersInjector.injectInstagramOAuthResultHolder(instance, instagramOAuthResultHolderProvider.get());
          OAuthLinkActivity_MembersInjector.injectTikTokOAuthResultHolder(instance, tikTokOAuthResultHolderProvider.get());
          return instance;
        }

        private DevSettingsFragment injectDevSettingsFragment(DevSettingsFragment instance) {
          DevSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }

        private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
          // Only the user agent is set, from a static module call.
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
          // The connect fragments share the memoized Facebook auth manager and each get their own
          // view model factory provider.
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

        private SyvoTroWebFragment injectSyvoTroWebFragment(SyvoTroWebFragment instance) {
          // The six WebViewPageFragment steps match injectAccountQuestionnaireFragment. The
          // SyvoTro-specific members follow, including the memoized automations local store and
          // navigation result store.
          WebViewPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          WebViewPageFragment_MembersInjector.injectApiEndpointProvider(instance, apiEndpointProvider());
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

    // Holds only the parent. Each create returns a new UserComponentImpl, which runs all twelve
    // initialize steps in its constructor.
    private static final class UserComponentFactory implements UserComponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private UserComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public UserComponent create() {
            return new UserComponentImpl(appComponentImpl);
        }
  }

    // Holds only the parent; each create returns a new SignInComponentImpl.
    private static final class SignInComponentFactory implements SignInComponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SignInComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SignInComponent create() {
            return new SignInComponentImpl(appComponentImpl);
        }
  }

    // Sign-in graph over the parent. It wires the Google and Apple sign-in delegates, the sign-in
    // and connect-channel view models, and auth onboarding, and reuses the parent's Facebook
    // sign-in, auth flow direction and TikTok repository providers.
    private static final class SignInComponentImpl implements SignInComponent {
        private final SignInComponentImpl signInComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        Provider<AppleSignInDelegate> appleSignInDelegateProvider;

        ConnectChannelViewModel_Factory connectChannelViewModelProvider;

        Provider<ConnectChannelViewModel.Factory> factoryProvider;

        Provider<GoogleSignInDelegate> googleSignInDelegateProvider;

        Provider<JustSignedUpContext> justSignedUpContextProvider;

        Provider<SignInViewModel> signInViewModelProvider;

        Provider<SignInWithAppleUC> signInWithAppleUCProvider;

        Provider<SignInWithGoogleUC> signInWithGoogleUCProvider;

        AuthOnboardingViewModel_Factory authOnboardingViewModelProvider;

        Provider<AuthOnboardingViewModel.Factory> factoryProvider2;

        Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // Four entries: the parent's three view models plus SignInViewModel. ImmutableMap.of
            // throws IllegalArgumentException on a repeated key.
            return ImmutableMap.of(DevSettingsViewModel.class, (Provider) appComponentImpl.devSettingsViewModelProvider, SignOutViewModel.class, (Provider) appComponentImpl.signOutViewModelProvider, AcceptInviteViewModel.class, (Provider) appComponentImpl.acceptInviteViewModelProvider, SignInViewModel.class, (Provider) signInViewModelProvider);
        }

        ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        SignInComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            // initialize reads the parent's fields, so the assignment above must come first.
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

        @Override
        public void inject(HowToSignUpFragment howToSignUpFragment) {
          injectHowToSignUpFragment(howToSignUpFragment);
        }

        @Override
        public void inject(AuthOnboardingFragment authOnboardingFragment) {
          injectAuthOnboardingFragment(authOnboardingFragment);
        }

        private void initialize() {
            // The assignment inside the argument stores the Google sign-in use case in its field
            // and passes the same value to the delegate factory in one expression.
            this.googleSignInDelegateProvider = GoogleSignInDelegate_Factory.create(signInWithGoogleUCProvider=SignInWithGoogleUC_Factory.create(appComponentImpl.provideAuthApiProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.updateSelfProfileUcProvider, appComponentImpl.provideApiDispatcherProvider));
            // The Apple use case uses the same inline-assignment pattern; the delegate also takes
            // the API endpoint provider.
            this.appleSignInDelegateProvider = AppleSignInDelegate_Factory.create(signInWithAppleUCProvider=SignInWithAppleUC_Factory.create(appComponentImpl.provideAuthApiProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.updateSelfProfileUcProvider, appComponentImpl.provideApiDispatcherProvider), appComponentImpl.provideApiEndpointProvider);
            // Reuses the parent's unscoped Facebook sign-in and auth flow direction providers, and
            // raw-casts the memoized installation checker.
            this.signInViewModelProvider = SignInViewModel_Factory.create(appComponentImpl.signInWithFbUcProvider, googleSignInDelegateProvider, appleSignInDelegateProvider, appComponentImpl.getAuthFlowDirectionUCProvider, appComponentImpl.provideUserPrefsProvider, (Provider) appComponentImpl.appInstallationCheckerImplProvider, appComponentImpl.provideAnalyticsProvider, appComponentImpl.googlePlayServicesCheckerProvider);
            // Unscoped context over user prefs, used only by ConnectChannelViewModel.
            this.justSignedUpContextProvider = JustSignedUpContext_Factory.create(appComponentImpl.provideUserPrefsProvider);
            this.connectChannelViewModelProvider = ConnectChannelViewModel_Factory.create(appComponentImpl.signInWithFbUcProvider, appComponentImpl.getAuthFlowDirectionUCProvider, appComponentImpl.provideUserPrefsProvider, appComponentImpl.provideAnalyticsProvider, justSignedUpContextProvider, appComponentImpl.provideConnectTikTokRepositoryProvider, (Provider) appComponentImpl.appInstallationCheckerImplProvider);
            this.factoryProvider = ConnectChannelViewModel_Factory_Impl.createFactoryProvider(connectChannelViewModelProvider);
            this.authOnboardingViewModelProvider = AuthOnboardingViewModel_Factory.create(appComponentImpl.provideAnalyticsProvider);
            this.factoryProvider2 = AuthOnboardingViewModel_Factory_Impl.createFactoryProvider(authOnboardingViewModelProvider);
        }

        private SignInActivity injectSignInActivity(SignInActivity instance) {
            NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, appComponentImpl.provideNavigationParamsContextProvider.get());
            SignInActivity_MembersInjector.injectFeatureToggles(instance, appComponentImpl.provideFeatureTogglesProvider.get());
            return instance;
        }

        private SignInFragment injectSignInFragment(SignInFragment instance2) {
            SignInFragment_MembersInjector.injectFbAuthManager(instance2, appComponentImpl.provideFbAuthManagerProvider.get());
            SignInFragment_MembersInjector.injectAnalytics(instance2, appComponentImpl.provideAnalyticsProvider.get());
            SignInFragment_MembersInjector.injectFactory(instance2, viewModelFactory());
            // The endpoint comes from a direct call that reads fresh dev prefs on each injection.
            SignInFragment_MembersInjector.injectApiEndpointProvider(instance2, appComponentImpl.apiEndpointProvider());
            return instance2;
        }

        private ConnectChannelFragment injectConnectChannelFragment(ConnectChannelFragment instance3) {
            ConnectChannelFragment_MembersInjector.injectFbAuthManager(instance3, appComponentImpl.provideFbAuthManagerProvider.get());
            ConnectChannelFragment_MembersInjector.injectAnalytics(instance3, appComponentImpl.provideAnalyticsProvider.get());
            ConnectChannelFragment_MembersInjector.injectViewModelFactory(instance3, factoryProvider.get());
            return instance3;
        }

        private FbPermissionsNotGrantedFragment injectFbPermissionsNotGrantedFragment(FbPermissionsNotGrantedFragment instance4) {
            FbPermissionsNotGrantedFragment_MembersInjector.injectAnalytics(instance4, appComponentImpl.provideAnalyticsProvider.get());
            return instance4;
        }

        private HowToSignUpFragment injectHowToSignUpFragment(HowToSignUpFragment instance5) {
            HowToSignUpFragment_MembersInjector.injectAnalytics(instance5, appComponentImpl.provideAnalyticsProvider.get());
            return instance5;
        }

        private AuthOnboardingFragment injectAuthOnboardingFragment(AuthOnboardingFragment instance6) {
            AuthOnboardingFragment_MembersInjector.injectFactory(instance6, factoryProvider2.get());
            return instance6;
        }
  }

    /**
     * create takes the screen parameters, so each TaltaRoFragment screen gets a component
     * bound to its own params.
     */
    private static final class TaltaRoScreenComponentFactory implements TaltaRoScreenComponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private TaltaRoScreenComponentFactory(AppComponentImpl appComponentImpl, UserComponentImpl userComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public TaltaRoScreenComponent create(TaltaRoParams params) {
            // checkNotNull throws NullPointerException for null params, so a screen component
            // never holds null.
            Preconditions.checkNotNull(params);
            return new TaltaRoScreenComponentImpl(appComponentImpl, userComponentImpl, params);
        }
  }

    // Has no provider fields: each taltaRoViewModel() call builds a new repository, mapper and
    // view model. Every injected TaltaRoFragment therefore gets its own view model, built from
    // this component's params.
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
            // Uses the parent's automationMetricsApi(), which creates a fresh API object from the
            // main Retrofit on each call.
            return new AutomationTaltaRoRepositoryImpl(appComponentImpl.automationMetricsApi(), appComponentImpl.provideApiDispatcherProvider.get());
        }

        TaltaRoViewModel taltaRoViewModel() {
            return new TaltaRoViewModel(params, automationTaltaRoRepositoryImpl(), new TaltaRoMapper(), appComponentImpl.provideAnalyticsProvider.get());
        }

        @Override
        public void inject(TaltaRoFragment taltaRoFragment) {
            injectTaltaRoFragment(taltaRoFragment);
        }

        private TaltaRoFragment injectTaltaRoFragment(TaltaRoFragment instance) {
            // The view model itself, not a factory, is injected, and a new one is built on each
            // injection.
            TaltaRoFragment_MembersInjector.injectViewModel(instance, taltaRoViewModel());
            return instance;
        }
  }

    // Each create builds new instances of the four deeplink modules, so module state is not shared
    // between graphs.
    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(EvriLinApplication application) {
            // A null application makes this throw NullPointerException before any graph is built.
            Preconditions.checkNotNull(application);
            return new AppComponentImpl(new AppModule.StoriesDeeplinkModule(), new AppModule.LiveChatDeeplinkModule(), new AppModule.AutomationsDeeplinkModule(), new AppModule.MainDeeplinkModule(), application);
        }
  }
}
