package com.evrilin.ui.livechat3.conversation.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.MessageListAction
import com.evrilin.ui.livechat2.presentation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat3.addresssearch.base.presentation.SendLocationParams
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentType
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState
import com.evrilin.ui.livechat3.conversation.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.trackDialogInputBarAttachPhoto
import com.evrilin.ui.livechat2.trackFileDownloadCancelClicked
import com.evrilin.ui.livechat2.trackFileDownloadClicked
import com.evrilin.ui.livechat2.trackFileDownloadFailure
import com.evrilin.ui.livechat2.trackFileDownloadSuccess
import com.evrilin.ui.livechat2.trackInputBarAttachFileClicked
import com.evrilin.ui.video.VideoPlayerParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All fields are lateinit. Any handler that reads one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class MessageListViewModel3 : BaseViewModel(), ShortcutViewModel, MessageListCallbacks {
    private lateinit var conversationId: Conversation.Id
    private lateinit var channelId: ChannelId
    private lateinit var analytics: Analytics
    private lateinit var featureToggles: FeatureToggles
    private lateinit var prefs: UserPrefs
    private lateinit var assignToManagerUC: AssignToManagerUC
    private lateinit var locationRepository: LocationRepository
    private lateinit var pageId: Page.Id
    private lateinit var sendMessagesUC: SendMessagesUC
    private lateinit var fileMessagesTuner: FileMessagesTuner
    private lateinit var _action: MutableLiveData<Event<Action>>
    private lateinit var loadInitialMessagesIntent: MutableSharedFlow<Message.Id?>

    private lateinit var messageText: MutableStateFlow<String>
    private lateinit var audioRecording: MutableStateFlow<AudioRecorderState>
    private lateinit var audioPlaybackState: MutableStateFlow<AudioPlaybackState?>
    private lateinit var limiters: MutableStateFlow<Limiters>

    fun onImageToSendPicked(uri: Uri) {
        val params = ImagePreviewParams(uri = uri, useRoundCorners = true, resultKey = imageAttachResultKey(channelId))
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.imagePreview, params))
    }

    fun onFileToSendPicked(uri: Uri, name: String?) {
        sendFileMessage(uri, name)
    }

    fun onImageSendClick(imageAttach: ImageAttach) {
        // Emits null on loadInitialMessagesIntent only when laterLimiter is set. tryEmit does not
        // suspend, so the value is dropped if the flow cannot take it right away.
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        }
        analytics.trackDialogInputBarAttachPhoto(pageId, conversationId.userId)
        sendImageMessage(imageAttach)
    }

    // Location search handling
    fun onSearchAddressResult(location: RecentLocationBo) {
        // The recent location is saved in its own coroutine and the message is sent without
        // waiting, so the save may finish after the send or fail on its own.
        viewModelScope.launch {
            locationRepository.saveRecentLocation(location)
        }
        sendLocationMessage(location)
    }

    override fun onCancelUploadImageMessageClick(messageId: String) {
        sendMessagesUC.cancelSendingImage(messageId = messageId)
    }

    /**
     * Only ready and ended callbacks get past the first check. A non-null mediaId is ignored when
     * no playback state is recorded, because this method never creates one.
     */
    fun onAudioIsPlayingChange(mediaId: String?, isPlaying: Boolean, playbackState: Int) {
        // Only the ready (3) and ended (4) player states are handled
        if (playbackState != 3 && playbackState != 4) return
        // While a message plays, a finished recording preview that is playing is paused, so only
        // one audio source runs at a time.
        if (isPlaying) {
            audioRecording.update { state ->
                when (state) {
                    is AudioRecorderState.Finished ->
                        if (state.playbackState.isPlaying()) {
                            state.copy(playbackState = AudioRecordPlaybackState.PAUSED)
                        } else {
                            state
                        }
                    else -> state
                }
            }
        }
        val currentState = audioPlaybackState.value
        // A null mediaId means nothing is loaded. The last item goes back to PLAY and the state is
        // cleared.
        if (mediaId == null) {
            currentState?.mediaId?.let { updateAudioMessages(it, AudioStatus.PLAY) }
            audioPlaybackState.value = null
        } else {
            val newState = currentState?.copy(
                mediaId = mediaId,
                status = if (isPlaying) AudioStatus.PLAYING else AudioStatus.PLAY
            )
            // Returns when nothing changed or no playback state exists. newState is null exactly
            // when currentState is null, so past this check both are non-null.
            if (currentState == newState || currentState == null || newState == null) return

            // If the same item changed, it is updated alone. If playback moved to another item,
            // the old one goes back to PLAY and the new one gets its status in a single batch.
            if (mediaId == currentState.mediaId) {
                updateAudioMessages(newState.mediaId, newState.status)
            } else {
                updateAudioMessages(
                    mapOf(
                        currentState.mediaId to AudioStatus.PLAY,
                        newState.mediaId to newState.status
                    )
                )
            }
            audioPlaybackState.value = newState
        }
    }

    fun onAudioPlayerError() {
        // With no recorded playback there is no item to mark as failed.
        val currentState = audioPlaybackState.value ?: return
        updateAudioMessages(currentState.mediaId, AudioStatus.ERROR)
        audioPlaybackState.value = null
    }

    override fun onPlayVideoClick(url: String?) {
        // A null url opens nothing.
        if (url != null) {
            val params = VideoPlayerParams(videoUrl = url)
            dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.videoPlayer, params))
        }
    }

    fun onScheduleMessageAssignmentDialogAction(action: MessageListAction) {
        when (action) {
            // When prefs.myId is null nothing happens and no progress is shown.
            MessageListAction.ScheduleMessageAssignmentAlertAccept -> prefs.myId?.let {
                assignToManagerUC(AssignToManagerUC.Params(conversationId, it))
                // Progress is shown before collecting. Every result from the flow hides it, and a
                // failure is also shown as a snackbar.
                _action.value = GlobalAction.ShowModalProgress.asEvent()
                assignToManagerUC.flow.onEach { result ->
                    _action.value = GlobalAction.HideModalProgress.asEvent()
                    result.exceptionOrNull()?.let { error ->
                        dispatchNavigation(GlobalNavigationAction.Snackbar(error.toStringForSnack()))
                    }
                }.launchIn(viewModelScope)
            }

            else -> {
                // Do nothing
            }
        }
    }

    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        when (operation) {
            ScheduledMessageOperation.Create -> {
                // A created scheduled message clears the draft text. Other operations leave it
                // unchanged.
                messageText.value = ""
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(
                        R.string.scheduled_messages_scheduled_title.toTextValueResource()
                    )
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    fun onAskAiAssistantResult(result: AskAiAssistantResult) {
        // A null answer leaves the current draft as it is.
        val answer = result.answer ?: return
        messageText.value = answer
    }

    override fun onDownloadFileClick(url: String, fileName: String) {
        // Every file callback returns without effect while lcFilesEnabled is off.
        if (!featureToggles.lcFilesEnabled.value) return
        analytics.trackFileDownloadClicked(pageId)
        // The download state flow is collected in viewModelScope, so collection stops when the
        // view model is cleared.
        fileMessagesTuner.onMessageDownloadClick(url, fileName)
            .onEach { state ->
                when {
                    state is FileDownloadState.Completed -> {
                        // Downloads served from cache are not counted as successes.
                        if (!state.fromCache) analytics.trackFileDownloadSuccess(pageId)
                    }

                    state is FileDownloadState.Error -> {
                        analytics.trackFileDownloadFailure(pageId)
                        dispatchNavigation(
                            GlobalNavigationAction.Snackbar(
                                R.string.file_download_error.toTextValueResource()
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onCancelDownloadFileClick(url: String, fileName: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        analytics.trackFileDownloadCancelClicked(pageId)
        fileMessagesTuner.onMessageCancelDownloadClick(url, fileName)
    }

    override fun onCancelUploadFileClick(messageId: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        sendMessagesUC.cancelSendingFile(messageId = messageId)
    }

    override fun onOpenFileClick(uri: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        _action.value = MessageListAction.OpenFile(uri).asEvent()
    }

    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStartObserveFile(messageId, fileUrl, fileName)
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
        if (!featureToggles.lcFilesEnabled.value) return
        fileMessagesTuner.onStopObserveFile(messageId, fileUrl)
    }

    fun onAttachmentTypeSelected(type: AttachmentType) {
        analytics.trackDialogAttachmentsAttachClicked(pageId, type)
        when (type) {
            AttachmentType.PHOTO -> {
                dispatchNavigation(GlobalNavigationAction.OpenGallery())
            }

            AttachmentType.FILE -> {
                analytics.trackInputBarAttachFileClicked(pageId)
                dispatchNavigation(GlobalNavigationAction.OpenFilePicker())
            }

            AttachmentType.AUDIO -> checkAudioPermissionAndStartRecording()
            AttachmentType.LOCATION -> {
                val params = SendLocationParams(
                    resultKey = sendLocationResultKey(channelId),
                    pageId = pageId
                )
                dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.livechatSendLocation, params))
            }

            else -> Unit
        }
    }

    companion object {
        /**
         * Each result key ends with the channel name, so every channel gets its own key. For
         * example, snippetResultKey for a channel named X gives "select_snippet_X". The different
         * prefixes keep the kinds of result apart.
         */
        fun snippetResultKey(channelId: ChannelId): String {
            return "select_snippet_${channelId.name}"
        }

        fun imageAttachResultKey(channelId: ChannelId): String {
            return "image_attach_${channelId.name}"
        }

        fun askAiResultKey(channelId: ChannelId): String {
            return "lc_ai_assistant_result_${channelId.name}"
        }

        fun sendLocationResultKey(channelId: ChannelId): String {
            return "lc_send_location_result_${channelId.name}"
        }
    }
}
