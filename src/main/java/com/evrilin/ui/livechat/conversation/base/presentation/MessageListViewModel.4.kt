package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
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
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.base.domain.RecentBo
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.delegate.AiLabelFeedbackDelegate
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.suggests.SuggestVs
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.toVs
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.trackScheduledMessagesInfoShown
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.collections.IndexedValue

internal class MessageListViewModel(
  private val markConversationAsReadUC: MarkConversationAsReadUC,
  internal val searchSuggestsUC: SearchSuggestsUC,
  observeChannelByConversationUC: ObserveChannelByConversationUC,
  updateConversationUC: UpdateConversationUC,
  private val analytics: Analytics,
  private val prefs: UserPrefs,
  internal val observeOnboardingStoryUC: ObserveOnboardingStoryUC,
  aiLabelFeedbackRepository: AiLabelFeedbackRepository,
) : BaseViewModel(),
  ShortcutViewModel,
  MessageListCallbacks,
  SystemPermissionsViewModelDelegate,
  AttachmentsMenuCallbacks,
  QuickActionsMenuCallbacks,
  ConfirmUnsubscribeDialogCallbacks,
  PauseAutomationMenuCallbacks,
  MenuCallbacks {
  lateinit var conversationId: Conversation.Id
  lateinit var channelId: ChannelId
  lateinit var pageId: Page.Id

  /**
   * The ids are passed as lambdas because the lateinit fields are set after construction; reading
   * them here directly would throw UninitializedPropertyAccessException.
   */
  private val aiLabelFeedbackDelegate = AiLabelFeedbackDelegate(
    aiLabelFeedbackRepository = aiLabelFeedbackRepository,
    analytics = analytics,
    prefs = prefs,
    pageId = { pageId },
    conversationId = { conversationId },
    completableToJobExecutor = completableToJobExecutor,
    dispatchNavigation = { navigation ->
      viewModelScope.launchWithExecutor {
        dispatchNavigation(navigation)
      }
    },
  )
  private val quickActionsMenuViewModel = QuickActionsMenuViewModel(
    openMenuAction = MessageListAction.QuickActionsMenuOpen,
    updateConversationUC = updateConversationUC,
    conversationId = { conversationId },
    observeChannelByConversationUC = observeChannelByConversationUC,
    removeBookmark = ::onRemoveBookmarkClick,
    participateOnIGPost = ::onParticipateClick,
    context = viewModelScope.coroutineContext,
    completableToJobExecutor = completableToJobExecutor,
    dispatchBottomSheet = { bottomSheet ->
      _bottomSheet.emit(bottomSheet)
    },
    dispatchNavigation = { navigation ->
      viewModelScope.launchWithExecutor {
        dispatchNavigation(navigation)
      }
    },
  )
  lateinit var messages: Flow<ContentVs2<MessageListDataState>>
    private set

  private val _action = MutableLiveData<Event<Action>>()
  val action: LiveData<Event<Action>> = _action

  lateinit var chatBoxState: Flow<ChatBoxVs2>
    private set
  lateinit var suggests: StateFlow<ImmutableList<SuggestVs>>
    private set
  lateinit var messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs>?>
    private set

  lateinit var scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs?>
    private set
  /**
   * The setter fires the "shown" analytics event only on a false-to-true change, so setting true
   * again does not track twice.
   */
  private var scheduledMessagesInfoShown: Boolean = false
    set(value) {
      if (!field && value) {
        trackScheduledMessagesInfoShown(analytics, pageId, channelId, conversationId.userId)
      }
      field = value
    }

  /**
   * One extra buffer slot with DROP_OLDEST means tryEmit never fails; with no collector, only the
   * newest sheet is kept.
   */
  private val _bottomSheet = MutableSharedFlow<ConversationBottomSheetVs>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  lateinit var bottomSheet: StateFlow<ConversationBottomSheetVs?>
    private set

  lateinit var dialog: StateFlow<ConversationDialogVs?>
    private set

  override lateinit var navigation: LiveData<Event<NavigationAction>>
    private set

  private lateinit var sendParams: MessageSendParams

  private var conversation: Conversation? = null
  private lateinit var loadInitialMessagesIntent: MutableSharedFlow<Message.Id?>
  private lateinit var loadEarlierMessagesIntent: MutableSharedFlow<Limiter>
  private lateinit var loadLaterMessagesIntent: MutableSharedFlow<Limiter>

  private lateinit var waTemplate: MutableStateFlow<TemplateDto?>
  private lateinit var messageText: MutableStateFlow<String>
  private lateinit var flow: MutableStateFlow<FlowShortBo?>
  private lateinit var audioRecording: MutableStateFlow<AudioRecorderState>
  lateinit var audioPlaybackState: MutableStateFlow<AudioPlaybackState?>
    private set
  private lateinit var recents: StateFlow<List<RecentBo>>

  private lateinit var setSuggestsIntent: MutableSharedFlow<List<SuggestVs>>

  private var loadingEarlierMessages: Boolean = false
  private var loadingLaterMessages: Boolean = false

  private lateinit var limiters: MutableStateFlow<Limiters>
  private var recordAudioPermissionGranted: Boolean = false
  override lateinit var permissionAction: MutableSharedFlow<SystemPermissionAction>
    private set

  /**
   * The block gets each emitted isViewed value. It runs only while the returned flow is collected.
   */
  private fun observeOnboardingStoryFlow(
    key: String,
    block: suspend (isReading: Boolean) -> Unit,
  ): Flow<Boolean> =
    observeOnboardingStoryUC(ObserveOnboardingStoryUC.Params(pageId, key))
      .map { story -> story.isViewed }
      .onEach { isReading -> block(isReading) }

  /**
   * Suggests are recomputed from the current text. tryEmit does not suspend, so this is safe to
   * call from non-suspending code.
   */
  private fun invalidateSuggests() {
    val suggests = searchSuggestsUC(messageText.value)
      .map { s -> s.toVs(channelId) }
    setSuggestsIntent.tryEmit(suggests)
  }

  /**
   * Runs on every resume, so messages that arrived while paused are also marked read.
   */
  fun onResume() {
    markConversationAsReadUC(conversationId)
  }

  /**
   * "Prev page" maps to later messages; Limiter.NULL means there is nothing more in that
   * direction. No new request is allowed while one is still loading.
   */
  override fun canLoadPrevPage(): Boolean {
    return limiters.value.laterLimiter != Limiter.NULL && !loadingLaterMessages
  }

  /**
   * "Next page" maps to earlier messages, mirroring canLoadPrevPage.
   */
  override fun canLoadNextPage(): Boolean {
    return limiters.value.earlierLimiter != Limiter.NULL && !loadingEarlierMessages
  }

  /**
   * The NULL check is repeated because this can be called without canLoadPrevPage having been
   * checked first.
   */
  override fun onLoadPrevPage() {
    val limiter = limiters.value.laterLimiter
    if (limiter != Limiter.NULL) {
      loadLaterMessagesIntent.tryEmit(limiter)
    }
  }

  override fun onLoadNextPage() {
    val limiter = limiters.value.earlierLimiter
    if (limiter != Limiter.NULL) {
      loadEarlierMessagesIntent.tryEmit(limiter)
    }
  }

  override fun onMapClick(lat: Double, lng: Double) {
    dispatchNavigation(GlobalNavigationAction.Map(lat, lng))
  }

  override fun onGoodClick(messageId: Long, labelId: Long) {
    aiLabelFeedbackDelegate.onGoodClick(messageId, labelId)
  }

  // region AI Label Remove action
  override fun onRemoveClick(messageId: Long, labelId: Long) {
    aiLabelFeedbackDelegate.onRemoveClick(messageId, labelId)
  }

  fun onSnackbarActionClick(action: Action) {
    when (action) {
      is AiLabelUndoRemoveAction -> {
        aiLabelFeedbackDelegate.onAiLabelUndoRemoveActionClick(action)
      }
    }
  }
  // endregion

  fun onStopAudioRecordingClick() {
    // Recording is stopped before the haptic tick is emitted.
    onStopAudioRecording()
    _action.value = GlobalAction.VibrateTick.asEvent()
  }

  fun onPlayAudioRecordClick() {
    trackLiveChatReplayAudioPlayClicked(analytics, pageId)
    _action.value = GlobalAction.VibrateTick.asEvent()
    // A Finished recording switches to PLAYING; other recorder states are untouched.
    audioPlaybackState.update { audioPlaybackState ->
      if (audioPlaybackState?.isPlaying == true) {
        audioPlaybackState.copy(
          status = AudioStatus.PLAY,
        )
      } else {
        audioPlaybackState
      }
    }
    audioRecording.update { state ->
      if (state is AudioRecorderState.Finished) {
        state.copy(playbackState = AudioRecordPlaybackState.PLAYING)
      } else {
        state
      }
    }
  }

  fun onPauseAudioRecordClick() {
    trackLiveChatReplayAudioPauseClicked(analytics, pageId)
    _action.value = GlobalAction.VibrateTick.asEvent()
    audioRecording.update { state ->
      if (state is AudioRecorderState.Finished) {
        state.copy(playbackState = AudioRecordPlaybackState.PAUSED)
      } else {
        state
      }
    }
  }

  fun onAudioRecordIsPlayingChange(
    isPlaying: Boolean,
    playbackState: Int,
  ) {
    // Only ready and ended player states change the recorded audio playback state
    if (playbackState != Player.STATE_READY && playbackState != Player.STATE_ENDED) return
    // isPlaying is checked first, so READY or ENDED while playing gives PLAYING. READY when not
    // playing gives PAUSED, and ENDED when not playing gives STOPPED.
    val state = when {
      isPlaying -> AudioRecordPlaybackState.PLAYING
      playbackState == Player.STATE_READY -> AudioRecordPlaybackState.PAUSED
      else -> AudioRecordPlaybackState.STOPPED
    }
    // Only a Finished recording holds a playback state; other recorder states are left as they
    // are.
    audioRecording.update { state0 ->
      if (state0 is AudioRecorderState.Finished) {
        state0.copy(playbackState = state)
      } else {
        state0
      }
    }
    // The other playback state is only updated when playback starts; pauses and endings leave it
    // unchanged.
    if (isPlaying) {
      audioPlaybackState.update { audioPlaybackState0 ->
        if (audioPlaybackState0?.isPlaying == true) {
          audioPlaybackState0.copy(status = AudioStatus.PLAY)
        } else {
          audioPlaybackState0
        }
      }
    }
  }

  /**
   * Any player error resets a Finished recording to STOPPED so it can be played again.
   */
  fun onAudioRecordPlayerError(error: PlaybackException) {
    audioRecording.update { state ->
      if (state is AudioRecorderState.Finished) {
        state.copy(playbackState = AudioRecordPlaybackState.STOPPED)
      } else {
        state
      }
    }
  }

  // region Chat box callback impl
  fun onChatBoxLifecyclePause() {
    onStopAudioRecording()
  }

  fun onChatBoxTextChange(text: String) {
    // Only the text is stored here; suggests are refreshed separately by invalidateSuggests.
    messageText.value = text
  }

  fun onChatBoxSendClick() {
    // A non-NULL later limiter means the newest messages are not loaded. The list is reloaded from
    // the start (null id) so the sent message can appear.
    if (limiters.value.laterLimiter != Limiter.NULL) {
      loadInitialMessagesIntent.tryEmit(null)
    }
    val waTemplate = waTemplate.value
    val messageText = messageText.value
    val flow = flow.value
    val audioRecording = audioRecording.value
    // Only one thing is sent per click, in this order: flow, WhatsApp template, finished audio,
    // then text. Empty text with nothing attached sends nothing.
    when {
      flow != null -> sendFlow(flow)
      waTemplate != null -> sendTemplate(waTemplate)
      audioRecording is AudioRecorderState.Finished ->
        sendAudioMessage(audioRecording.uri)
      messageText.isNotEmpty() -> sendTextMessage(messageText)
      else -> when {
        !recordAudioPermissionGranted -> {
        }
        // Nothing is sent in any of the remaining recorder states
        else -> when (audioRecording) {
          AudioRecorderState.Idle -> {}
          else -> {}
        }
      }
    }
  }

  fun onChatBoxSendLongClick() {
    // If conversation is null, the left side is null, so this is true only when prefs.myId is also
    // null. Otherwise an unassigned conversation always shows the alert.
    val isConversationAssignedToCurrentManager = conversation?.assignedManager?.id == prefs.myId
    if (!isConversationAssignedToCurrentManager) {
      dispatchNavigation(
        GlobalNavigationAction.ShowAlertDialog(
          key = "scheduled_message_assignment_alert",
          params = AlertDialogParams(
            title = R.string.scheduled_messages_schedule_error_title.toTextValueResource(),
            message = R.string.scheduled_messages_schedule_error_assignment_message.toTextValueResource(),
            positiveAction = R.string.scheduled_messages_schedule_error_assignment_action_accept.toTextValueResource(),
            negativeAction = R.string.action_cancel.toTextValueResource(),
            action = MessageListAction.ScheduleMessageAssignmentAlertAccept,
          ),
        ),
      )
      return
    }
    val waTemplate = waTemplate.value
    val messageText = messageText.value
    val flow = flow.value
    val audioRecording = audioRecording.value

    // Only plain text can be scheduled. Any flow, template or finished audio blocks scheduling
    // even when text is present. Empty text with nothing attached does nothing.
    when {
      flow != null || waTemplate != null || audioRecording is AudioRecorderState.Finished -> {
        dispatchNavigation(
          GlobalNavigationAction.Snackbar(
            R.string.scheduled_messages_schedule_error_only_text_message.toTextValueResource(),
          ),
        )
      }
      messageText.isNotEmpty() -> {
        goToCreateScheduledMessage(messageText)
      }
    }
  }

  fun onChatBoxMicClick() {
    checkAudioPermissionAndStartRecording()
  }

  fun onChatBoxAddAttachmentClick() {
    trackDialogChatBoxAddAttachmentClicked(analytics, pageId, channelId)
    // tryEmit cannot fail with the buffer set up above. The send flags come from sendParams, which
    // must be set before this is called.
    _bottomSheet.tryEmit(
      MessageListBottomSheetVs.AttachmentsMenu(
        recents = recents.value.map { it.toVs() }.asParcelableImmutable(),
        canSendTemplate = sendParams.canSendTemplate,
        canSendFlow = sendParams.canSendFlow,
        canSendSnippet = sendParams.canSendSnippet,
        canSendImage = sendParams.canSendImage,
        canSendFile = sendParams.canSendFile,
        canSendAudio = sendParams.canSendAudio,
        canSendLocation = sendParams.canSendLocation,
      ),
    )
  }

  fun onChatBoxMenuClick() {
    com.evrilin.ui.livechat.conversation.trackDialogInputBarMoreButton(
      analytics = analytics,
      pageId = pageId,
      userId = conversationId.userId,
    )
    // Opening the menu is handled by the quick actions view model, which emits through
    // _bottomSheet.
    quickActionsMenuViewModel.openMenu()
  }
  // endregion

}
