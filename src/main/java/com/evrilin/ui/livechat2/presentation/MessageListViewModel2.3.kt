package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onData
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.SearchSuggestsUC
import com.evrilin.kotlin.ex.safeOffer
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.presentation.toVs
import com.evrilin.ui.livechat2.AudioRecorder
import com.evrilin.ui.livechat2.domain.AudioRecordingState
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.trackDialogInputBarSendMessage
import com.evrilin.ui.livechat2.trackRecordAudioCompleted
import com.evrilin.ui.livechat2.trackRecordAudioStarted
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoShown
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.ui.suggest.presentation.SuggestVs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MessageListViewModel2(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val analytics: Analytics,
    private val searchSuggestsUC: SearchSuggestsUC,
    private val observeOnboardingStoryUC: ObserveOnboardingStoryUC,
    private val prefs: UserPrefs,
    private val pageId: Page.Id,
    private val sendMessagesUC: SendMessagesUC,
    private val audioRecorder: AudioRecorder,
) : BaseViewModel(), ShortcutViewModel {

    private var recordAudioPermissionGranted = false

    val messages: Flow<ContentVs<List<ItemVs>>> = emptyFlow()

    private val _action = MutableLiveData<Event<Action>>()
    val action: LiveData<Event<Action>> = _action

    private val _chatAction = MutableStateFlow<ChatActionVs>(ChatActionVs.Loading)
    val chatAction: LiveData<ChatActionVs> = _chatAction.asLiveData()

    /**
     * Replay of 1 lets a new LiveData observer get the latest suggestion list.
     */
    private val setSuggestsIntent = MutableSharedFlow<List<SuggestVs>>(1)

    val suggests: LiveData<List<ItemVs>> = setSuggestsIntent.asLiveData()

    val scheduledMessagesInfoVs: LiveData<ScheduledMessagesInfoVs> = MutableLiveData()

    /**
     * Analytics fires only on the first false-to-true change; setting true again or resetting to
     * false tracks nothing.
     */
    private var scheduledMessagesInfoShown = false
        set(value) {
            if (!field && value) {
                trackScheduledMessagesInfoShown(analytics, pageId, channelId, conversationId.userId)
            }
            field = value
        }

    /**
     * Conflated channels keep only the latest limiter, so repeated page requests collapse into one
     * pending value.
     */
    private val loadEarlierMessagesIntent = ConflatedBroadcastChannel<Limiter>()
    private val loadLaterMessagesIntent = ConflatedBroadcastChannel<Limiter>()

    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val audioRecording = MutableStateFlow<AudioRecordingState>(AudioRecordingState.Idle)

    private var conversation: Conversation? = null

    private var newestMessageId: Message.Id? = null

    private var loadingLaterMessages = false
    private var loadingEarlierMessages = false

    private var limiters = MutableStateFlow(Limiters())

    private fun observeOnboardingStoryFlow(key: String, block: suspend (Boolean) -> Unit): Flow<Boolean> =
        observeOnboardingStoryUC.invoke(ObserveOnboardingStoryUC.Params(pageId, key))
            .map { it.isViewed }
            .onEach(block)

    private fun invalidateSuggests() {
        val list = searchSuggestsUC.invoke(messageText.value)
            .map { it.toVs(channelId) }
        setSuggestsIntent.tryEmit(list)
    }

    fun onResume() {
        markConversationAsReadUC.invoke(conversationId)
    }

    /**
     * "Prev page" loads later messages and "next page" earlier ones. A NULL limiter means that
     * direction has no more pages.
     */
    fun canLoadPrevPage() = limiters.value.laterLimiter != Limiter.NULL && !loadingLaterMessages

    fun canLoadNextPage() = limiters.value.earlierLimiter != Limiter.NULL && !loadingEarlierMessages

    fun onLoadPrevPage() {
        loadLaterMessagesIntent.safeOffer(limiters.value.laterLimiter)
    }

    fun onLoadNextPage() {
        loadEarlierMessagesIntent.safeOffer(limiters.value.earlierLimiter)
    }

    fun onChatBoxActionButtonDown() {
        val vs = (_chatAction.value as? ChatActionVs.ChatBoxVs)?.fieldVs
        // Permission is requested on press-down so it can be granted before a long press tries to
        // start recording.
        if (vs is MessageFieldVs.InputVs && messageText.value.isEmpty() && !recordAudioPermissionGranted) {
            _action.value = MessageListAction.CheckAndRequestIfNecessaryRecordAudioPermission.asEvent()
        }
    }

    fun onChatBoxActionButtonClick() {
        val waTemplate = waTemplate.value
        val messageText = messageText.value
        val flow = flow.value
        val audioRecording = audioRecording.value
        // Priority is a chosen flow, then a WhatsApp template, then typed text; audio is handled
        // only when none of these is set.
        when {
            flow != null -> sendFlow(flow)
            waTemplate != null -> sendTemplate(waTemplate)
            messageText.isNotEmpty() -> sendTextMessage(messageText)
            else -> when {
                // Without record permission a click does nothing. Idle shows the hint, Finished
                // sends the file, and Started falls through with no action.
                !recordAudioPermissionGranted -> return
                audioRecording == AudioRecordingState.Idle -> showAudioHint()
                audioRecording is AudioRecordingState.Finished -> sendAudioMessage(audioRecording.uri)
            }
        }
    }

    /**
     * Returns false only when recording is not permitted, so the long click is not consumed in
     * that case.
     */
    fun onChatBoxActionButtonLongClick(): Boolean {
        val inputVs = (_chatAction.value as? ChatActionVs.ChatBoxVs)?.fieldVs as? MessageFieldVs.InputVs
        when {
            inputVs != null && messageText.value.isNotEmpty() ->
                onSendButtonLongClick(messageText.value)

            // Any field other than the text input cannot schedule, so a hint is shown instead.
            inputVs == null ->
                showCantScheduleHint()

            !recordAudioPermissionGranted -> return false
            else -> startRecordAudio()
        }
        return true
    }

    private fun onSendButtonLongClick(messageText: String) = when {
        // Only the manager assigned to this conversation may schedule; anyone else, or a
        // conversation not yet loaded, gets the assignment alert.
        conversation?.assignedManager?.id == prefs.myId -> goToCreateScheduledMessage(messageText)

        else -> dispatchNavigation(GlobalNavigationAction.ShowAlertDialog(
            "scheduled_message_assignment_alert",
            AlertDialogParams(
                title = R.string.scheduled_messages_schedule_error_title.toTextValueResource(),
                message = R.string.scheduled_messages_schedule_error_assignment_message.toTextValueResource(),
                positive = R.string.scheduled_messages_schedule_error_assignment_action_accept.toTextValueResource(),
                positiveAction = MessageListAction.ScheduleMessageAssignmentAlertAccept,
                negative = R.string.action_cancel.toTextValueResource(),
            )
        ))
    }

    private fun startRecordAudio() {
        trackRecordAudioStarted(analytics, pageId, channelId)
        audioRecorder.start()
            .onEach { result ->
                result.onSuccess { audioRecording.value = AudioRecordingState.Started(System.currentTimeMillis()) }
                result.onFailure { audioRecordingIdle() }
            }
            .launchIn(viewModelScope)
    }

    fun onChatBoxActionButtonLongClickUp() {
        // With text typed, the long click scheduled a message instead of recording, so release has
        // nothing to stop.
        if (messageText.value.isNotEmpty()) return
        if (!recordAudioPermissionGranted) return
        if (audioRecording.value is AudioRecordingState.Started) stopRecordAudio()
    }

    private fun stopRecordAudio() {
        // The Started state is captured before stopping so its start time is still available for
        // the duration after the state changes; does nothing unless recording has started.
        val audioRecording = audioRecording.value as? AudioRecordingState.Started ?: return
        trackRecordAudioCompleted(analytics, pageId, channelId)
        audioRecorder.stop()
            .onEach { result ->
                result.onSuccess {
                    this.audioRecording.value = AudioRecordingState.Finished(
                        uri = it,
                        durationMillis = System.currentTimeMillis() - audioRecording.startTimeMs
                    )
                }
                result.onFailure { audioRecordingIdle() }
            }
            .launchIn(viewModelScope)
    }

    private fun loadNewMessages() {
        // New messages are requested only when the later limiter is NULL, meaning the newest page
        // is already loaded; otherwise later paging will reach them anyway. Does nothing if no
        // newest message id is known.
        val id = newestMessageId.takeIf { limiters.value.laterLimiter == Limiter.NULL } ?: return
        val limiter = id.toLimiter()
        loadLaterMessagesIntent.safeOffer(limiter)
    }

    private fun sendTextMessage(text: String) {
        trackDialogInputBarSendMessage(analytics, pageId, conversationId.userId, channelId)
        sendMessagesUC.sendTextMessage(message = text)
            .onEach { it.onData { loadNewMessages() } }
            .handleIsNotSeat()
            .launchIn(viewModelScope)

        // Text is cleared right after the send starts, not when it completes; the text was already
        // passed to the use case.
        messageText.value = ""
        _action.value = MessageListAction.ScrollToLastMessage.asEvent()
    }
}
