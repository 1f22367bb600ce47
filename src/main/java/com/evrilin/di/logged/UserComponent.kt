/*
 * Declares the Dagger subcomponent that holds the graph for a signed-in user. It merges seven
 * modules, WebSocketModule among them, under @LoggedUserScope, so each scoped binding is built
 * once per component instance and shared by every screen that instance injects. Being a
 * subcomponent, it is obtained only through a parent, which uses the nested argument-less Factory,
 * so every dependency must come from these modules or from the parent graph. Members-injection
 * methods fill fragments, dialogs, bottom sheets and two activities. pageRepository exposes one
 * binding directly, and taltaRoScreenComponent hands out a child subcomponent's factory.
 */
package com.evrilin.di.logged

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.di.app.WebSocketModule
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.audience.base.presentation.HowToUseSmartSegmentsFragment
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment
import com.evrilin.ui.automations.instagram.presentation.ChooseCampaignTypeFragment
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtFragment
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewFragment
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerFragment
import com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation.NorvaTorChooseCampaignFragment
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment
import com.evrilin.ui.automations.flowrename.FlowRenameFragment
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputFragment
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageFragment
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsFragment
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment
import com.evrilin.ui.automations.results.metrics.contacts.di.TaltaRoScreenComponent
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.automations.firstautomation.presentation.FirstAutomationFragment
import com.evrilin.ui.dashboard.presentation.ChartFragment
import com.evrilin.ui.dashboard.presentation.DashboardModule
import com.evrilin.ui.dev.presentation.DevSettingsFragment
import com.evrilin.ui.field.edit.presentation.EditFieldFragment
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment
import com.evrilin.ui.home.presentation.HomeFragment
import com.evrilin.ui.imagepreview.ImagePreviewFragment
import com.evrilin.ui.livechat.LiveChatModule
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.main.MainActivityModule
import com.evrilin.ui.main.MainFragment
import com.evrilin.ui.main.MainNavigationFragment
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment
import com.evrilin.ui.page.rate.AskToRateDialogFragment
import com.evrilin.ui.page.rate.RemindRateDialogFragment
import com.evrilin.ui.page.search.audience.SearchAudienceFragment
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import com.evrilin.ui.profile.base.presentation.UserProfileFragment
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment
import com.evrilin.ui.profile.channels.confirmation.ConfirmChannelEditFragment
import com.evrilin.ui.profile.fields.base.FieldsFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment
import com.evrilin.ui.profile.sequences.SequencesFragment
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import com.evrilin.ui.profile.shopify.ShopifyFragment
import com.evrilin.ui.profile.tags.TagsFragment
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment
import com.evrilin.ui.selectpage.presentation.SelectPageActivityModule
import com.evrilin.ui.selectpage.presentation.SelectPageFragment
import com.evrilin.ui.settings.base2.SettingsModule
import com.evrilin.ui.settings.base2.presentation.SettingsFragment
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment
import com.evrilin.ui.signout.SignOutDialogFragment
import com.evrilin.ui.stories.pages.StoriesActivityModule
import com.evrilin.ui.stories.pages.presentation.StoriesActivity
import com.evrilin.ui.stories.pages.presentation.StoriesFragment
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment
import com.evrilin.ui.video.VideoPlayerFragment

import dagger.Subcomponent

/**
 * Any scoped binding in the listed modules must carry this same scope, or Dagger rejects the graph
 * at compile time; unscoped bindings are rebuilt on each request. Removing a module from this list
 * removes its bindings, and every injected screen that needs one then fails the build.
 */
@LoggedUserScope
@Subcomponent(
    modules = [
        SelectPageActivityModule::class,
        MainActivityModule::class,
        StoriesActivityModule::class,
        DashboardModule::class,
        LiveChatModule::class,
        WebSocketModule::class,
        SettingsModule::class
    ]
)
/**
 * Dagger generates each method independently, so the order in which the methods are declared has
 * no effect.
 */
interface UserComponent {

    fun inject(fragment: AudienceFragment)
    /**
     * The injected members stay unset until this call runs, so the screen must make it before
     * reading any of them.
     */
    fun inject(fragment: HowToUseSmartSegmentsFragment)
    /**
     * Overloads must differ in parameter type; a second method taking the same type would not
     * compile.
     */
    fun inject(fragment: SelectSmartSegmentFragment)
    /**
     * Bottom sheets use the same mechanism as fragments; Dagger looks only at the parameter's
     * class, never at the parameter's name.
     */
    fun inject(bottomSheet: BulkActionsMenuBottomSheet)
    fun pageRepository(): PageRepository

    /**
     * Dagger generates the implementation of this factory. Exposing it on a parent component is
     * the only way to obtain a UserComponent.
     */
    @Subcomponent.Factory
    interface Factory {
        /**
         * It takes no parameters, so nothing per-user is bound when the component is created;
         * values such as the WebSocket credentials are read from UserPrefs when the graph first
         * builds them. Each call yields a fresh component with its own set of scoped instances.
         */
        fun create(): UserComponent
    }

    fun inject(fragment: DefaultReplySettingsFragment)

    fun inject(fragment: SyvoTroCgtFragment)
    fun inject(fragment: SyvoTroCgtPreviewFragment)
    fun inject(fragment: SyvoTroSuccessFragment)
    fun inject(fragment: EditNorvaTorTriggerFragment)
    fun inject(fragment: SelectPostFragment)
    fun inject(fragment: CommentsTriggerFragment)
    fun inject(fragment: FlowRenameFragment)
    fun inject(fragment: AutomationHostFragment)
    fun inject(fragment: ButtonSettingsFragment)
    fun inject(fragment: EditFlowTextBlockFragment)
    fun inject(fragment: EditFlowUserInputFragment)
    fun inject(fragment: EditKeywordFragment)
    /**
     * EditKeywordFragment and EditKeywordFragmentV2 are separate types with separate overloads, so
     * injecting one never touches the other's members.
     */
    fun inject(fragment: EditKeywordFragmentV2)
    fun inject(fragment: FirstAutomationEditMessageFragment)
    fun inject(fragment: AutomationListFragment)
    fun inject(fragment: AutomationListFragment2)
    fun inject(fragment: NewAutomationFragment)
    fun inject(fragment: AutomationPromoFragment)
    fun inject(fragment: AutomationResultsFragment)
    fun inject(fragment: CgtAutomationResultsFragment)
    fun inject(fragment: AutomationResultsMediatorFragment)
    fun inject(fragment: LanviNiaListFragment)
    fun inject(fragment: InstagramStoryReplyChooseCampaignFragment)
    fun inject(fragment: SelectStoryFragment)
    fun inject(fragment: EditStoryReplyFragment)
    fun inject(fragment: TemplatesListFragment)
    fun taltaRoScreenComponent(): TaltaRoScreenComponent.Factory

    fun inject(fragment: AssignToManagerDialogFragment)
    fun inject(fragment: TabbedConversationFragment)
    fun inject(fragment: SelectFlowFragment)
    fun inject(fragment: FirstAutomationFragment)
    fun inject(fragment: ChartFragment)
    fun inject(fragment: DevSettingsFragment)
    fun inject(fragment: EditFieldFragment)
    fun inject(fragment: PaywallBottomSheetDialogFragment)
    fun inject(fragment: SubscriptionSuccessFragment)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: ImagePreviewFragment)
    fun inject(fragment: AddressSearchConfirmationFragment)
    fun inject(fragment: AddressSearchFragment)
    /**
     * The parameter name differs from the others but plays no part; the
     * LivechatAiAssistantFragment type alone selects this overload.
     */
    fun inject(livechatAiFragment: LivechatAiAssistantFragment)
    fun inject(fragment: ConversationFragment)
    fun inject(fragment: MessageListFragment)
    fun inject(fragment: ConfirmChannelReplaceFragment)
    fun inject(fragment: ManagerConversationFilterBottomSheet)
    fun inject(fragment: LiveChatHostFragment)
    fun inject(fragment: EditScheduledMessageFragment)
    fun inject(fragment: ScheduledMessagesListFragment)
    fun inject(fragment: SelectSnippetFragment)
    fun inject(fragment: EditSnippetFragment)
    fun inject(fragment: SelectTemplateFragment)
    /**
     * MainActivity and its fragments are injected from the same graph, so a scoped binding reached
     * from both resolves to one shared instance when the same component instance injects them.
     */
    fun inject(activity: MainActivity)
    fun inject(fragment: MainFragment)
    fun inject(fragment: MainNavigationFragment)
    fun inject(fragment: ConnectedChannelsFragment)
    fun inject(fragment: AskToRateDialogFragment)
    fun inject(fragment: RemindRateDialogFragment)
    fun inject(fragment: SearchAudienceFragment)
    fun inject(fragment: SearchMessagesFragment)
    fun inject(fragment: UserProfileFragment)
    fun inject(fragment: ChannelsFragment)
    fun inject(fragment: ConfirmChannelEditFragment)
    fun inject(fragment: FieldsFragment)
    fun inject(fragment: EditCufsFragment)
    fun inject(fragment: SequencesFragment)
    fun inject(fragment: EditSequencesFragment)
    fun inject(fragment: SelectUserSequenceFragment)
    fun inject(fragment: ShopifyFragment)
    fun inject(fragment: TagsFragment)
    fun inject(fragment: EditTagsFragment)
    fun inject(fragment: SelectUserTagFragment)
    fun inject(fragment: AccountQuestionnaireFragment)
    fun inject(fragment: SelectPageFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: LiveChatSettingsFragment)
    fun inject(fragment: NotificationsSettingsFragment)
    fun inject(fragment: SubscriptionsFragment)
    fun inject(fragment: HowToConnectTelegramFragment)
    fun inject(fragment: HowToConnectWhatsAppFragment)
    fun inject(fragment: UpdateIgPermissionsFragment)
    fun inject(fragment: SignOutDialogFragment)
    /**
     * StoriesActivity likewise shares this component's scoped instances with StoriesFragment,
     * StoryPageFragment and StoryFragment when one component instance injects them all.
     */
    fun inject(activity: StoriesActivity)
    fun inject(fragment: StoriesFragment)
    fun inject(fragment: StoryPageFragment)
    fun inject(fragment: StoryFragment)
    fun inject(fragment: VideoPlayerFragment)
    /**
     * These two overloads sit after the rest but behave like them; where a method is placed does
     * not change the generated code.
     */
    fun inject(fragment: NorvaTorChooseCampaignFragment)
    fun inject(fragment: ChooseCampaignTypeFragment)
}
