package com.evrilin.ui.livechat.conversation.base.presentation

import android.net.Uri
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.analytics.marketing.trackFreeTierLimitationClicked
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.CheckPermissionResult
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.RequestPermissionResult
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioWaveformTuner
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxDisabledKey
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.conversation.trackDialogInputBarCancelSendTemplateClicked
import com.evrilin.ui.livechat.conversation.trackDialogInputBarTemplateClicked
import com.evrilin.ui.livechat.conversation.trackDialogScrollDownButton
import com.evrilin.ui.livechat.conversation.trackRecordAudioCancelSendClicked
import com.evrilin.ui.livechat.conversation.trackScheduledMessagesInfoViewClicked
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.main.trackDialogListRefreshPermissionsPressed
import com.evrilin.ui.conversation.flow.trackSendFlowCancelSend
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * These are prefixes only. Callers build the full key through the companion functions, which
 * append the channel name.
 */
internal const val SnippetResultKey = "select_snippet_"
internal const val ImageAttachResultKey = "image_attach_"
internal const val AskAiResultKey = "lc_ai_assistant_result_"
internal const val SendLocationResultKey = "lc_send_location_result_"

class MessageListViewModel : BaseViewModel(false),
    ShortcutViewModel,
    MessageListCallbacks,
    SystemPermissionsViewModelDelegate,
    AttachmentsMenuCallbacks,
    QuickActionsMenuCallbacks,
    ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks,
    MenuCallbacks {

    /**
     * conversation and page stay null until loaded, so readers must tolerate null. The lateinit
     * fields throw UninitializedPropertyAccessException if read before they are assigned.
     */
    private var conversation: Conversation? = null
    private var page: Page? = null
    private lateinit var analytics: Analytics
    private lateinit var marketingAnalytics: MarketingAnalytics
    private lateinit var audioWaveformTuner: AudioWaveformTuner
    private lateinit var messageId: Message.Id
    private lateinit var loadInitialMessagesIntent: MutableSharedFlow<Message.Id?>
    private lateinit var refreshPermissionsIntent: MutableSharedFlow<Page.Id>
    private lateinit var waTemplate: MutableStateFlow<TemplateDto?>
    private lateinit var flow: MutableStateFlow<FlowShortBo?>
    private lateinit var audioRecording: MutableStateFlow<AudioRecorderState>
    private lateinit var limiters: MutableStateFlow<Limiters>
    internal lateinit var conversationId: Conversation.Id
    internal lateinit var channelId: ChannelId
    internal lateinit var pageId: Page.Id
    private var recordAudioPermissionGranted = false

    fun onChatBoxDeleteClick() {
        with(analytics) {
            // Template, flow and recording are cleared independently, so one tap can clear all
            // three. Each cancel event is tracked only if that item was actually set.
            if (waTemplate.value != null) {
                waTemplate.value = null
                trackDialogInputBarCancelSendTemplateClicked(pageId, channelId)
            }
            if (flow.value != null) {
                flow.value = null
                trackSendFlowCancelSend(pageId, channelId)
            }
            // Any non-Idle state counts as an active recording. The waveform is cleared before the
            // state is reset, whichever branch runs.
            if (audioRecording.value !is AudioRecorderState.Idle) {
                trackRecordAudioCancelSendClicked(pageId, channelId)
                audioWaveformTuner.clear()

                // A recording that is still running has to be stopped first, and the state goes
                // Idle only in the stop callback. A finished one can go Idle at once.
                when (audioRecording.value) {
                    is AudioRecorderState.Finished -> audioRecordingIdle()
                    is AudioRecorderState.Started -> stopAudioRecording { _, _ ->
                        audioRecordingIdle()
                    }

                    AudioRecorderState.Idle -> Unit
                }
            }
        }
    }

    fun onDisabledChatBoxActionClick(key: ChatBoxVs2.Disabled.Key) {
        when (key) {
            ChatBoxDisabledKey.WA_NEED_UPGRADE -> {
                marketingAnalytics.trackFreeTierLimitationClicked(pageId, BlockReason.LiveChat.SendMessageWhatsapp)
                dispatchNavigation(GlobalNavigationAction.Pricing)
            }
            ChatBoxDisabledKey.SMS_NEED_UPGRADE -> {
                marketingAnalytics.trackFreeTierLimitationClicked(pageId, BlockReason.LiveChat.SendMessageSms)
                dispatchNavigation(GlobalNavigationAction.Pricing)
            }
            // Both TikTok limits lead to the same help center page.
            ChatBoxDisabledKey.TT_MESSAGES_LIMIT,
            ChatBoxDisabledKey.TT_TIMED_OUT,
            -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_help_center.toTextValueResource(),
                ),
            )
            // An expired WhatsApp window is handled by opening the template list for this contact.
            ChatBoxDisabledKey.WA_TIMED_OUT -> {
                trackDialogInputBarTemplateClicked(analytics, pageId, channelId)

                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.whatsappTemplatesList,
                        params = SelectTemplateFragmentParams(
                            pageId = pageId,
                            userId = conversationId.userId,
                        ),
                    ),
                )
            }
            ChatBoxDisabledKey.FB_TIMED_OUT -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_broadcasting_content.toTextValueResource(),
                ),
            )

            ChatBoxDisabledKey.IG_TIMED_OUT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_24_hour_rule.toTextValueResource(),
                    ),
                )
            }

            ChatBoxDisabledKey.NO_OPT_IN -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_contacts_overview.toTextValueResource(),
                ),
            )

            ChatBoxDisabledKey.CHANNEL_REMOVED -> dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    deeplink = GlobalDeeplinks.connectedChannels,
                    params = ConnectedChannelsParams(pageId),
                ),
            )

            ChatBoxDisabledKey.NO_SEAT -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_user_roles.toTextValueResource(),
                ),
            )

            else -> Unit
        }
    }

    fun onDisabledChatBoxLinkClick(url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason2?) {
        // NoConnection and Oops retry the initial load anchored at messageId. RefreshPermissions
        // re-requests permissions for the page.
        when (reason) {
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops,
            -> loadInitialMessagesIntent.tryEmit(messageId)

            EmptyVsReason.RefreshPermissions -> {
                analytics.trackDialogListRefreshPermissionsPressed(pageId)
                refreshPermissionsIntent.tryEmit(pageId)
            }

            else -> Unit
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_evrilin_support.toTextValueResource(),
                ),
            )

            else -> Unit
        }
    }

    fun onScrollDownFabClick() {
        // Later pages exist, so the list is not at the latest messages yet
        val backLive = limiters.value.laterLimiter != Limiter.NULL

        // When later pages exist, the list is reloaded from the newest messages (a null anchor)
        // instead of being scrolled, and no analytics event is sent. The event is tracked only
        // when the list already holds the latest messages.
        if (backLive) {
            loadInitialMessagesIntent.tryEmit(null)
        } else {
            // compareValues orders null before any value, so the result is true when a last
            // message exists but no read id does. It is false when both are null or when the last
            // message id is null. Message.Id must be Comparable for this to compile.
            val unreadMessages = compareValues(
                conversation?.lastMessage?.id,
                conversation?.lastReadByUserMessageId,
            ) > 0

            analytics.trackDialogScrollDownButton(pageId, conversationId.userId, unreadMessages)
        }
    }

    override fun onPagingActionClick(direction: PagingDirection) {
        when (direction) {
            PagingDirection.PREVIOUS -> onLoadPrevPage()
            PagingDirection.NEXT -> onLoadNextPage()
        }
    }

    /**
     * The preview is tied to this channel's image-attach result key.
     */
    override fun onImageClick(url: String) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.imagePreview,
                params = ImagePreviewParams(
                    Uri.parse(url),
                    false,
                    imageAttachResultKey(channelId),
                ),
            ),
        )
    }

    override fun onCheckPermissionResult(
        permission: Permission,
        result: CheckPermissionResult,
    ) {
        when (result) {
            // Denied without a rationale leaves the flag unchanged. PermanentlyDenied here sets it
            // false without showing any dialog.
            CheckPermissionResult.Granted -> recordAudioPermissionGranted = true

            is CheckPermissionResult.Denied -> {
                if (result.shouldShowRationale) {
                    // Both permission dialogs share the request key "record_audio_denied". The
                    // accept action (MessageListAction) is what tells them apart in
                    // onRecordAudioPermissionAction.
                    dispatchNavigation(
                        GlobalNavigationAction.ShowAlertDialog(
                            requestKey = "record_audio_denied",
                            params = AlertDialogParams(
                                title = R.string.record_audio_permission_rationale_dialog_title.toTextValueResource(),
                                message = R.string.record_audio_permission_rationale_dialog_message.toTextValueResource(),
                                acceptButtonTitle = R.string.record_audio_permission_rationale_dialog_accept.toTextValueResource(),
                                onAccept = MessageListAction.RecordAudioPermissionRationaleDialogAccept,
                                declineButtonTitle = R.string.record_audio_permission_rationale_dialog_decline.toTextValueResource(),
                            ),
                        ),
                    )
                }
            }

            CheckPermissionResult.PermanentlyDenied -> recordAudioPermissionGranted = false
        }
    }

    override fun onRequestPermissionResult(
        permission: Permission,
        result: RequestPermissionResult,
    ) {
        when (result) {
            RequestPermissionResult.Granted -> recordAudioPermissionGranted = true

            RequestPermissionResult.Denied -> recordAudioPermissionGranted = false

            // Unlike the check path, a permanent denial on request shows the settings dialog and
            // leaves recordAudioPermissionGranted unchanged.
            RequestPermissionResult.PermanentlyDenied -> dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    requestKey = "record_audio_denied",
                    params = AlertDialogParams(
                        title = R.string.record_audio_permission_denied_dialog_title.toTextValueResource(),
                        message = R.string.record_audio_permission_denied_dialog_message.toTextValueResource(),
                        acceptButtonTitle = R.string.record_audio_permission_denied_dialog_accept.toTextValueResource(),
                        onAccept = MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept,
                        declineButtonTitle = R.string.record_audio_permission_denied_dialog_decline.toTextValueResource(),
                    ),
                ),
            )
        }
    }

    fun onRecordAudioPermissionAction(action: MessageListAction) {
        when (action) {
            // Accepting the rationale asks the system for the permission again. Accepting the
            // permanently-denied dialog opens the app settings instead, since the permission can
            // no longer be requested from the app.
            MessageListAction.RecordAudioPermissionRationaleDialogAccept -> getPermissionAction().tryEmit(
                SystemPermissionAction.RequestPermission(Permission.RECORD_AUDIO),
            )

            MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept -> dispatchNavigation(
                GlobalNavigationAction.OpenAppInPreferences(),
            )

            else -> Unit
        }
    }

    fun onScheduledMessagesViewClick() {
        analytics.trackScheduledMessagesInfoViewClicked(pageId, channelId, conversationId.userId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.scheduledMessagesList,
                params = ScheduledMessagesListParams(pageId, page?.avatarUrl.orEmpty(), conversationId.userId, channelId),
            ),
        )
    }

    /**
     * Result keys are the shared prefix plus channelId.name, so each channel gets its own key. For
     * a channel named X, the snippet key is "select_snippet_X".
     */
    companion object {
        fun snippetResultKey(channelId: ChannelId): String =
            SnippetResultKey + channelId.name

        fun imageAttachResultKey(channelId: ChannelId): String =
            ImageAttachResultKey + channelId.name

        fun askAiResultKey(channelId: ChannelId): String =
            AskAiResultKey + channelId.name

        fun sendLocationResultKey(channelId: ChannelId): String =
            SendLocationResultKey + channelId.name
    }
}
