package com.evrilin.ui.livechat3.conversation.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.GetMessageByMidUC
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragmentDirections
import com.evrilin.ui.conversation.shortcuts.toCustomMenuArgs
import com.evrilin.ui.conversation.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat2.presentation.MessageListAction
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxDisabledKey
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.evrilin.ui.livechat2.trackDialogInputBarTemplateClicked
import com.evrilin.ui.livechat2.trackDialogScrollDownButton
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoViewClicked
import com.evrilin.ui.livechat2.trackMessageReplyClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCopyClicked
import com.evrilin.ui.livechat.trackDialogListRefreshPermissionsPressed
import com.evrilin.ui.livechat3.trackMessageLongPressShareMessageClicked
import kotlin.collections.IndexedValue
import kotlin.comparisons.compareValues
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MessageListViewModel3(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val messageId: Message.Id?,
    private val analytics: Analytics,
    private val getMessageByMidUC: GetMessageByMidUC
) : BaseViewModel(), ShortcutViewModel, MessageListCallbacks {
    private var conversation: Conversation? = null
    private var page: Page? = null
    private val pageId: Page.Id = conversationId.pageId
    private val _action = MutableLiveData<Event<Action>>()
    /**
     * Must be assigned before onMessageReplyClick runs. Reading a lateinit property before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _messageHighlightVs: MutableStateFlow<IndexedValue<MessageHighlightVs>>
    /**
     * With one extra buffer slot, tryEmit succeeds even when no collector is suspended. A second
     * emit before the first is collected returns false and is dropped, so repeated taps collapse
     * into one load.
     */
    private val loadInitialMessagesIntent = MutableSharedFlow<Message.Id?>(extraBufferCapacity = 1)
    /**
     * Same buffering as loadInitialMessagesIntent: a refresh request made while one is still
     * pending is dropped.
     */
    private val refreshPermissionsIntent = MutableSharedFlow<Page.Id>(extraBufferCapacity = 1)
    private lateinit var flow: MutableStateFlow<FlowShortBo>
    /**
     * onScrollDownFabClick reads this, so it must be assigned before the button can be tapped.
     */
    internal lateinit var limiters: MutableStateFlow<Limiters>

    /**
     * Only WA_TIMED_OUT sends analytics. Every other key just opens its help page or screen.
     */
    fun onDisabledChatBoxActionClick(key: ChatBoxVs2.Disabled.Key) {
        when (key) {
            ChatBoxDisabledKey.WA_TIMED_OUT -> {
                trackDialogInputBarTemplateClicked(analytics, pageId, channelId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.whatsappTemplatesList,
                        SelectTemplateFragmentParams(pageId, conversationId.userId)
                    )
                )
            }
            ChatBoxDisabledKey.FB_TIMED_OUT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_broadcasting_content.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.IG_TIMED_OUT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_24_hour_rule.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.CHANNEL_REMOVED -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.connectedChannels,
                        ConnectedChannelsParams(pageId)
                    )
                )
            }
            ChatBoxDisabledKey.NEED_PRO -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_pricing.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.NO_SEAT -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_user_roles.toTextValueResource()
                    )
                )
            }
            ChatBoxDisabledKey.NO_OPT_IN -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        R.string.href_contacts_overview.toTextValueResource()
                    )
                )
            }
        }
    }

    fun onDisabledChatBoxLinkClick(url: String) {
        dispatchNavigation(
            GlobalNavigationAction.CustomTab(url.toTextValueChars())
        )
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            // A retry reloads around the message id given at construction, unlike the scroll-down
            // button, which loads from null. A null or unlisted reason does nothing.
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> loadInitialMessagesIntent.tryEmit(messageId)
            EmptyVsReason.RefreshPermissions -> {
                trackDialogListRefreshPermissionsPressed(analytics, pageId)
                refreshPermissionsIntent.tryEmit(pageId)
            }
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason2?) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_evrilin_support.toTextValueResource()
                )
            )
        }
    }

    fun onScrollDownFabClick() {
        // Any laterLimiter other than Limiter.NULL reloads from the newest messages by emitting a
        // null id. Only the else branch is tracked, so a tap that triggers a reload sends no
        // analytics.
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        } else {
            val msgId = conversation?.lastMessage?.id
            // compareValues orders null below any value, so a missing last message never counts as
            // unread, while a last message with no read marker always does. For example, last id
            // 42 against read id 40 gives true.
            val isUnreadNotShowing = compareValues(msgId, conversation?.lastReadByUserMessageId) > 0
            trackDialogScrollDownButton(analytics, pageId, conversationId.userId, isUnreadNotShowing)
        }
    }

    /**
     * Directions other than NEXT and PREVIOUS are ignored.
     */
    override fun onPagingActionClick(direction: PagingDirection) {
        when (direction) {
            PagingDirection.NEXT -> onLoadNextPage()
            PagingDirection.PREVIOUS -> onLoadPrevPage()
            else -> {
            }
        }
    }

    /**
     * The request key includes the channel name so that a preview result returns to this channel's
     * chat box.
     */
    override fun onImageClick(url: String) {
        val params = ImagePreviewParams(
            imageUri = Uri.parse(url),
            isFromCamera = false,
            requestKey = imageAttachResultKey(channelId)
        )
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                destination = GlobalDeeplinks.imagePreview,
                params = params
            )
        )
    }

    private var recordAudioPermissionGranted = false

    fun onRecordAudioPermissionGranted() {
        recordAudioPermissionGranted = true
    }

    /**
     * Both permission dialogs share one fragment tag. Their okAction comes back through
     * onRecordAudioPermissionAction.
     */
    fun onShouldShowRecordAudioPermissionRationale() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                fragmentTag = TAG_RECORD_AUDIO_PERMISSION_DENIED,
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_rationale_dialog_title.toTextValueResource(),
                    desc = R.string.record_audio_permission_rationale_dialog_message.toTextValueResource(),
                    okText = R.string.record_audio_permission_rationale_dialog_accept.toTextValueResource(),
                    okAction = MessageListAction.RecordAudioPermissionRationaleDialogAccept,
                    cancelText = R.string.record_audio_permission_rationale_dialog_decline.toTextValueResource()
                )
            )
        )
    }

    fun onRecordAudioPermissionPermanentlyDenied() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                fragmentTag = TAG_RECORD_AUDIO_PERMISSION_DENIED,
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_denied_dialog_title.toTextValueResource(),
                    desc = R.string.record_audio_permission_denied_dialog_message.toTextValueResource(),
                    okText = R.string.record_audio_permission_denied_dialog_accept.toTextValueResource(),
                    okAction = MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept,
                    cancelText = R.string.record_audio_permission_denied_dialog_decline.toTextValueResource()
                )
            )
        )
    }

    /**
     * Accepting the permanent-denial dialog opens the app's system settings. Accepting the
     * rationale asks the screen to request the permission again. Other actions are ignored.
     */
    fun onRecordAudioPermissionAction(action: MessageListAction) {
        when (action) {
            MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept -> {
                dispatchNavigation(GlobalNavigationAction.OpenAppInPreferences())
            }
            MessageListAction.RecordAudioPermissionRationaleDialogAccept -> {
                _action.value = MessageListAction.RequestRecordAudioPermission.asEvent()
            }
            else -> {
            }
        }
    }

    fun onScheduledMessagesViewClick() {
        trackScheduledMessagesInfoViewClicked(analytics, this.pageId, channelId, conversationId.userId)
        // Before the page has loaded, the avatar URL falls back to an empty string.
        val params = ScheduledMessagesListParams(
            pageId = this.pageId,
            pageAvatarUrl = page?.avatarUrl.orEmpty(),
            userId = conversationId.userId,
            channelId = channelId
        )
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                destination = GlobalDeeplinks.scheduledMessagesList,
                params = params
            )
        )
    }

    override fun onMessageReplyClick(mId: String, found: Boolean) {
        // The lookup runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val msg = getMessageByMidUC(mId)
            if (msg != null) {
                // Bump the index so that a repeated highlight of the same message is still emitted
                _messageHighlightVs.update {
                    IndexedValue(
                        it.index + 1,
                        MessageHighlightVs(
                            messageId = msg.id.extract(),
                            shouldScrollToItem = true
                        )
                    )
                }
            }
            // Tracked whether or not the lookup found the message. The flag reports the lookup
            // result, not the found argument.
            trackMessageReplyClicked(analytics, pageId, msg != null)
        }
    }

    override fun onShareMessageClick(messageId: Long) {
        trackMessageLongPressShareMessageClicked(analytics, conversationId.pageId)
        val msgId = Message.Id(messageId)
        // Page and user names fall back to empty strings when their data has not loaded yet.
        val shareStr = toShareLink(
            msgId,
            conversationId,
            page?.name.orEmpty(),
            conversation?.user?.name.orEmpty(),
            channelId
        )
        // The same link string is passed as both share arguments.
        dispatchNavigation(GlobalNavigationAction.Share(shareStr, shareStr))
    }

    override fun onTextShortcutClick(shortcut: Shortcut) {
        // URL shortcuts open in the browser. Other shortcuts open the custom menu, and ones that
        // cannot be mapped to menu args are only logged.
        if (shortcut is Shortcut.Url) {
            dispatchNavigation(GlobalNavigationAction.Browser(shortcut.value.toTextValueChars()))
        } else {
            val args = shortcut.toCustomMenuArgs()
            if (args != null) {
                dispatchNavigation(ConversationTopFragmentDirections.navigateToMenu(args).asNavigationAction())
            } else {
                Timber.w("Unknown type of shortcut clicked", "shortcut" to shortcut)
            }
        }
    }

    override fun onCopyTextClick(text: String) {
        trackMessageContextMenuCopyClicked(analytics, pageId)
        // Wrapped in an Event so the clipboard copy is handled once rather than again when the
        // observer re-subscribes.
        _action.value = GlobalAction.CopyToClipboard(text).asEvent()
    }

    companion object {
        const val TAG_RECORD_AUDIO_PERMISSION_DENIED = "record_audio_denied"

        /**
         * Every result key ends with the channel name, for example "image_attach_" followed by
         * channelId.name. This keeps results from different channels apart.
         */
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) ="image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId) = "lc_send_location_result_${channelId.name}"
    }

}
