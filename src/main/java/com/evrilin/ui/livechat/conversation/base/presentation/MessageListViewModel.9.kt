package com.evrilin.ui.livechat.conversation.base.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioWaveformTuner
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat.conversation.base.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.conversation.trackDialogInputBarSendMessage
import com.evrilin.ui.livechat.conversation.trackDialogInputBarSendTemplateClicked
import com.evrilin.ui.livechat.conversation.trackInputBarFileSelected
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendFailure
import com.evrilin.ui.livechat.conversation.trackInputBarFileSendSuccess
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendClicked
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendError
import com.evrilin.ui.livechat.conversation.trackRecordAudioSendSuccess
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every send and resend is launched into viewModelScope, so any of them still running is cancelled
 * when the view model is cleared.
 */
class MessageListViewModel(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val pageId: Page.Id,
    private val analytics: Analytics,
    private val fileRepository: FileRepository,
    private val sendMessagesUC: SendMessagesUC,
    private val audioWaveformTuner: AudioWaveformTuner,
    private val messagesInfoBadgeContext: MessagesInfoBadgeContext,
) : BaseViewModel(),
    ShortcutViewModel,
    MessageListCallbacks,
    SystemPermissionsViewModelDelegate,
    AttachmentsMenuCallbacks,
    QuickActionsMenuCallbacks,
    ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks,
    MenuCallbacks {

    private var conversation: Conversation? = null

    private var newestMessageId: Message.Id? = null

    private val loadLaterMessagesIntent = MutableSharedFlow<Limiter>()

    private val waTemplate = MutableStateFlow<TemplateDto?>(null)

    private val messageText = MutableStateFlow("")

    private val flow = MutableStateFlow<FlowShortBo?>(null)

    private val showMessageInfoOnboardingStory = MutableStateFlow(false)

    /**
     * Must be assigned before loadNewMessages runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var limiters: MutableStateFlow<Limiters>

    // Requests newer messages only when no later limiter is pending yet
    private fun loadNewMessages() {
        val limiter = if (limiters.value.laterLimiter == Limiter.NULL) {
            // With no known newest message nothing is requested.
            newestMessageId?.toLimiter()
        } else {
            null
        }
        if (limiter != null) {
            // tryEmit does not suspend, so this works from non-suspending code; its result is not
            // checked and an emission that is not taken is not retried.
            loadLaterMessagesIntent.tryEmit(limiter)
        }
    }

    private fun sendTextMessage(text: String) {
        analytics.trackDialogInputBarSendMessage(pageId, conversationId.userId, channelId)
        sendMessagesUC.sendTextMessage(text = text)
            .onEach { bo ->
                if (bo is ContentBo.Data) {
                    // Only delivered results reach the badge context, along with the onboarding
                    // flag as it is at that moment.
                    messagesInfoBadgeContext.onTextMessageSent(showMessageInfoOnboardingStory.value, bo.value)
                }
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        // launchIn returns at once, so the input is cleared before the send has finished, whatever
        // its outcome.
        messageText.value = ""
    }

    private fun sendTemplate(template: TemplateDto) {
        sendMessagesUC.sendTextMessage(
            text = template.message,
            templateName = template.name,
            templateLang = template.languageCode,
            templateCategory = "template",
        )
            .handleIsNotSeat()
            .launchIn(viewModelScope)
        // The selected template is cleared as soon as sending starts, and the click is tracked
        // after launching.
        waTemplate.value = null
        analytics.trackDialogInputBarSendTemplateClicked(pageId, channelId)
    }

    private fun resendTextMessage(sendData: MessageSendDataBo) {
        // A resend needs only the client id; the rest of the send data is not passed on.
        sendMessagesUC.resendTextMessage(sendData.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendFlow(flow: FlowShortBo) {
        // The selected flow is cleared on every emission of the send, including non-data states.
        sendMessagesUC.sendFlow(flow)
            .onEach { this.flow.value = null }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendFlow(sendData: MessageSendDataBo) {
        sendMessagesUC.resendFlow(sendData.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendAudioMessage(uri: Uri) {
        analytics.trackRecordAudioSendClicked(pageId, channelId)
        // The waveform is cleared before sending, so it is already empty if the send fails.
        audioWaveformTuner.clear()
        // The recorder is set idle once the upload reports loading; success and error are tracked
        // separately.
        sendMessagesUC.sendAudio(uri)
            .onContentLoading { audioRecordingIdle() }
            .onContentData { analytics.trackRecordAudioSendSuccess(pageId, channelId) }
            .onContentError { e -> analytics.trackRecordAudioSendError(pageId, channelId, e) }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendAudioMessage(sendData: MessageSendDataBo) {
        // A resend tracks the same success and error events as a first send, but not the send
        // click.
        sendMessagesUC.resendAudio(sendData.clientId)
            .onContentData { analytics.trackRecordAudioSendSuccess(pageId, channelId) }
            .onContentError { e -> analytics.trackRecordAudioSendError(pageId, channelId, e) }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendImageMessage(imageAttach: ImageAttach) {
        sendMessagesUC.sendImage(imageAttach)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun resendImageMessage(sendData: MessageSendDataBo) {
        sendMessagesUC.resendImage(sendData.clientId)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendFileMessage(uri: Uri, name: String) {
        // The selection is tracked before the copy, even if the send later fails.
        analytics.trackInputBarFileSelected(pageId)
        fileRepository.copyToAppCache(uri)
            // Falls back to the original uri when the file could not be copied to the cache
            .flatMapConcat { cachedUri -> sendMessagesUC.sendFile(cachedUri ?: uri, name) }
            .onContentData { analytics.trackInputBarFileSendSuccess(pageId) }
            .onContentError { analytics.trackInputBarFileSendFailure(pageId) }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }
}
