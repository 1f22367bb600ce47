package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asParcelableImmutable
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.SearchSuggestsUC
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.trackSendFlowCancelSend
import com.evrilin.ui.livechat2.presentation.MessageListAction
import com.evrilin.ui.livechat2.presentation.MessageSendParams
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.trackDialogInputBarCancelSendTemplateClicked
import com.evrilin.ui.livechat2.trackDialogInputBarMoreButton
import com.evrilin.ui.livechat2.trackRecordAudioCancelSendClicked
import com.evrilin.ui.livechat2.trackScheduledMessagesInfoShown
import com.evrilin.ui.livechat3.conversation.domain.RecentBo
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentsMenuVs
import com.evrilin.ui.livechat3.conversation.presentation.attachments.toVs
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioWaveformTuner
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MessageListViewModel3 : BaseViewModel(), ShortcutViewModel, MessageListCallbacks {

    //region args
    private lateinit var conversationId: Conversation.Id
    private lateinit var channelId: ChannelId
    //endregion

    //region dependencies
    private lateinit var markConversationAsReadUC: MarkConversationAsReadUC
    private lateinit var analytics: Analytics
    private lateinit var searchSuggestsUC: SearchSuggestsUC
    private lateinit var observeOnboardingStoryUC: ObserveOnboardingStoryUC
    private lateinit var prefs: UserPrefs
    private lateinit var audioWaveformTuner: AudioWaveformTuner
    //endregion

    //region vs
    lateinit var messages: Flow<ContentVs2<MessageListDataState>>
        private set

    private val _action = MutableLiveData<Event<Action>>()
    val action: LiveData<Event<Action>> = _action

    private lateinit var _chatBoxState: MutableStateFlow<ChatBoxVs2>
    lateinit var chatBoxState: Flow<ChatBoxVs2>
        private set

    lateinit var suggests: StateFlow<ImmutableList<SuggestVs3>>
        private set
    lateinit var messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs>?>
        private set
    lateinit var scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs>
        private set

    lateinit var audioPlaybackState: MutableStateFlow<AudioPlaybackState?>
        private set
    //endregion

    //region internal state
    private var conversation: Conversation? = null

    private lateinit var messageText: MutableStateFlow<String>
    private lateinit var audioRecording: MutableStateFlow<AudioRecorderState>
    private var recordAudioPermissionGranted: Boolean = false

    private lateinit var flow: MutableStateFlow<FlowShortBo?>
    private lateinit var waTemplate: MutableStateFlow<TemplateDto?>

    private lateinit var limiters: MutableStateFlow<Limiters>

    private lateinit var loadInitialMessagesIntent: MutableSharedFlow<Message.Id?>
    private lateinit var loadEarlierMessagesIntent: MutableSharedFlow<Limiter>
    private lateinit var loadLaterMessagesIntent: MutableSharedFlow<Limiter>

    private var loadingEarlierMessages: Boolean = false
    private var loadingLaterMessages: Boolean = false

    private lateinit var sendParams: MessageSendParams

    private lateinit var recents: StateFlow<List<RecentBo>>

    private lateinit var setSuggestsIntent: MutableSharedFlow<List<SuggestVs3>>
    private var scheduledMessagesInfoShown: Boolean = false

    private lateinit var pageId: Page.Id
    //endregion

    private fun setScheduledMessagesInfoShown(shown: Boolean) {
        if (!scheduledMessagesInfoShown && shown) {
            trackScheduledMessagesInfoShown(analytics, pageId, channelId, conversationId.userId)
        }
        scheduledMessagesInfoShown = shown
    }

    /**
     * The flow is cold. block runs for each emitted isShown value, and only while something
     * collects the flow.
     */
    private fun observeOnboardingStoryFlow(key: String, block: suspend (Boolean) -> Unit): Flow<Boolean> =
        observeOnboardingStoryUC
            .invoke(ObserveOnboardingStoryUC.Params(pageId, key))
            .map { it.isShown }
            .onEach(block)

    /**
     * Suggestions are recomputed from the current message text.
     */
    private fun invalidateSuggests() {
        setSuggestsIntent.tryEmit(searchSuggestsUC.invoke(messageText.value).map { it.toVs(channelId) })
    }

    fun onResume() {
        markConversationAsReadUC.invoke(conversationId)
    }

    /**
     * "Prev page" means later (newer) messages here, and "next page" means earlier ones. A
     * Limiter.NULL limiter means there is nothing more to load in that direction, and no new
     * request is made while one for that direction is still loading.
     */
    override fun canLoadPrevPage() =
        limiters.value.laterLimiter != Limiter.NULL && !loadingLaterMessages

    override fun canLoadNextPage() =
        limiters.value.earlierLimiter != Limiter.NULL && !loadingEarlierMessages

    /**
     * This does nothing when there are no later messages. tryEmit never suspends, so a request
     * that the flow cannot take at once is dropped.
     */
    override fun onLoadPrevPage() {
        val laterLimiter = limiters.value.laterLimiter
        if (laterLimiter != Limiter.NULL) {
            loadLaterMessagesIntent.tryEmit(laterLimiter)
        }
    }

    /**
     * This mirrors onLoadPrevPage for earlier messages and is also a no-op when the limiter is
     * Limiter.NULL.
     */
    override fun onLoadNextPage() {
        val earlierLimiter = limiters.value.earlierLimiter
        if (earlierLimiter != Limiter.NULL) {
            loadEarlierMessagesIntent.tryEmit(earlierLimiter)
        }
    }

    override fun onMapClick(lat: Double, lng: Double) {
        dispatchNavigation(GlobalNavigationAction.Map(lat, lng))
    }

    /**
     * The tick vibration fires after the recorder has been asked to stop.
     */
    fun onStopAudioRecordingClick() {
        onStopAudioRecording()
        _action.value = GlobalAction.VibrateTick.asEvent()
    }

    fun onPlayAudioRecordClick() {
        trackLiveChatReplayAudioPlayClicked(analytics, pageId)
        _action.value = GlobalAction.VibrateTick.asEvent()
        // The update touches only a playback state whose isPlaying is true. A null or non-playing
        // state is kept unchanged.
        audioPlaybackState.update {
            it?.takeIf(AudioPlaybackState::isPlaying)
                ?.copy(status = AudioStatus.PLAY)
                ?: it
        }
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(status = AudioRecordPlaybackState.PLAYING)
                ?: it
        }
    }

    fun onPauseAudioRecordClick() {
        trackLiveChatReplayAudioPauseClicked(analytics, pageId)
        _action.value = GlobalAction.VibrateTick.asEvent()
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(status = AudioRecordPlaybackState.PAUSED)
                ?: it
        }
    }

    /**
     * Buffering and idle player states are ignored. Ready while playing becomes PLAYING, ready
     * while not playing becomes PAUSED, and ended becomes STOPPED.
     */
    fun onAudioRecordIsPlayingChange(isPlaying: Boolean, playbackState: Int) {
        if (playbackState != Player.STATE_READY && playbackState != Player.STATE_ENDED) return
        // The status changes only for a finished recording. A recording still in progress or idle
        // is left as is.
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(
                    status = when {
                        isPlaying -> AudioRecordPlaybackState.PLAYING
                        playbackState == Player.STATE_READY -> AudioRecordPlaybackState.PAUSED
                        else -> AudioRecordPlaybackState.STOPPED
                    }
                )
                ?: it
        }
        // This applies the same update as onPlayAudioRecordClick to any message playback that is
        // playing.
        if (isPlaying) audioPlaybackState.update {
            it?.takeIf(AudioPlaybackState::isPlaying)
                ?.copy(status = AudioStatus.PLAY)
                ?: it
        }
    }

    fun onAudioRecordPlayerError(error: PlaybackException) {
        audioRecording.update {
            (it as? AudioRecorderState.Finished)
                ?.copy(status = AudioRecordPlaybackState.STOPPED)
                ?: it
        }
    }

    /**
     * Recording is stopped so it does not keep running while the chat box is paused.
     */
    fun onChatBoxLifecyclePause() {
        onStopAudioRecording()
    }

    fun onChatBoxTextChange(text: String) {
        messageText.value = text
    }

    /**
     * A non-null later limiter means the loaded window does not reach the newest messages. The
     * list is reloaded from the start (null id) so the sent message can show up in it.
     */
    fun onChatBoxSendClick() {
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        }

        val waTemplate = waTemplate.value
        val text = messageText.value
        val flow = flow.value
        val audioState = audioRecording.value

        // Only one thing is sent per click, in this priority: flow, then template, then a finished
        // audio recording, then text. Empty text with nothing else attached sends nothing.
        when {
            flow != null -> sendFlow(flow)
            waTemplate != null -> sendTemplate(waTemplate)
            audioState is AudioRecorderState.Finished -> sendAudioMessage(audioState.uri)
            text.isNotEmpty() -> sendTextMessage(text)
        }
    }

    /**
     * Only the conversation's assigned manager may schedule a message. With no conversation or no
     * assigned manager the id is null, and the alert is shown unless prefs.myId is null too.
     */
    fun onChatBoxSendLongClick() {
        val assignedManagerId = conversation?.assignedManager?.id
        val managerMatch = assignedManagerId == prefs.myId
        if (managerMatch) {
            val waTemplate = waTemplate.value
            val text = messageText.value
            val flow = flow.value
            val audioState = audioRecording.value
            // Only plain text can be scheduled. Any attached flow, template or finished recording
            // blocks scheduling, even when text is also present.
            when {
                flow != null || waTemplate != null || audioState is AudioRecorderState.Finished -> {
                    dispatchNavigation(
                        GlobalNavigationAction.Snackbar(
                            R.string.scheduled_messages_schedule_error_only_text_message.toTextValueResource()
                        )
                    )
                }
                text.isNotEmpty() -> goToCreateScheduledMessage(text)
                else -> Unit
            }
        } else {
            dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    "scheduled_message_assignment_alert",
                    AlertDialogParams(
                        title = R.string.scheduled_messages_schedule_error_title.toTextValueResource(),
                        body = R.string.scheduled_messages_schedule_error_assignment_message.toTextValueResource(),
                        neutralButton = R.string.scheduled_messages_schedule_error_assignment_action_accept.toTextValueResource(),
                        neutralAction = MessageListAction.ScheduleMessageAssignmentAlertAccept,
                        negativeButton = R.string.action_cancel.toTextValueResource(),
                    )
                )
            )
        }
    }

    fun onChatBoxMicClick() {
        checkAudioPermissionAndStartRecording()
    }

    fun onChatBoxAddAttachmentClick() {
        trackDialogChatBoxAddAttachmentClicked(analytics, pageId, channelId)
        val recentsVs = recents.value.map { it.toVs() }.asParcelableImmutable()
        dispatchNavigation(
            MessageListNavigationAction.ShowFileAttachOptions(
                AttachmentsMenuVs(
                    recents = recentsVs,
                    canSendTemplate = sendParams.canSendTemplate,
                    canSendFlow = sendParams.canSendFlow,
                    canSendSnippet = sendParams.canSendSnippet,
                    canSendImage = sendParams.canSendImage,
                    canSendFile = sendParams.canSendFile,
                    canSendAudio = sendParams.canSendAudio,
                    canSendLocation = sendParams.canSendLocation,
                )
            )
        )
    }

    fun onChatBoxMenuClick() {
        trackDialogInputBarMoreButton(analytics, pageId, conversationId.userId)
        // The quick actions need to know whether the chat box is disabled.
        dispatchNavigation(MessageListNavigationAction.ShowQuickActions(null, channelId, _chatBoxState.value is ChatBoxVs2.Disabled))
    }

    /**
     * Template, flow and audio are each cleared on their own, and each is tracked only if it was
     * actually set.
     */
    fun onChatBoxDeleteClick() {
        if (waTemplate.value != null) {
            waTemplate.value = null
            trackDialogInputBarCancelSendTemplateClicked(analytics, pageId, channelId)
        }

        if (flow.value != null) {
            flow.value = null
            trackSendFlowCancelSend(analytics, pageId, channelId)
        }

        if (audioRecording.value != AudioRecorderState.Idle) {
            trackRecordAudioCancelSendClicked(analytics, pageId, channelId)
            audioWaveformTuner.clear()
            // A recording in progress has to be stopped first, and it goes idle only in the stop
            // callback. A finished one goes idle at once.
            when (audioRecording.value) {
                is AudioRecorderState.Finished -> audioRecordingIdle()
                is AudioRecorderState.Started -> {
                    stopAudioRecording { _, _ ->
                        audioRecordingIdle()
                    }
                }
                // This branch is unreachable after the check above but keeps the when exhaustive.
                AudioRecorderState.Idle -> Unit
            }
        }
    }

}
