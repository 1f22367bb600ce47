package com.evrilin.ui.livechat2.presentation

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
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragmentDirections
import com.evrilin.ui.conversation.shortcuts.toCustomMenuArgs
import com.evrilin.ui.conversation.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat.trackDialogListRefreshPermissionsPressed
import com.evrilin.ui.livechat2.trackDialogScrollDownButton
import com.evrilin.ui.livechat2.trackMessageBadgeClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCopyClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCreateResponseClicked
import com.evrilin.ui.livechat2.trackMessageReplyClicked
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoViewClicked
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.presentation.items.common.MessageItem2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenuOperation
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation.ScheduledMessagesListParams
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

internal class MessageListViewModel2(
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    private val analytics: Analytics,
    args: MessageListArgs,
) : BaseViewModel(), ShortcutViewModel {
    companion object {
        /**
         * Result keys carry the channel name so a result posted for one channel's conversation is
         * not picked up by another's.
         */
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
    }

    /**
     * Stays null until a conversation is known; readers fall back instead of failing.
     */
    private var conversation: Conversation? = null

    private var page: Page? = null

    /**
     * Only set to true here; nothing shown resets it.
     */
    private var recordAudioPermissionGranted = false

    // arguments
    internal val channelId: ChannelId
    internal val pageId: Page.Id
    internal val conversationId: Conversation.Id

    init {
        channelId = args.channelId
        pageId = args.pageId
        conversationId = args.conversationId
    }

    //    region Empty View
    private val _messages: MutableStateFlow<ContentVs<List<ItemVs>>> = MutableStateFlow(ContentVs.NoData())
    private val _action = MutableLiveData<Event<Action>>()
    private val loadInitialMessagesIntent = MutableSharedFlow<Unit>()
    private val refreshPermissionsIntent = MutableSharedFlow<Page.Id>()
    private val showOnboardingStoryIntent = MutableSharedFlow<MessageListStoryAnchor>()

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        // Only retryable reasons and RefreshPermissions react; any other reason is a no-op.
        when (reason) {
            is EmptyVsReason.NoConnection,
            is EmptyVsReason.Oops
            -> loadInitialMessagesIntent.tryEmit()

            is EmptyVsReason.RefreshPermissions -> {
                analytics.trackDialogListRefreshPermissionsPressed(pageId)
                refreshPermissionsIntent.tryEmit(pageId)
            }

            else -> return
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        // Only Oops has a small-button action, opening the support page in a custom tab.
        if (reason is EmptyVsReason.Oops) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
        }
    }

    fun onScrollDownFabClick() {
        val lastMessageId = conversation?.lastMessage?.id
        val lastReadByUserMessageId = conversation?.lastReadByUserMessageId
        // compareValues ranks null below any id, so a missing read marker with an existing last
        // message counts as new messages, while no conversation or no last message gives false.
        val hasNewMessages = compareValues(lastMessageId, lastReadByUserMessageId) > 0

        analytics.trackDialogScrollDownButton(pageId, conversationId.userId, hasNewMessages)
        _action.value = MessageListAction.ScrollToLastMessage.asEvent()
    }

    //    endregion

    //    region Pagination

    fun onPagingActionClick(id: String) {
        // "earlier" loads the next page and "later" the previous one; any other id is ignored.
        if (id == "earlier")
            onLoadNextPage()
        else if (id == "later")
            onLoadPrevPage()
    }
    //    endregion

    // region Message Actions
    fun onImageMessageClick(url: String) {
        val uri = Uri.parse(url)
        val params = ImagePreviewParams(
            uri = uri,
            hasCaption = false,
            resultKey = imageAttachResultKey(channelId)
        )
        // The preview posts its result under this channel's image key.
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.imagePreview, params))
    }

    //    endregion

    //    region Permissions
    fun onRecordAudioPermissionGranted() {
        recordAudioPermissionGranted = true
    }

    fun onShouldShowRecordAudioPermissionRationale() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                id = "record_audio_denied",
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_rationale_dialog_title.toTextValueResource(),
                    message = R.string.record_audio_permission_rationale_dialog_message.toTextValueResource(),
                    positiveButtonText = R.string.record_audio_permission_rationale_dialog_accept.toTextValueResource(),
                    negativeButtonText = R.string.record_audio_permission_rationale_dialog_decline.toTextValueResource(),
                    positiveButtonAction = MessageListAction.RecordAudioPermissionRationaleDialogAccept,
                ),
            )
        )
    }

    fun onRecordAudioPermissionPermanentlyDenied() {
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                id = "record_audio_denied",
                params = AlertDialogParams(
                    title = R.string.record_audio_permission_denied_dialog_title.toTextValueResource(),
                    message = R.string.record_audio_permission_denied_dialog_message.toTextValueResource(),
                    positiveButtonText = R.string.record_audio_permission_denied_dialog_accept.toTextValueResource(),
                    negativeButtonText = R.string.record_audio_permission_denied_dialog_decline.toTextValueResource(),
                    positiveButtonAction = MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept,
                ),
            )
        )
    }

    /**
     * Both dialogs share the id "record_audio_denied"; their positive actions come back here, and
     * any other action is ignored.
     */
    fun onRecordAudioPermissionAction(action: MessageListAction) {
        when (action) {
            // After a permanent denial Android no longer shows the system prompt, so the only
            // route left is the app's settings screen.
            MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept -> dispatchNavigation(
                GlobalNavigationAction.OpenAppInPreferences()
            )

            // Accepting the rationale sends the view back to request the permission again.
            MessageListAction.RecordAudioPermissionRationaleDialogAccept -> _action.value = MessageListAction.RequestRecordAudioPermission.asEvent()
            else -> Unit
        }
    }

    fun onScheduledMessagesViewClick() {
        analytics.trackScheduledMessagesInfoViewClicked(pageId, channelId, conversationId.userId)
        val params = ScheduledMessagesListParams(
            pageId = pageId,
            pageAvatarUrl = page?.avatarUrl ?: "",
            userId = conversationId.userId,
            channelId = channelId
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.scheduledMessagesList, params))
    }
    //    endregion

    //    region Menu Logic
    //    region Message Menu
    private fun onCopyTextMessageMenuItemClick(payload: String) {
        analytics.trackMessageContextMenuCopyClicked(pageId = pageId)
        _action.value = GlobalAction.CopyToClipboard(payload).asEvent()
    }

    private fun onCreateCannedResponseMenuItemClick(payload: String) {
        analytics.trackMessageContextMenuCreateResponseClicked(pageId = pageId)
        // id = null with an empty name creates a new private snippet from the message text; each
        // click creates another one.
        val params = CreateOrUpdateSnippetUC.Params(
            pageId = pageId,
            id = null,
            name = "",
            text = payload,
            type = SnippetBo.Type.Private
        )
        // Each call launches its own collection in viewModelScope, which stops when the ViewModel
        // is cleared; success and error both end in a snackbar.
        createOrUpdateSnippetUC(params)
            .onContentData {
                val message = R.string.live_chat_canned_response_from_message_create_successful.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .onContentError { e ->
                val message = e.toStringForSnack()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .launchIn(viewModelScope)
    }

    //    endregion

    //    region Message Events
    fun onMessageInfoIconClick() {
        analytics.trackMessageBadgeClicked(pageId)
        showOnboardingStoryIntent.tryEmit(MessageListStoryAnchor.SNIPPET_FROM_MESSAGE)
    }

    fun onMessageReplyClick(messageId: String) {
        // Only the Data state holds items to search; while loading or empty the click is dropped
        // and no analytics event is sent.
        val currentMessages = (_messages.value as? ContentVs.Data)?.value ?: return
        val position = currentMessages.indexOfFirst { vs ->
            (vs as? MessageItem2)?.mId == messageId
        }.takeIf { it != -1 }
        if (position != null) {
            _action.value = MessageListAction.ScrollToPosition(position).asEvent()
        }
        analytics.trackMessageReplyClicked(pageId = pageId, isMessageVisible = position != null)
    }

    override fun onShortcutClick(shortcut: Shortcut) {
        // Url shortcuts open the browser; other kinds need menu args, and kinds without them are
        // logged and ignored.
        if (shortcut is Shortcut.Url) {
            dispatchNavigation(GlobalNavigationAction.Browser(shortcut.value.toTextValueChars()))
        } else {
            val params = shortcut.toCustomMenuArgs()
            if (params != null) {
                dispatchNavigation(ConversationTopFragmentDirections.navigateToMenu(params).asNavigationAction())
            } else {
                // unknown
                Timber.w("Unknown type of shortcut clicked", "shortcut" to shortcut)
            }
        }
    }

    fun onTextMessageMenuItemClick(operation: TextItemMenuOperation) {
        when (operation) {
            is TextItemMenuOperation.Copy -> onCopyTextMessageMenuItemClick(operation.text)
            is TextItemMenuOperation.CreateCannedResponse -> {
                onCreateCannedResponseMenuItemClick(operation.text)
            }
        }
    }

    //    endregion

    fun onSnippetSelectionResult(result: SelectSnippetResult) {
        // Snippet results are keyed per channel, but the channel is checked again so a result for
        // a different channel is ignored.
        if (result.channelId == channelId) {
            onSuggestSelected(SuggestPayload.Snippet(result.snippet))
        }
    }

    //    endregion
}
