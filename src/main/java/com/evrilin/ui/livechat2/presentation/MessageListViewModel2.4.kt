package com.evrilin.ui.livechat2.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.trackSendFlowCancelSend
import com.evrilin.ui.conversation.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.livechat2.domain.AudioRecordingState
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.trackDialogInputBarCancelSendTemplateClicked
import com.evrilin.ui.livechat2.trackDialogInputBarMoreButton
import com.evrilin.ui.livechat2.trackDialogInputBarSendFlowClicked
import com.evrilin.ui.livechat2.trackDialogInputBarSendTemplateClicked
import com.evrilin.ui.livechat2.trackDialogInputBarTemplateClicked
import com.evrilin.ui.livechat2.trackDialogSnippetsListButtonPressed
import com.evrilin.ui.livechat2.trackInputBarFileSelected
import com.evrilin.ui.livechat2.trackInputBarFileSendFailure
import com.evrilin.ui.livechat2.trackInputBarFileSendSuccess
import com.evrilin.ui.livechat2.trackRecordAudioCancelSendClicked
import com.evrilin.ui.livechat2.trackRecordAudioSendClicked
import com.evrilin.ui.livechat2.trackRecordAudioSendError
import com.evrilin.ui.livechat2.trackRecordAudioSendSuccess
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn

class MessageListViewModel2(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val analytics: Analytics,
    private val featureToggles: FeatureToggles,
    private val fileRepository: FileRepository,
    private val pageId: Page.Id,
    private val sendMessagesUC: SendMessagesUC,
    private val sendParams: MessageSendParams,
    private val mapper: MessageListMapper,
) : BaseViewModel(), ShortcutViewModel {

    //    STATE   //

    private val _action: MutableLiveData<Event<Action>> = MutableLiveData()

    /**
     * Each of these holds what the chat box is about to send or show. A null value, or Idle for
     * audio, means nothing is pending.
     */
    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val showFlowOnboardingStory = MutableStateFlow(false)
    private val audioRecording = MutableStateFlow<AudioRecordingState>(AudioRecordingState.Idle)

    //    METHODS    //

    private fun sendTemplate(template: TemplateDto) {
        sendMessagesUC.sendTextMessage(
            messageText = template.message,
            templateName = template.name,
            languageCode = template.languageCode,
            source = "template"
        ).handleIsNotSeat().launchIn(viewModelScope)
        // The template is cleared right after the send is launched, without waiting for its
        // result, so a failed send does not bring the preview back.
        waTemplate.value = null
        _action.value = MessageListAction.ScrollToLastMessage.asEvent()

        trackDialogInputBarSendTemplateClicked(analytics, pageId, channelId)

    }

    /**
     * The pending flow is cleared on loading, data and error alike, so its preview never outlives
     * a send attempt. The mapper is invalidated as soon as loading starts, so the preview leaves
     * the list before the result arrives.
     */
    private fun sendFlow(flow: FlowShortBo) {
        sendMessagesUC.sendFlow(flow)
            .onContentLoading {
                this.flow.value = null
                mapper.invalidate()
            }
            .onContentData {
                this.flow.value = null
            }
            .onContentError {
                this.flow.value = null
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendAudioMessage(uri: Uri) {
        trackRecordAudioSendClicked(analytics, pageId, channelId)
        // Recording goes back to idle once the upload starts loading. A later error only reaches
        // analytics and does not restore the recording.
        sendMessagesUC.sendAudio(uri)
            .onContentLoading {
                audioRecordingIdle()
            }.onContentData {
                trackRecordAudioSendSuccess(analytics, pageId, channelId)
            }.onContentError {
                trackRecordAudioSendError(analytics, pageId, channelId, it)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun sendFileMessage(uri: Uri, name: String) {
        trackInputBarFileSelected(analytics = analytics, pageId = pageId)
        // flatMapConcat sends only after the cache copy emits. The send is tied to viewModelScope,
        // so it is cancelled when this ViewModel is cleared.
        fileRepository.copyToAppCache(uri).flatMapConcat { cachedUri ->
            // fall back to the original uri when the file could not be cached
            sendMessagesUC.sendFile(cachedUri ?: uri, name)
        }
            .onContentData {
                trackInputBarFileSendSuccess(analytics = analytics, pageId = pageId)
            }
            .onContentError {
                trackInputBarFileSendFailure(analytics = analytics, pageId = pageId)
            }
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    private fun showAudioHint() {
        _action.value = MessageListAction.ShowChatBoxHint(R.string.record_audio_hint).asEvent()
    }

    private fun showCantScheduleHint() {
        _action.value =
            MessageListAction.ShowChatBoxHint(R.string.cant_schedule_hint).asEvent()
    }

    fun onChatBoxIconButtonClick(state: IconButtonVs) {
        // A button with no payload, or a payload not listed below, does nothing.
        state.payload?.let { payload ->
            when (payload) {
                ChatBoxAction.AttachFile -> dispatchNavigation(
                    MessageListNavigationAction.ShowFileAttachOptions(
                        showLocalAttachments = featureToggles.lcFilesEnabled.value && sendParams.canSendFile
                    )
                )
                ChatBoxAction.SelectSnippet -> {
                    trackDialogSnippetsListButtonPressed(analytics, pageId)
                    // The keyboard is hidden before the snippet picker opens.
                    _action.value = GlobalAction.HideIme.asEvent()
                    goToSelectSnippet()
                }
                ChatBoxAction.ShowMenu -> {
                    trackDialogInputBarMoreButton(analytics, pageId, conversationId.userId)
                    dispatchNavigation(
                        MessageListNavigationAction.ShowQuickActions(
                            shopOrder = null,
                            channelId = channelId
                        )
                    )
                }
                ChatBoxAction.SelectTemplate -> {

                    trackDialogInputBarTemplateClicked(analytics, pageId, channelId)

                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.whatsappTemplatesList,
                            params = SelectTemplateFragmentParams(
                                pageId = pageId,
                                userId = conversationId.userId
                            )
                        )
                    )
                }
                ChatBoxAction.SelectFlow -> {

                    // Analytics records whether the flow onboarding story is currently set to
                    // show.
                    trackDialogInputBarSendFlowClicked(analytics, pageId,
                        isShowOnboarding = showFlowOnboardingStory.value)

                    goToSelectFlow()
                }
                else -> Unit
            }
        }
    }

    fun onChatBoxTextChanged(text: String) {
        // Only the latest text is kept. Each change overwrites the previous value.
        messageText.value = text
    }

    /**
     * The argument is ignored. Each preview kind is checked on its own, so every one that is set
     * gets cleared.
     */
    fun onChatBoxPreviewClearIconClick(vs: Any?) {
        if (waTemplate.value != null) {
            waTemplate.value = null
            // Invalidating the mapper makes the list redraw without the removed preview. Cancel
            // analytics fire only when something was actually set.
            mapper.invalidate()
            trackDialogInputBarCancelSendTemplateClicked(analytics, pageId, channelId)
        }
        if (flow.value != null) {
            flow.value = null
            mapper.invalidate()
            trackSendFlowCancelSend(analytics, pageId, channelId)
        }
        if (audioRecording.value != AudioRecordingState.Idle) {

            // The cancel is tracked before the reset, because the reset makes this state idle.
            trackRecordAudioCancelSendClicked(analytics, pageId, channelId)

            audioRecordingIdle()
        }

    }

}
