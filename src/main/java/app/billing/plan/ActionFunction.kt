/*
 * Runs one of many UI actions as a no-argument callback, chosen by switchingId, on the receiver
 * held in p1. Each branch casts p1 to the type it needs and then calls into that object's
 * navigator, analytics, state holders or callbacks. Ids 0 to 2 act on subscription settings, 3 and
 * 4 on keyword actions, 5 to 7 on the automation host, and 8 to 12 on the automations list. Ids 13
 * to 20 serve the conversation attachment menu, 21 to 24 action callbacks, 25 to 27 the AI
 * assistant and 28 labels. The creator must pair each id with a receiver of the matching type,
 * because the check happens only when invoke runs.
 */
package app.billing.plan

import app.automations.list.HeaderIcon
import app.channels.events.BackWithResultAction
import app.channels.events.CustomTabAction
import app.channels.events.DeeplinkAction
import app.channels.events.OpenFilePickerAction
import app.channels.events.OpenGalleryAction
import app.channels.events.SnackbarWithAction
import app.channels.events.BackAction
import app.channels.systemfield.DeeplinkStrings
import app.db.ActionCallbacks
import app.keywords2.KeywordActions
import app.labels.menu.ConversationLabelsActions
import app.livechat.aiassistant.LivechatAiAssistantViewModel
import app.livechat.conversation.AttachmentAnalytics
import app.menustate.ToolbarState
import app.ui.attachments.ComposeUtils
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAiActionTypeParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import com.evrilin.ui.automations.list.base.presentation.AutomationListMapper
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.livechat.addresssearch.base.presentation.SendLocationParams
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantResultAction
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentType
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragmentParams
import com.mobile.analytics.generated.AutomationTypeParam
import com.mobile.analytics.generated.AutomationsList
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.LcAiAssistant
import com.mobile.analytics.generated.LiveChat

class ActionFunction(
    val switchingId: Int,
    val p1: Any?,
) : () -> Unit {
    /**
     * Nothing from an earlier call is kept, so each invocation repeats its branch's work from the
     * current state of the receiver.
     */
    override fun invoke() {
        when (switchingId) {
            0 -> {
                val f = p1 as SubscriptionsSettingsViewModel
                // The survey address is read from a string resource and handed to the navigator as
                // a custom-tab action.
                val resource = TextViewBinder.formatResource(R.string.href_subscription_survey)
                val navAction = CustomTabAction(resource)
                f.navigator.navigate(navAction)
            }
            1 -> {
                val f = p1 as SubscriptionsSettingsViewModel
                // This branch only emits Unit on the reload trigger; whatever collects that
                // trigger does the actual reloading.
                f.reloadTrigger.emit(Unit)
            }
            2 -> {
                val f = p1 as SubscriptionsSettingsViewModel
                f.navigator.navigate(BackAction)
            }
            3 -> {
                val f = p1 as KeywordActions
                f.dismiss()
            }
            4 -> {
                val f = p1 as KeywordActions
                f.clearKeywords()
            }
            5 -> {
                val f = p1 as AutomationHostViewModel
                // The saved flow may be null, and a null is still sent back, as the result action
                // is typed with FlowEntity? and Int?.
                val entity = f.savedFlowState.value
                val resultKey = f.resultKey
                val sourceOrLiveChatId = f.getSourceOrLiveChatId()
                val backWithResultAction = BackWithResultAction<FlowEntity?, Int?>(resultKey, entity, sourceOrLiveChatId)
                f.navigator.navigate(backWithResultAction)
            }
            6 -> {
                val f = p1 as AutomationHostViewModel
                f.flowSource.dispatch()
            }
            7 -> {
                val f = p1 as AutomationHostViewModel
                val entity = f.savedFlowState.value
                val namespace = entity?.namespace
                // When there is no saved flow, or it has no namespace, nothing is opened.
                if (namespace != null) f.openWebView(namespace)
            }
            8 -> {
                val f = p1 as AutomationsListViewModel
                val param = f.pageId.toAccountIdParam()
                val channel = ChannelId.Instagram.toChannelParam()
                // The channel and automation type are fixed to Instagram and comment post whatever
                // page is open, and this branch only tracks, without navigating.
                val type = AutomationTypeParam.Comment_post
                val event = AutomationsList.SyvoTro.Finish.ClickedEvent(param, channel, type)
                f.analytics.track(event)
            }
            9 -> {
                val f = p1 as AutomationsListViewModel
                val param = f.pageId.toAccountIdParam()
                val event = AutomationsList.New.ClickedEvent(param)
                f.analytics.track(event)
                // Branches 9 and 10 open the same templates list and differ only in the event
                // tracked and the screen name passed.
                f.openTemplatesList(ScreenName.AutomationList)
            }
            10 -> {
                val f = p1 as AutomationsListViewModel
                val param = f.pageId.toAccountIdParam()
                val event = AutomationsList.PredefinedTemplates.AllTemplatesClickedEvent(param)
                f.analytics.track(event)
                f.openTemplatesList(ScreenName.AutomationsListPredefinedTemplates)
            }
            11 -> {
                val f = p1 as AutomationsListViewModel
                // Pop the opened folders down to the root one, forgetting their selections
                val folder = f.recentAutomations.firstOrNull()
                // Example: with [root, A, B] the loop removes B and then A, dropping their folder
                // ids from the selections, and stops when root is last. With an empty list, first
                // and last are both null, so the loop never runs.
                while (f.recentAutomations.lastOrNull() != folder) {
                    val nullableFolder = f.recentAutomations.removeLastOrNull()
                    if (nullableFolder != null) f.selectedAutomations.remove(nullableFolder.folder?.id)
                }
                val titleText = TextViewBinder.formatResource(R.string.automations_list_toolbar_title)
                val image = ImageValue.Url(f.searchQuery)
                // The toolbar is reset before the null check below, so it is updated even when
                // there is no root folder.
                f.mutableDialog.k(ToolbarState(HeaderIcon.AVATAR, titleText, image))
                // An empty folder stack returns here, and the item list is not rebuilt.
                f.mutableCommand.k(AutomationListMapper.buildItems(folder ?: return))
            }
            12 -> {
                val f = p1 as AutomationsListViewModel
                val event = AutomationsList.OpenedEvent(f.pageId.toAccountIdParam())
                f.analytics.track(event)
            }
            13 -> {
                val f = p1 as ConversationViewModel
                f.clearRecentAction()
            }
            14 -> {
                val f = p1 as ConversationViewModel
                // Branches 14 to 20 all clear the recent action first, before tracking and
                // navigating.
                f.clearRecentAction()
                val event = Dialog.Attachments.Templates.ClickedEvent(f.conversationId.toAccountIdParam())
                f.analytics.track(event)
                val conversationId = f.conversationId
                val userId = f.params.userId
                val params = SelectTemplateFragmentParams(conversationId, userId)
                val deeplinkAction = DeeplinkAction(DeeplinkStrings.whatsappTemplatesList, params)
                f.navigator.navigate(deeplinkAction)
            }
            15 -> {
                val f = p1 as ConversationViewModel
                f.clearRecentAction()
                val event = Dialog.Attachments.Flows.ClickedEvent(f.conversationId.toAccountIdParam())
                f.analytics.track(event)
                val conversationId = f.conversationId
                val channelId = f.channelId
                // The flow picker's result key comes from SelectFlowFragment, while the snippet
                // and location keys below are built inline from the channel's name.
                val channelKey = SelectFlowFragment.resultKey(f.channelId)
                val params = SelectFlowFragmentParams(conversationId, channelId, channelKey)
                val deeplinkAction = DeeplinkAction(DeeplinkStrings.flowsSelect, params)
                f.navigator.navigate(deeplinkAction)
            }
            16 -> {
                val f = p1 as ConversationViewModel
                f.clearRecentAction()
                val event = Dialog.Attachments.CannedResponses.ClickedEvent(f.conversationId.toAccountIdParam())
                f.analytics.track(event)
                val conversationId = f.conversationId
                val channelId = f.channelId
                // Example: a channel named Instagram gives the key select_snippet_Instagram, which
                // keeps results for different channels apart.
                val key = "select_snippet_${f.channelId.name}"
                val params = SelectSnippetParams(conversationId, channelId, key)
                val deeplinkAction = DeeplinkAction(DeeplinkStrings.cannedResponsesList, params)
                f.navigator.navigate(deeplinkAction)
            }
            17 -> {
                val f = p1 as ConversationViewModel
                f.clearRecentAction()
                AttachmentAnalytics.logAttachmentClicked(f.analytics, f.conversationId, AttachmentType.PHOTO)
                f.navigator.navigate(OpenGalleryAction())
            }
            18 -> {
                val f = p1 as ConversationViewModel
                f.clearRecentAction()
                AttachmentAnalytics.logAttachmentClicked(f.analytics, f.conversationId, AttachmentType.FILE)
                val event = Dialog.InputBar.AttachFile.ClickedEvent(f.conversationId.toAccountIdParam())
                f.analytics.track(event)
                // A file attachment logs two events: the generic attachment click and the
                // input-bar attach-file click.
                f.navigator.navigate(OpenFilePickerAction())
            }
            19 -> {
                val f = p1 as ConversationViewModel
                f.clearRecentAction()
                AttachmentAnalytics.logAttachmentClicked(f.analytics, f.conversationId, AttachmentType.AUDIO)
                // Audio opens no screen; the view model starts recording itself.
                f.startRecordAudio()
            }
            20 -> {
                val f = p1 as ConversationViewModel
                f.clearRecentAction()
                AttachmentAnalytics.logAttachmentClicked(f.analytics, f.conversationId, AttachmentType.LOCATION)
                // Example: a channel named Instagram gives lc_send_location_result_Instagram.
                val key = "lc_send_location_result_${f.channelId.name}"
                val params = SendLocationParams(key, f.conversationId)
                val deeplinkAction = DeeplinkAction(DeeplinkStrings.liveChatSendLocation, params)
                f.navigator.navigate(deeplinkAction)
            }
            21 -> (p1 as ActionCallbacks).onRetry()
            22 -> (p1 as ActionCallbacks).onCancel()
            // Ids 23 and 24 both end in onDismiss.
            23 -> (p1 as ActionCallbacks).onDismiss()
            24 -> (p1 as ActionCallbacks).onDismiss()
            25 -> (p1 as LivechatAiAssistantViewModel).onClose()
            26 -> {
                val f = p1 as LivechatAiAssistantViewModel
                // The click is tracked only when the current state yields a result item, but the
                // snackbar below is shown either way.
                LivechatAiAssistantViewModel.getResultItem(f.state)?.let { item ->
                    f.analyticsTracker.track(
                        LcAiAssistant.AiVariantBubble.ClickedEvent(
                            f.params.pageId.toAccountIdParam(),
                            item.toAiActionTypeParam()
                        )
                    )
                }
                val titleText = ComposeUtils.createEmptySpan(R.string.livechat_ai_text_click_snackbar_text)
                val buttonText = ComposeUtils.createEmptySpan(R.string.livechat_ai_text_click_snackbar_action)
                // The REPLACE value goes with the snackbar as its action, alongside the title and
                // button texts built from string resources.
                val snackbar = SnackbarWithAction(titleText, buttonText, LivechatAiAssistantResultAction.REPLACE)
                f.navigator.navigate(snackbar)
            }
            27 -> {
                val f = p1 as LivechatAiAssistantViewModel
                f.analyticsTracker.track(LcAiAssistant.OpenedEvent(f.params.pageId.toAccountIdParam()))
            }
            28 -> (p1 as ConversationLabelsActions).saveLabels()
            else -> {
                // Any id not matched above lands here.
                val f = p1 as ScheduledMessagesListViewModel
                f.analytics.track(LiveChat.ScheduledMessagesList.Menu.OpenedEvent(
                    f.params.pageId.toAccountIdParam(),
                    f.params.subscriberId.toSubIdParam(),
                    f.params.channelId.toChannelParam())
                )
            }
        }
    }
}
