package com.evrilin.ui.livechat3.conversation.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.onData
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.conversation.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.livechat2.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.MessageListAction
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.trackDialogInputBarSendMessage
import com.evrilin.ui.livechat2.trackDialogInputBarSendTemplateClicked
import com.evrilin.ui.livechat2.trackRecordAudioCompleted
import com.evrilin.ui.livechat2.trackRecordAudioSendClicked
import com.evrilin.ui.livechat2.trackRecordAudioSendError
import com.evrilin.ui.livechat2.trackRecordAudioSendSuccess
import com.evrilin.ui.livechat2.trackRecordAudioStarted
import com.evrilin.ui.livechat3.conversation.domain.audio.AudioRecorder
import com.evrilin.ui.livechat3.conversation.presentation.attachments.ActionType
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioWaveformTuner
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Drives one conversation's message list for a single channel and page: attachment navigation,
 * audio recording, and sending or resending text, templates, flows and audio.
 */
class MessageListViewModel3(
    // args
    internal val conversationId: Conversation.Id,
    internal val channelId: ChannelId,
    internal val pageId: Page.Id,
    // services
    private val analytics: Analytics,
    private val audioRecorder: AudioRecorder,
    private val audioWaveformTuner: AudioWaveformTuner,
    // ucs
    private val sendMessagesUC: SendMessagesUC,
) : BaseViewModel(),
    ShortcutViewModel,
    MessageListCallbacks {

    companion object {
        /**
         * Each result key includes the channel name, so results for different channels never share
         * a key.
         */
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId) =
            "lc_send_location_result_${channelId.name}"
    }

    /**
     * Null until a newest message is known; while null, loadNewMessages does nothing.
     */
    private var newestMessageId: Message.Id? = null
    private var recordAudioPermissionGranted: Boolean = false

    private val actionInternal = MutableLiveData<Event<Action>>()

    // intents
    private val loadLaterMessagesIntent = MutableSharedFlow<Limiter>()

    // other
    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val audioRecording: MutableStateFlow<AudioRecorderState> =
        MutableStateFlow(AudioRecorderState.Idle)
    /**
     * Must be assigned before loadNewMessages runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var limiters: MutableStateFlow<Limiters>

    fun onActionTypeSelected(type: ActionType) {
        // Other action types are ignored here.
        when (type) {
            ActionType.SELECT_MESSAGE_TEMPLATE -> {
                trackDialogAttachmentsTemplatesClicked(analytics, pageId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.whatsappTemplatesList,
                        arg = SelectTemplateFragmentParams(pageId, conversationId.userId),
                    ),
                )
            }

            ActionType.SELECT_FLOW -> {
                trackDialogAttachmentsFlowsClicked(analytics, pageId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.flowsSelect,
                        arg = SelectFlowFragmentParams(
                            pageId = pageId,
                            channelId = channelId,
                            resultKey = SelectFlowFragment.getResultKey(channelId),
                        ),
                    ),
                )
            }

            ActionType.SELECT_CANNED_RESPONSE -> {
                trackDialogAttachmentsCannedResponsesClicked(analytics, pageId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.cannedResponsesList,
                        arg = SelectSnippetParams(pageId, channelId, snippetResultKey(channelId)),
                    ),
                )
            }

            else -> {}
        }
    }

    private fun startAudioRecording() {
        // The tick is dispatched before the recorder is asked to start, so it fires even if
        // starting fails.
        actionInternal.value = GlobalAction.VibrateTick.asEvent()
        trackRecordAudioStarted(analytics, pageId, channelId)
        audioRecorder.start()
            .onEach { result ->
                if (result.isSuccess) {
                    audioRecordingStarted()
                }
                if (result.isFailure) {
                    audioRecordingIdle()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkAudioPermissionAndStartRecording() {
        // Without a recorded grant, the view is asked to check or request the permission and
        // recording does not start here.
        if (!recordAudioPermissionGranted) {
            actionInternal.value = MessageListAction
                .CheckAndRequestIfNecessaryRecordAudioPermission
                .asEvent()
        } else {
            startAudioRecording()
        }
    }

    private fun stopAudioRecording(onStop: (Result<Uri>, AudioRecorderState.Started) -> Unit) {
        // Stopping is a no-op unless recording has started, so onStop is never called from any
        // other state. The started state is captured before stopping and passed to the callback.
        val state = audioRecording.value as? AudioRecorderState.Started ?: return
        trackRecordAudioCompleted(analytics, pageId, channelId)
        audioRecorder.stop()
            .onEach { result -> onStop(result, state) }
            .launchIn(viewModelScope)
    }

    private fun loadNewMessages() {
        // New messages are requested only when no later limiter is set; if no newest message id is
        // known yet, nothing is emitted.
        if (limiters.value.laterLimiter == Limiter.NULL) {
            val limiter = newestMessageId?.toLimiter() ?: return
            loadLaterMessagesIntent.tryEmit(limiter)
        }
    }

    private fun sendTextMessage(text: String) {
        trackDialogInputBarSendMessage(analytics, pageId, conversationId.userId, channelId)
        sendMessagesUC.sendTextMessage(text = text)
            .onEach { bo ->
                bo.onData { data ->
                    data.errorInfo?.let { errorInfo ->
                        if (errorInfo.type == MessageSendDataBo.Error.Cause.SEND && errorInfo.info != null) {
                            trackDialogSendMessageError(analytics, pageId, channelId, errorInfo.info)
                        }
                    }
                }
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        // The input is cleared right after the send is launched, without waiting for its outcome.
        messageText.value = ""
    }

    private fun sendTemplate(data: TemplateDto) {
        sendMessagesUC.sendTextMessage(
            text = data.message,
            wabaTemplateName = data.name,
            wabaTemplateLanguageCode = data.languageCode,
            wabaCategory = "template",
        )
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        // The selected template is cleared as soon as the send is launched.
        waTemplate.value = null

        trackDialogInputBarSendTemplateClicked(analytics, pageId, channelId)
    }

    private fun resendTextMessage(data: MessageSendDataBo) {
        // A resend is keyed only by the client id of the earlier message.
        sendMessagesUC.resendTextMessage(data.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendFlow(flow: FlowShortBo) {
        sendMessagesUC.sendFlow(flow)
            .onEach { this.flow.value = null }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendFlow(data: MessageSendDataBo) {
        sendMessagesUC.resendFlow(data.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendAudioMessage(uri: Uri) {
        trackRecordAudioSendClicked(analytics, pageId, channelId)
        // The waveform is cleared before the send starts, whatever its result.
        audioWaveformTuner.clear()
        sendMessagesUC.sendAudio(uri)
            .onContentLoading { audioRecordingIdle() }
            .onContentData { trackRecordAudioSendSuccess(analytics, pageId, channelId) }
            .onContentError { error ->
                trackRecordAudioSendError(analytics, pageId, channelId, error)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendAudioMessage(data: MessageSendDataBo) {
        sendMessagesUC.resendAudio(data.clientId)
            .onContentData { trackRecordAudioSendSuccess(analytics, pageId, channelId) }
            .onContentError { error ->
                trackRecordAudioSendError(analytics, pageId, channelId, error)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

}
