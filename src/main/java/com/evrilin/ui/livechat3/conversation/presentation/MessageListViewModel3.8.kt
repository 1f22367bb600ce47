package com.evrilin.ui.livechat3.conversation.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.normalize
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.LoadMessagesUC
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ui.conversation.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.livechat2.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.ai.presentation.LivechatAiAssistantParams
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.trackInputBarFileSelected
import com.evrilin.ui.livechat2.trackInputBarFileSendFailure
import com.evrilin.ui.livechat2.trackInputBarFileSendSuccess
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepository
import com.evrilin.ui.livechat3.conversation.presentation.attachments.RecentVs
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.withMessageText
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.ui.suggest.domain.getContentAsString
import com.mobile.analytics.Analytics
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * View model of the message list. It sends and resends messages of each kind, handles
 * selection of recents, snippets and flows, suggestion clicks and sign-out checks, and
 * builds the loading parameters for messages.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class MessageListViewModel3(
    private val recentsRepository: RecentsRepository,
    private val sendMessagesUC: SendMessagesUC,
    private val fileRepository: FileRepository,
    private val analytics: Analytics,
) : BaseViewModel(),
    MessageListCallbacks,
    ShortcutViewModel {

    /**
     * One slot of extra buffer lets the non-suspending tryEmit calls below hand a request to a
     * collector without suspending. If that slot is still occupied when another request comes in,
     * the newer one is dropped.
     */
    private val applySnippetIntent = MutableSharedFlow<ApplySnippetUC.Params>(extraBufferCapacity = 1)

    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)
    private val smsPricingInfoItemShown = MutableStateFlow(false)

    private lateinit var page: Page

    fun onRecentSelected(recent: RecentVs) {
        when (recent) {
            is RecentVs.Flow -> {
                trackDialogAttachmentsRecentFlowClicked(analytics, pageId)

                val flow = recentsRepository.flowByNamespace(recent.namespace)
                // If the namespace has no stored flow, the click is tracked but nothing is
                // selected.
                flow?.let { onFlowSelected(flow) }
            }
            is RecentVs.CannedResponse -> {
                trackDialogAttachmentsRecentCannedResponseClicked(analytics, pageId)

                // An id with no stored canned response is ignored after tracking.
                recentsRepository.cannedResponseById(recent.id)?.let { snippet ->
                    onCannedResponseSelected(snippet)
                }
            }
        }
    }

    private fun sendImageMessage(imageAttach: ImageAttach) {
        sendMessagesUC.sendImage(imageAttach).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun resendImageMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendImage(sendData.clientId).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun sendFileMessage(uri: Uri, name: String) {
        trackInputBarFileSelected(analytics, pageId)

        // The file is copied into the app cache first. If no cache copy is produced, the original
        // uri is sent instead.
        fileRepository
            .copyToAppCache(uri)
            .flatMapConcat { cacheUri -> sendMessagesUC.sendFile(cacheUri ?: uri, name) }
            .onContentData { trackInputBarFileSendSuccess(analytics, pageId) }
            .onContentError {
                trackInputBarFileSendFailure(analytics, pageId)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendFileMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendFile(sendData.clientId)
            .onContentData {
                trackInputBarFileSendSuccess(analytics, pageId)
            }
            .onContentError {
                trackInputBarFileSendFailure(analytics, pageId)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendLocationMessage(result: RecentLocationBo) {
        sendMessagesUC.sendLocationMessage(
            lat = result.coordinates.latitude,
            long = result.coordinates.longitude,
            name = result.name,
            address = result.address,
        ).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun resendLocationMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendLocationMessage(sendData.clientId).handleIsNotSeat().launchIn(viewModelScope)
    }

    /**
     * A null send data is filtered out, so nothing is resent for it. The when has no else branch,
     * so a type matching no branch is ignored.
     */
    private fun onTryAgainSelected(clientId: String) {
        sendMessagesUC.getMessageSendData(clientId)
            .filterNotNull()
            .onEach { sendData ->
                when {
                    sendData is MessageSendDataBo.Text -> resendTextMessage(sendData)
                    sendData is MessageSendDataBo.Flow -> resendFlow(sendData)
                    // Image is tested before the audio check, so an image always goes down the
                    // image resend path.
                    sendData is MessageSendDataBo.Image -> resendImageMessage(sendData)
                    // checked before the File branch so that audio takes precedence
                    sendData.isAudio() -> resendAudioMessage(sendData)
                    sendData is MessageSendDataBo.File -> resendFileMessage(sendData)
                    sendData is MessageSendDataBo.Location -> resendLocationMessage(sendData)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun handleSuggestClick(payload: SuggestPayload) {
        when (payload) {
            is SuggestPayload.Snippet -> onCannedResponseSelected(payload.value)
            is SuggestPayload.Flow -> onFlowSelected(payload.value)
            is SuggestPayload.Mock -> {
                // The mock content goes into the chat box before the Mock request is emitted, so
                // applying it sees the new text.
                _chatBoxState.update { it.withMessageText(payload.getContentAsString()) }
                applySnippetIntent.tryEmit(ApplySnippetUC.Params.Mock)
            }
            SuggestPayload.MoreSnippets -> goToSelectSnippet()
            SuggestPayload.MoreFlows -> goToSelectFlow()
            SuggestPayload.Create -> goToCreateSnippet()
            SuggestPayload.AskAi -> {
                val params = LivechatAiAssistantParams(
                    resultKey = askAiResultKey(channelId),
                    pageId = pageId,
                    question = messageText.value,
                )
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(GlobalDeeplinks.livechatAiAssistant, params),
                )
            }
        }
    }

    private fun onCannedResponseSelected(cannedResponse: SnippetBo) {
        // Selecting a canned response replaces any text already typed. It is then recorded as a
        // recent for this channel.
        messageText.value = cannedResponse.content
        applySnippetIntent.tryEmit(ApplySnippetUC.Params.Snippet(pageId, cannedResponse.id))
        recentsRepository.saveRecentCannedResponse(cannedResponse, channelId)
    }

    private fun onFlowSelected(flow: FlowShortBo) {
        // this.flow refers to the state holder, which the parameter of the same name shadows here.
        this.flow.value = flow
        recentsRepository.saveRecentFlow(flow, channelId)
    }

    private fun checkLogout(error: Throwable) {
        // Only an Unauthorized error signs the user out. Every other error is left alone.
        if (error == ApiError.Unauthorized) {
            dispatchNavigation(GlobalNavigationAction.SignOut(screenName = SCREEN_NAME))
        }
    }

    /**
     * The initial load marks messages as read, and skips system messages only while they are
     * hidden. When a message id is given, its limiter is shifted by one (a limiter of 100 becomes
     * 101) before loading Earlier messages. Without an id, Limiter.NULL is used.
     */
    fun getInitialMessagesLoadParams(messageId: Message.Id?) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId.normalize(),
        limiter = messageId?.toLimiter()?.plus(1) ?: Limiter.NULL,
        limiterType = MessageLimiterType.Earlier,
        markAsRead = true,
        skipSystemMessages = systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden,
    )

    /**
     * Paging requests never mark messages as read and leave skipSystemMessages unset, unlike the
     * initial load.
     */
    fun getLaterMessagesLoadParams(limiter: Limiter) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId.normalize(),
        limiter = limiter,
        limiterType = MessageLimiterType.Later,
        markAsRead = false,
    )

    fun getEarlierMessagesLoadParams(limiter: Limiter) = LoadMessagesUC.Params(
        conversationId = conversationId,
        channelId = channelId.normalize(),
        limiter = limiter,
        limiterType = MessageLimiterType.Earlier,
        markAsRead = false,
    )

    companion object {
        // Every result key embeds the channel name, so results for different channels never share
        // a key.
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId) = "lc_send_location_result_${channelId.name}"
    }
}
