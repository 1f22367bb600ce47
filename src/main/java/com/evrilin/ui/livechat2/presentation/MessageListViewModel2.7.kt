package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.normalize
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.domain.usecase.LoadMessagesUC
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ex.toStringForSnack
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat2.presentation.ai.presentation.LivechatAiAssistantParams
import com.evrilin.ui.livechat2.presentation.fileattach.FileAttachmentType
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.trackFileDownloadCancelClicked
import com.evrilin.ui.livechat2.trackFileDownloadClicked
import com.evrilin.ui.livechat2.trackFileDownloadFailure
import com.evrilin.ui.livechat2.trackFileDownloadSuccess
import com.evrilin.ui.livechat2.trackInputBarAttachFileClicked
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.ui.suggest.domain.getContent
import com.evrilin.ui.video.VideoPlayerParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MessageListViewModel2(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val analytics: Analytics,
    private val featureToggles: FeatureToggles,
    private val prefs: UserPrefs,
    private val assignToManagerUC: AssignToManagerUC,
    private val pageId: Page.Id,
    private val sendMessagesUC: SendMessagesUC,
    private val fileMessagesTuner: FileMessagesTuner,
) : BaseViewModel(), ShortcutViewModel {

    private lateinit var page: Page

    private val _action = MutableLiveData<Event<Action>>()

    private val _chatAction = MutableStateFlow<ChatActionVs?>(null)

    private val messageText = MutableStateFlow("")

    private val flow = MutableStateFlow<FlowShortBo?>(null)

    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)

    private val smsPricingInfoItemShown = MutableStateFlow(false)

    private val applySnippetIntent = MutableSharedFlow<ApplySnippetUC.Params>()

    fun onVideoMessagePlayClick(url: String?) {
        // A null url is ignored, so no player is opened.
        url ?: return
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.videoPlayer, VideoPlayerParams(url)))
    }

    fun onScheduleMessageAssignmentDialogAction(action: MessageListAction) {
        when (action) {
            MessageListAction.ScheduleMessageAssignmentAlertAccept -> {
                // With no stored own id, nothing is assigned and no progress is shown.
                prefs.myId?.let { myId ->
                    assignToManagerUC(AssignToManagerUC.Params(conversationId, myId))

                    // The progress overlay goes up before collecting, and every result from the
                    // flow hides it again. A failure also shows its message as a snackbar. Each
                    // accept starts its own collector in viewModelScope.
                    _action.value = GlobalAction.ShowModalProgress.asEvent()
                    assignToManagerUC.flow.onEach { result ->
                        _action.value = GlobalAction.HideModalProgress.asEvent()
                        result.exceptionOrNull()?.let { e ->
                            dispatchNavigation(GlobalNavigationAction.Snackbar(e.toStringForSnack()))
                        }
                    }.launchIn(viewModelScope)
                }
            }

            else -> {}
        }
    }

    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        if (operation == ScheduledMessageOperation.Create) {
            // Only a newly created scheduled message clears the draft and shows the confirmation.
            // Other operations leave the input as is.
            messageText.value = ""

            dispatchNavigation(
                GlobalNavigationAction.Snackbar(
                    R.string.scheduled_messages_scheduled_title.toTextValueResource()
                )
            )
        }
    }

    fun onAskAiAssistantResult(result: AskAiAssistantResult) {
        // A null answer keeps the existing draft. Otherwise the answer replaces the draft
        // entirely.
        result.answer?.let { answer -> messageText.value = answer }
    }

    fun onInfoBannerLinkClick(url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    fun onDownloadFileClick(url: String, fileName: String) {
        // All file actions below do nothing while the files toggle is off, including analytics.
        if(!featureToggles.lcFilesEnabled.value) return

        analytics.trackFileDownloadClicked(pageId)
        fileMessagesTuner.onMessageDownloadClick(url, fileName)
            .onEach { state ->
                when (state) {
                    is FileDownloadState.Completed -> if (!state.fromCache) analytics.trackFileDownloadSuccess(pageId)
                    is FileDownloadState.Error -> analytics.trackFileDownloadFailure(pageId)
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    fun onCancelDownloadFileClick(url: String, fileName: String) {
        if(!featureToggles.lcFilesEnabled.value) return

        analytics.trackFileDownloadCancelClicked(pageId)
        fileMessagesTuner.onMessageCancelDownloadClick(url, fileName)
    }

    fun onCancelUploadFileClick(messageId: String) {
        if(!featureToggles.lcFilesEnabled.value) return

        sendMessagesUC.cancelSendingFile(messageId)
    }

    fun onOpenFileClick(uri: String) {
        if(!featureToggles.lcFilesEnabled.value) return

        _action.value = MessageListAction.OpenFile(uri).asEvent()
    }

    fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStartObserveFile(messageId, fileUrl, fileName)
    }

    fun onStopObserveFile(messageId: String, fileUrl: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStopObserveFile(messageId, fileUrl)
    }

    fun onFileAttachmentTypeSelected(type: FileAttachmentType) {
        // Attachment types other than image and file are ignored.
        when (type) {
            FileAttachmentType.IMAGE -> dispatchNavigation(GlobalNavigationAction.OpenGallery())
            FileAttachmentType.FILE -> {
                analytics.trackInputBarAttachFileClicked(pageId)
                dispatchNavigation(GlobalNavigationAction.OpenFilePicker())
            }
            else -> {}
        }
    }

    private fun onTryAgainSelected(menuAction: SendMessageMenuAction2.TryAgain) {
        when(menuAction.messageType) {
            // Each retry runs in viewModelScope and passes through handleIsNotSeat. Unknown
            // payload types are only logged, not resent.
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_MESSAGE -> sendMessagesUC.resendTextMessage(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.SYSTEM_FLOW -> sendMessagesUC.resendFlow(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_IMAGE -> sendMessagesUC.resendImage(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_AUDIO -> sendMessagesUC.resendAudio(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.OUT_FILE -> sendMessagesUC.resendFile(menuAction.itemId).handleIsNotSeat().launchIn(viewModelScope)
            SendMessageMenuAction2.TryAgain.PayloadType.UNKNOWN -> Timber.w("Unknown message type")
        }
    }

    private fun onSuggestSelected(payload: SuggestPayload) {
        when (payload) {
            is SuggestPayload.Snippet -> {
                // If no chat action is set yet, the safe call leaves it null and only the snippet
                // intent is emitted.
                _chatAction.value = _chatAction.value?.withMessageText(payload.getContent())
                applySnippetIntent.tryEmit(ApplySnippetUC.Params.Snippet(pageId, payload.value.id))
            }

            is SuggestPayload.Flow -> flow.value = payload.value

            is SuggestPayload.Mock -> {
                _chatAction.value = _chatAction.value?.withMessageText(payload.getContent())
                applySnippetIntent.tryEmit(ApplySnippetUC.Params.Mock)
            }

            SuggestPayload.MoreSnippets -> goToSelectSnippet()

            SuggestPayload.MoreFlows -> goToSelectFlow()

            SuggestPayload.Create -> goToCreateSnippet()

            SuggestPayload.AskAi -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.livechatAiAssistant,
                        params = LivechatAiAssistantParams(
                            resultKey = askAiResultKey(channelId),
                            pageId = pageId,
                            messageText = messageText.value,
                        )
                    )
                )
            }
        }
    }

    private fun checkLogout(error: Throwable) {
        // Only an unauthorized error signs the user out. Any other error is ignored here.
        if (error == ApiError.Unauthorized) {
            dispatchNavigation(GlobalNavigationAction.SignOut(SCREEN_NAME))
        }
    }

    /**
     * The first page has no limiter, so it loads the earliest-direction batch from the newest end.
     * It is the only load marked as the next turn.
     */
    private fun getInitialMessagesLoadParams() = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId.normalize(),
        limiter = Limiter.NULL,
        limiterType = MessageLimiterType.Earlier,
        isNextTurn = true,
    )

    /**
     * Paging uses the limiter of the current edge. Later loads newer messages and Earlier loads
     * older ones, both with isNextTurn false.
     */
    private fun getLaterMessagesLoadParams(limiter: Limiter) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId.normalize(),
        limiter = limiter,
        limiterType = MessageLimiterType.Later,
        isNextTurn = false,
    )

    private fun getEarlierMessagesLoadParams(limiter: Limiter) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId.normalize(),
        limiter = limiter,
        limiterType = MessageLimiterType.Earlier,
        isNextTurn = false,
    )

    companion object {

        // Result keys include the channel name, so each channel's picker result stays separate.
        // For a channel named SMS, this gives "select_snippet_SMS".
        fun snippetResultKey(channelId: ChannelId): String = "select_snippet_${channelId.name}"

        fun imageAttachResultKey(channelId: ChannelId): String = "image_attach_${channelId.name}"

        fun askAiResultKey(channelId: ChannelId): String = "lc_ai_assistant_result_${channelId.name}"
    }
}
