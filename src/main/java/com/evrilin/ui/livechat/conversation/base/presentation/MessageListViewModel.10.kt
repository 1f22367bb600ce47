package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.normalize
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.LoadMessagesUC
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantParams
import com.evrilin.ui.livechat.conversation.audio.domain.AudioRecorder
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioWaveformTuner
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepository
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat.conversation.base.domain.toExtendedStatus
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.withMessageText
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner.InfoBannerItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendFailure
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendSuccess
import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.ui.suggest.domain.getContentAsString
import com.mobile.analytics.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MessageListViewModel(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val analytics: Analytics,
    private val pageId: Page.Id,
    private val sendMessagesUC: SendMessagesUC,
    private val audioRecorder: AudioRecorder,
    private val audioWaveformTuner: AudioWaveformTuner,
    private val recentsRepository: RecentsRepository,
) :
    BaseViewModel(),
        ShortcutViewModel,
        MessageListCallbacks,
        SystemPermissionsViewModelDelegate,
        AttachmentsMenuCallbacks,
        QuickActionsMenuCallbacks,
        ConfirmUnsubscribeDialogCallbacks,
        PauseAutomationMenuCallbacks,
        MenuCallbacks {

    private var audioWaveformJob: Job? = null

    private var conversation: Conversation? = null
    private var page: Page? = null

    private val _chatBoxState = MutableStateFlow(ChatBoxVs2())
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val smsPricing = MutableStateFlow<SmsPricingResult?>(null)
    private val smsPricingInfoItemShown = MutableStateFlow(false)
    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    private val applySnippetIntent = MutableSharedFlow<ApplySnippetUC.Params>()
    private val systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility> =
        MutableStateFlow(SystemMessagesVisibility.Hidden)

    /**
     * Paging params for older messages. Apart from limiterType, they match
     * getLaterMessagesLoadParams.
     */
    internal fun getEarlierMessagesLoadParams(limiter: Limiter): LoadMessagesUC.Params {
        return LoadMessagesUC.Params(
            conversationId = conversationId,
            channelId = channelId.normalize(),
            messageUl = limiter,
            limiterType = MessageLimiterType.Earlier,
            includeFiltered = false,
        )
    }

    private fun resendFileMessage(sendData: MessageSendDataBo) {
        // Success and failure are tracked for each emission of the resend flow.
        sendMessagesUC.resendFile(sendData.clientId)
            .onContentData {
                analytics.trackInputBarFileSendSuccess(pageId)
            }.onContentError {
                analytics.trackInputBarFileSendFailure(pageId)
            }.handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendLocationMessage(result: RecentLocationBo) {
        val coordinates = result.coordinates
        sendMessagesUC.sendLocationMessage(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude,
            name = result.name,
            address = result.address,
        ).handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun resendLocationMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendLocationMessage(sendData.clientId)
            .handleIsNotSeat().launchIn(viewModelScope)
    }

    private fun onTryAgainSelected(clientId: String) {
        // Every non-null send data that is emitted starts its own resend. Kinds that match no
        // branch are ignored.
        sendMessagesUC.getMessageSendData(clientId).filterNotNull().onEach {
            when {
                it is MessageSendDataBo.Text -> resendTextMessage(it)
                it is MessageSendDataBo.Flow -> resendFlow(it)
                it is MessageSendDataBo.Image -> resendImageMessage(it)
                // isAudio is checked before File, so data it accepts goes to the audio path even
                // when it is also a File.
                isAudio(it) -> resendAudioMessage(it)
                it is MessageSendDataBo.File -> resendFileMessage(it)
                it is MessageSendDataBo.Location -> resendLocationMessage(it)
            }
        }.launchIn(viewModelScope)
    }

    private fun handleSuggestClick(payload: SuggestPayload) {
        when (payload) {
            is SuggestPayload.Snippet -> onCannedResponseSelected(payload.value)

            is SuggestPayload.Flow -> onFlowSelected(payload.value)

            is SuggestPayload.Mock -> {
                // The mock suggestion text goes straight into the chat box state, unlike a
                // snippet, which only sets messageText.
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
                    message = messageText.value,
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.livechatAiAssistant, params))
            }
        }
    }

    private fun onCannedResponseSelected(cannedResponse: SnippetBo) {
        messageText.value = cannedResponse.content
        // The text is set before the apply intent goes out, and the pick is saved to recents after
        // it.
        applySnippetIntent.tryEmit(ApplySnippetUC.Params.Snippet(pageId, cannedResponse.id))
        recentsRepository.saveRecentCannedResponse(cannedResponse, channelId)
    }

    private fun checkLogout(error: Throwable) {
        // Only ApiError.Unauthorized leads to sign-out. Every other error is left as is.
        if (error == ApiError.Unauthorized) {
            dispatchNavigation(GlobalNavigationAction.SignOut(SCREEN_NAME))
        }
    }

    private fun onFlowSelected(flow: FlowShortBo) {
        // this.flow is the state flow. The parameter shadows it.
        this.flow.value = flow
        recentsRepository.saveRecentFlow(flow, channelId)
    }

    internal fun getInitialMessagesLoadParams(messageId: Message.Id?): LoadMessagesUC.Params {
        // The limiter is one above the message id, so a load of earlier messages still takes in
        // that message itself (id 41 gives limiter 42). With no id, Limiter.NULL is passed
        // instead.
        return LoadMessagesUC.Params(
            conversationId = conversationId,
            channelId = channelId.normalize(),
            messageUl = messageId?.toLimiter()?.plus(1) ?: Limiter.NULL,
            limiterType = MessageLimiterType.Earlier,
            includeFiltered = true,
            excludeMessagesOfSmsSystemEvents = systemMessagesVisibilityState.value == SystemMessagesVisibility.Hidden,
        )
    }

    private fun getChannelInfoBannerVs(
        page: Page? = this.page,
        smsPricing: SmsPricingResult? = this.smsPricing.value,
        smsPricingInfoItemShown: Boolean = this.smsPricingInfoItemShown.value,
        shouldShowShareMessageOnboardingBanner: Boolean,
    ): InfoBannerItemVs? {
        return when {
            // The share-message onboarding banner wins over every channel banner, even when the
            // conversation or page is not known yet.
            shouldShowShareMessageOnboardingBanner -> SHARE_MESSAGE_INFO_BANNER

            // This is null when the conversation is not loaded yet or does not hold this channel,
            // so no banner is shown.
            conversation?.channels?.firstOrNull { it.id == channelId } == null -> null

            page == null -> null

            else -> conversation?.channels.orEmpty().firstOrNull {
                it.id == channelId
            }?.let { channel ->
                when (channel) {
                    is Conversation.Channel.Sms -> {
                        val status = channel.status.toExtendedStatus(
                            page = page,
                            smsPricingStatus = smsPricing.takeUnless { smsPricingInfoItemShown },
                        )
                        status.toInfoBannerItemVs(smsPricing)
                    }

                    else -> null
                }
            }
        }
    }

    internal fun getLaterMessagesLoadParams(limiter: Limiter): LoadMessagesUC.Params {
        return LoadMessagesUC.Params(
            conversationId = conversationId,
            channelId = channelId.normalize(),
            messageUl = limiter,
            limiterType = MessageLimiterType.Later,
            includeFiltered = false,
        )
    }

    private fun audioRecordingStarted() {
        audioRecording.value = AudioRecorderState.Started(
            startTimeSeconds = System.currentTimeMillis(),
            waveform = immutableListOf(),
        )
        // Each amplitude goes to the tuner. The job is kept so that going idle can cancel it.
        audioWaveformJob = audioRecorder.observeWaveform()
            .onEach { amplitude -> audioWaveformTuner.onNewValue(amplitude) }
            .launchIn(viewModelScope)
    }

    private fun audioRecordingIdle() {
        audioRecording.value = AudioRecorderState.Idle
        // The state is reset before the waveform collection stops.
        audioWaveformJob?.cancel()
    }

    private fun goToSelectSnippet() {
        val params = SelectSnippetParams(
            pageId = pageId,
            channelId = channelId,
            resultKey = snippetResultKey(channelId),
        )

        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(GlobalDeeplinks.cannedResponsesList, params),
        )
    }

    private fun goToSelectFlow() {
        val params = SelectFlowFragmentParams(
            pageId = pageId,
            channelId = channelId,
            requestKey = SelectFlowFragment.getResultKey(channelId),
        )

        dispatchNavigation(
            action = GlobalNavigationAction.Deeplink(GlobalDeeplinks.flowsSelect, params),
        )
    }

    companion object {
        /**
         * Result keys carry the channel name, so the result of a picker screen reaches only the
         * conversation for the same channel.
         */
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId) = "lc_send_location_result_${channelId.name}"
    }
}
