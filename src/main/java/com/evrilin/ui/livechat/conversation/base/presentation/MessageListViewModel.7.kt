package com.evrilin.ui.livechat.conversation.base.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioWaveformTuner
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat.conversation.base.domain.ShareMessageOnboardingInfoBannerUC
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageType
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.ui.video.VideoPlayerParams
import com.mobile.analytics.Analytics
import com.evrilin.ui.livechat.snippet.trackSnippetsSelectSnippetFromSuggest
import com.evrilin.ui.livechat.snippet.trackFlowSelectedFromSuggests
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsMoreSnippetsClicked
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsMoreFlowsClicked
import com.evrilin.ui.livechat.conversation.trackDialogSuggestsCreateSnippetClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageInStoryMentionClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageInStoryReplyClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageInPostShareClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutStoryMentionClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutStoryReplyClicked
import com.evrilin.ui.livechat.conversation.trackDialogMessageOutPostShareClicked
import com.evrilin.ui.livechat.conversation.trackDialogInputBarAttachPhoto

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MessageListViewModel(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val analytics: Analytics,
    private val infoItemsRepository: InfoItemsRepository,
    private val shareMessageOnboardingInfoBannerUC: ShareMessageOnboardingInfoBannerUC,
    private val locationRepository: LocationRepository,
    private val pageId: Page.Id,
    private val sendMessagesUC: SendMessagesUC,
    private val audioWaveformTuner: AudioWaveformTuner
) : BaseViewModel(), ShortcutViewModel, MessageListCallbacks, SystemPermissionsViewModelDelegate,
    AttachmentsMenuCallbacks, QuickActionsMenuCallbacks, ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks, MenuCallbacks {

    private var recordAudioPermissionGranted = false
    /**
     * A buffer of one lets tryEmit succeed from non-suspending callbacks while a collector is
     * busy. With no collector, the emitted value is dropped.
     */
    private val _bottomSheet = MutableSharedFlow<ConversationBottomSheetVs?>(extraBufferCapacity = 1)
    private val loadInitialMessagesIntent = MutableSharedFlow<Message.Id?>(extraBufferCapacity = 1)
    private val messageText = MutableStateFlow("")
    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    private val audioPlaybackState = MutableStateFlow<AudioPlaybackState?>(null)
    private var limiters = MutableStateFlow(Limiters(Limiter.NULL, Limiter.NULL))

    fun onSuggestClick(result: SuggestCallbackResult) {
        val payload = result.payload
        when (payload) {
            is SuggestPayload.Flow -> analytics.trackFlowSelectedFromSuggests(
                pageId = pageId,
                typedText = messageText.value,
                position = result.position,
                channelId = channelId
            )
            SuggestPayload.AskAi -> {}
            SuggestPayload.Create -> analytics.trackDialogSuggestsCreateSnippetClicked(pageId, channelId)
            SuggestPayload.MoreFlows -> analytics.trackDialogSuggestsMoreFlowsClicked(pageId, channelId)
            SuggestPayload.MoreSnippets -> analytics.trackDialogSuggestsMoreSnippetsClicked(pageId, channelId)
            is SuggestPayload.Mock ->
                analytics.trackSnippetsSelectSnippetFromSuggest(
                    pageId,
                    "",
                    result.position,
                    true,
                    channelId
                )
            is SuggestPayload.Snippet ->
                analytics.trackSnippetsSelectSnippetFromSuggest(
                    pageId,
                    messageText.value,
                    result.position,
                    channelId = channelId
                )

        }.exhaustive
        // Analytics are tracked before the payload is handled. AskAi records no event here.
        handleSuggestClick(payload)
    }

    override fun onMenuClosed() {
        _bottomSheet.tryEmit(null)
    }

    fun onSendMessageMenuItemSelected(menuAction: SendMessageMenuAction) {
        // Items whose view-state id yields no client id are ignored for both actions.
        val clientId = menuAction.itemId.clientIdFromViewStateId() ?: return
        when (menuAction) {
            is SendMessageMenuAction.Delete -> sendMessagesUC.deleteMessage(clientId)
            is SendMessageMenuAction.TryAgain -> onTryAgainSelected(clientId)
        }.exhaustive
    }

    /**
     * Message types other than IN and OUT do nothing.
     */
    override fun onStoryClick(url: String?, source: DalleDorSource, messageType: MessageType) {
        when (messageType) {
            MessageType.IN -> onInDalleDorClick(url, source)
            MessageType.OUT -> onOutDalleDorClick(url, source)
            else -> {}
        }
    }

    private fun onStopAudioRecording() {
        // A no-op unless permission was granted and a recording is in progress, so a stop arriving
        // twice or before start is ignored.
        if (!recordAudioPermissionGranted || audioRecording.value !is AudioRecorderState.Started) {
            return
        }
        stopAudioRecording { result, started ->
            result.onSuccess { uri ->
                audioRecording.value = AudioRecorderState.Finished(
                    uri = uri,
                    durationMs = System.currentTimeMillis() - started.startTimeMs,
                    waveformItems = audioWaveformTuner.get().reversed().asImmutable(),
                    playbackState = AudioRecordPlaybackState.STOPPED
                )
            }
            // A failed stop returns to Idle rather than leaving the recorder in Started.
            result.onFailure {
                audioRecordingIdle()
            }
        }
    }

    private fun onInDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.POST_SHARE ->
                analytics.trackDialogMessageInPostShareClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_MENTION ->
                analytics.trackDialogMessageInStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY ->
                analytics.trackDialogMessageInStoryReplyClicked(pageId, conversationId.userId)
        }.exhaustive
        // The click is always tracked. Navigation happens only when a url is present.
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    private fun onOutDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.POST_SHARE ->
                analytics.trackDialogMessageOutPostShareClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_MENTION ->
                analytics.trackDialogMessageOutStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY ->
                analytics.trackDialogMessageOutStoryReplyClicked(pageId, conversationId.userId)
        }.exhaustive
        // The click is always tracked. Navigation happens only when a url is present.
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    override fun onInfoBannerActionButtonClick(key: Any?) {
        // Keys are matched by equality against the banner keys. Any other key is ignored.
        when (key) {
            InfoBannerKey.SMS_PRICING.key -> {
                infoItemsRepository.markInfoItemAsSeen(pageId, InfoItemType.SMS_PAID_FEATURE)
            }
            InfoBannerKey.SHARE_MESSAGE.key -> shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    override fun onInfoBannerActionIconClick(key: Any?) {
        // Only the share-message banner reacts to its icon.
        when (key) {
            InfoBannerKey.SHARE_MESSAGE.key -> shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    override fun onInfoBannerLinkClick(key: Any?, url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    override fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long) {
        val currentPlayback = audioPlaybackState.value
        // No playback yet: the tapped message always starts playing.
        if (currentPlayback == null) {
            val state = AudioPlaybackState(messageId, url, AudioStatus.PLAYING)
            updateAudioMessages(messageId, AudioStatus.PLAYING)
            audioPlaybackState.value = state
            return
        }
        // The different-message check must come first. Otherwise tapping B while A plays would
        // yield PLAY for B. Example: A playing, tap A gives PLAY (paused); tap B gives B PLAYING
        // and A PLAY.
        val status = when {
            messageId != currentPlayback.mediaId -> AudioStatus.PLAYING
            currentPlayback.isPlaying() -> AudioStatus.PLAY
            else -> AudioStatus.PLAYING
        }
        val state = AudioPlaybackState(messageId, url, status)
        // The two-entry map is only used for different ids. With equal ids the second entry would
        // overwrite the first under the same key.
        if (messageId == currentPlayback.mediaId) {
            updateAudioMessages(messageId, status)
        } else {
            updateAudioMessages(mapOf(
                messageId to status,
                currentPlayback.mediaId to AudioStatus.PLAY
            ))
        }
        audioPlaybackState.value = state
    }

    fun onAudioPlayerCloseClick() {
        // Nothing to close when no audio is tracked.
        val currentPlayback = audioPlaybackState.value ?: return
        updateAudioMessages(currentPlayback.mediaId, AudioStatus.PLAY)
        audioPlaybackState.value = null
    }

    fun onImageToSendPicked(uri: Uri) {
        val params = ImagePreviewParams(
            uri = uri,
            allowEdit = true,
            requestKey = imageAttachResultKey(channelId)
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.imagePreview, params))
    }

    fun onFileToSendPicked(uri: Uri, name: String?) {
        sendFileMessage(uri, name)
    }

    fun onImageSendClick(imageAttach: ImageAttach) {
        // When a later limiter is set, the list is reloaded from its initial page (null id) before
        // the image is sent.
        if (limiters.value.laterLimiter != Limiter.NULL) {
            loadInitialMessagesIntent.tryEmit(null)
        }
        analytics.trackDialogInputBarAttachPhoto(pageId, conversationId.userId)
        sendImageMessage(imageAttach)
    }

    fun onSearchAddressResult(location: RecentLocationBo) {
        // Sending does not wait for the recent-location save to finish.
        viewModelScope.launch {
            locationRepository.saveRecentLocation(location)
        }
        sendLocationMessage(location)
    }

    override fun onCancelUploadImageMessageClick(messageId: String) {
        sendMessagesUC.cancelSendingImage(messageId)
    }

    fun onAudioIsPlayingChange(mediaId: String?, isPlaying: Boolean, playbackState: Int) {
        // 3 and 4 are the player's ready and ended states
        if (playbackState == 3 || playbackState == 4) {
            if (isPlaying) {
                // Pause the recorded audio preview while another audio is playing
                do {
                    // Read, adjust and compareAndSet are retried until no other writer changed the
                    // recorder state in between. A state that is not a playing Finished preview is
                    // written back unchanged.
                    val currentState = audioRecording.value
                    var audioRecorderState = currentState
                    if (audioRecorderState is AudioRecorderState.Finished && audioRecorderState.playbackState.isPlaying()) {
                        audioRecorderState = audioRecorderState.copy(playbackState = AudioRecordPlaybackState.PAUSED)
                    }
                } while (!audioRecording.compareAndSet(currentState, audioRecorderState))
            }
            val currentPlayback = audioPlaybackState.value
            // A null mediaId clears the player. The item that was playing is reset to PLAY so its
            // button does not stay in the playing state.
            if (mediaId == null) {
                currentPlayback?.mediaId?.let { updateAudioMessages(it, AudioStatus.PLAY) }
                audioPlaybackState.value = null
                return
            }
            val updatedPlayback = currentPlayback?.copy(
                mediaId = mediaId,
                status = if (isPlaying) AudioStatus.PLAYING else AudioStatus.PLAY
            )
            // When there was no tracked playback, both values are null and the event is ignored.
            // An identical copy also means there is nothing to update.
            if (currentPlayback == updatedPlayback) return
            if (currentPlayback != null && updatedPlayback != null) {
                // Same item: a one-entry update. A different item: the old one goes back to PLAY
                // in the same batch as the new one's status.
                if (mediaId == currentPlayback.mediaId) {
                    updateAudioMessages(updatedPlayback.mediaId, updatedPlayback.status)
                } else {
                    updateAudioMessages(mapOf(
                        currentPlayback.mediaId to AudioStatus.PLAY,
                        updatedPlayback.mediaId to updatedPlayback.status
                    ))
                }
                audioPlaybackState.value = updatedPlayback
            }
        }
    }

    fun onAudioPlayerError() {
        // Marks the message as ERROR and drops the playback, so the next tap starts from the
        // no-playback branch.
        val currentPlayback = audioPlaybackState.value ?: return
        updateAudioMessages(currentPlayback.mediaId, AudioStatus.ERROR)
        audioPlaybackState.value = null
    }

    /**
     * A null url does nothing.
     */
    override fun onPlayVideoClick(url: String?) {
        if (url != null) {
            val params = VideoPlayerParams(videoUrl = url)
            dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.videoPlayer, params))
        }
    }

    companion object {
        /**
         * Each key includes the channel name, so every channel's screen uses its own result key.
         */
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId) = "lc_send_location_result_${channelId.name}"
    }
}
