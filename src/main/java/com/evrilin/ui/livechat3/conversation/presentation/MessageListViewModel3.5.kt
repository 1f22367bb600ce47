package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.map
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.toShortBo
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragmentDirections
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.conversation.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.conversation.template.presentation.SelectTemplateResult
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.domain.ShareMessageOnboardingInfoBannerUC
import com.evrilin.ui.livechat2.presentation.SendMessageMenuAction2
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioWaveformTuner
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorSource
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.mobile.analytics.Analytics
import com.evrilin.ui.conversation.snippet.trackFlowSelectedFromSuggests
import com.evrilin.ui.conversation.snippet.trackSnippetsSelectSnippetFromSuggest
import com.evrilin.ui.livechat2.trackDialogMessageInPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsCreateSnippetClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreFlowsClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreSnippetsClicked
import com.evrilin.ui.livechat2.trackMessageContextMenuCreateResponseClicked
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import com.evrilin.design.R as DesignRes

class MessageListViewModel3(
    private val analytics: Analytics,
    private val sendMessagesUC: SendMessagesUC,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    private val shareMessageOnboardingInfoBannerUC: ShareMessageOnboardingInfoBannerUC,
    private val audioWaveformTuner: AudioWaveformTuner,
    private val infoItemsRepository: InfoItemsRepository,
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val pageId: Page.Id,
) : BaseViewModel(), ShortcutViewModel, MessageListCallbacks {

    private var recordAudioPermissionGranted = false

    private val infoItemVs = MutableStateFlow<ItemVs2?>(null)

    /**
     * The list starts as Loading with no previous content.
     */
    private val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading(null))

    private val waTemplate = MutableStateFlow<TemplateDto?>(null)

    private val messageText = MutableStateFlow("")

    private val flow = MutableStateFlow<FlowShortBo?>(null)

    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)

    private val audioPlaybackState = MutableStateFlow<AudioPlaybackState?>(null)

    private fun onStopAudioRecording() {
        // Stopping is ignored until permission has been recorded as granted, which starts out
        // false.
        if (!recordAudioPermissionGranted) return
        val recording = audioRecording.value
        if (recording is AudioRecorderState.Started) {
            // The stop is only requested while a recording is Started. In any other recorder state
            // this call does nothing.
            stopAudioRecording { result, recordingState ->
                result.onSuccess { uri ->
                    audioRecording.value = AudioRecorderState.Finished(
                        uri = uri,
                        waveform = audioWaveformTuner.get().reversed().asImmutable(),
                        duration = System.currentTimeMillis() - recordingState.startTimeMs,
                        playbackState = AudioRecordPlaybackState.STOPPED,
                    )
                }
                // On failure the recorder returns to Idle, so no Finished state with a missing uri
                // is ever produced.
                val error = result.exceptionOrNull()
                if (error != null) {
                    audioRecordingIdle()
                }
            }
        }
    }

    override fun onCreateCannedResponseClick(text: String) {
        analytics.trackMessageContextMenuCreateResponseClicked(pageId)
        // Builds a private snippet whose content is the message text.
        val params = CreateOrUpdateSnippetUC.Params(
            pageId,
            null,
            "",
            text,
            SnippetBo.Type.Private,
        )
        // The use case returns a flow that runs only once launched in viewModelScope. Success and
        // error each end in a snackbar.
        createOrUpdateSnippetUC(params)
            .onContentData {
                val message = R.string.live_chat_canned_response_from_message_create_successful.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .onContentError { e -> dispatchNavigation(GlobalNavigationAction.Snackbar(e.toStringForSnack())) }
            .launchIn(viewModelScope)

    }

    override fun onOutMessageErrorClick(messageId: String) {
        // Try Again is built with payload type UNKNOWN because only the message id is known here.
        // Delete is drawn in the danger color.
        val menu = CustomMenuArgs(
            requestCode = "message_menu",
            items = listOf(
                TextWithIconItemVs(
                    action = SendMessageMenuAction2.TryAgain(
                        messageId,
                        SendMessageMenuAction2.TryAgain.PayloadType.UNKNOWN,
                    ),
                    title = R.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                    icon = com.evrilin.design.R.drawable.ic_retry.toImageValue(ColorValue.NoColor),
                    lineDecoration = LineDecoration(paddingStart = 76),
                ),
                TextWithIconItemVs(
                    action = SendMessageMenuAction2.Delete(messageId),
                    title = R.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                    icon = DesignRes.drawable.ic_delete.toImageValue(
                        DesignRes.color.danger.toColorValueResource()
                    ),
                    titleColor = DesignRes.color.danger
                )
            ),
        )
        dispatchNavigation(ConversationTopFragmentDirections.navigateToMenu(menu).asNavigationAction())
    }

    /**
     * Results are matched by channel so a selection made for another channel is not applied here.
     */
    fun onCannedResponseSelectionResult(result: SelectSnippetResult) {
        if (result.channelId == channelId) {
            handleSuggestClick(SuggestPayload.Snippet(result.snippet))
        }
    }

    fun onTemplateSelected(result: SelectTemplateResult) {
        // Templates apply only to the WhatsApp channel. Results arriving on any other channel are
        // dropped without changing state.
        if (channelId != ChannelId.Whatsapp) return
        if (infoItemVs != null) {
            // Info items are stripped from the current message list before the template is set.
            // Loading or error content passes through map with its list untouched.
            _messages.value = _messages.value.map { list ->
                list.filterNot { it is InfoItemVs }
            }
        }
        waTemplate.value = result.template
    }

    /**
     * Same channel check as for snippets. The selected flow is converted to its short form before
     * use.
     */
    fun onFlowSelectionResult(result: SelectFlowResult) {
        if (result.channelId == channelId) {
            onFlowSelected(result.flow.toShortBo())
        }
    }

    /**
     * Analytics are tracked first, then every payload, including AskAi, is forwarded to
     * handleSuggestClick.
     */
    fun onSuggestClick(result: SuggestCallbackResult) {
        when (val payload = result.payload) {
            is SuggestPayload.Mock -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId = pageId,
                channelId = channelId,
                inputText = "",
                position = result.position,
                isMocked = true
            )

            SuggestPayload.MoreSnippets -> analytics.trackDialogSuggestsMoreSnippetsClicked(
                pageId,
                channelId
            )

            SuggestPayload.MoreFlows -> analytics.trackDialogSuggestsMoreFlowsClicked(
                pageId,
                channelId
            )

            SuggestPayload.Create -> analytics.trackDialogSuggestsCreateSnippetClicked(
                pageId,
                channelId
            )

            is SuggestPayload.Snippet -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId = pageId,
                channelId = channelId,
                inputText = messageText.value,
                position = result.position
            )

            is SuggestPayload.Flow -> analytics.trackFlowSelectedFromSuggests(
                pageId = pageId,
                channelId = channelId,
                inputText = messageText.value,
                position = result.position
            )

            SuggestPayload.AskAi -> Unit
        }
        handleSuggestClick(result.payload)
    }

    fun onSendMessageMenuItemSelected(menuAction: SendMessageMenuAction2) {
        // Items whose id yields no client id are ignored. Only Delete and TryAgain act on the
        // message.
        val clientId = menuAction.itemId.clientIdFromViewStateId() ?: return
        when (menuAction) {
            is SendMessageMenuAction2.Delete -> sendMessagesUC.deleteMessage(clientId)
            is SendMessageMenuAction2.TryAgain -> onTryAgainSelected(clientId)
            else -> Unit
        }
    }

    override fun onStoryClick(url: String?, source: DalleDorSource, messageType: MessageType) {
        // Only IN and OUT messages react to clicks.
        when (messageType) {
            MessageType.IN -> onInDalleDorClick(url, source)
            MessageType.OUT -> onOutDalleDorClick(url, source)
            else -> Unit
        }
    }

    private fun onInDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageInStoryMentionClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageInStoryReplyClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageInPostShareClicked(
                pageId,
                conversationId.userId
            )

            else -> Unit
        }
        // The click is tracked even when there is no url. Navigation happens only with a url.
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    private fun onOutDalleDorClick(url: String?, source: DalleDorSource) {
        when (source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageOutStoryMentionClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageOutStoryReplyClicked(
                pageId,
                conversationId.userId
            )

            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageOutPostShareClicked(
                pageId,
                conversationId.userId
            )

            else -> Unit
        }
        // Same rule as incoming stories: always track, open the custom tab only when a url is
        // present.
        if (url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
        }
    }

    override fun onInfoBannerActionButtonClick(key: String?) {
        // A null or unrecognised key does nothing. The SMS banner is marked seen for this page,
        // and the share banner is suppressed for the future.
        when (key) {
            InfoBannerKey.SMS_PRICING.key -> infoItemsRepository.markInfoItemAsSeen(
                pageId,
                InfoItemType.SMS_PAID_FEATURE
            )

            InfoBannerKey.SHARE_MESSAGE.key -> shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    override fun onInfoBannerActionIconClick(key: String?) {
        // Only the share-message banner can be dismissed from its icon. Other keys are ignored.
        if (key == InfoBannerKey.SHARE_MESSAGE.key) {
            shareMessageOnboardingInfoBannerUC.ignoreBannerInFuture()
        }
    }

    /**
     * The key is not used. Any banner link opens in a custom tab.
     */
    override fun onInfoBannerLinkClick(key: String?, url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    /**
     * Acts as a toggle per message. With no active player, the tapped message starts PLAYING.
     * Tapping the same message flips between PLAYING and PLAY. Tapping a different message makes
     * it PLAYING and moves the previously active message back to PLAY.
     */
    override fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long) {
        val oldPlayerState = audioPlaybackState.value
        if (oldPlayerState == null) {
            val newPlayerState = AudioPlaybackState(
                mediaId = messageId,
                url = url,
                audioStatus = AudioStatus.PLAYING,
            )
            updateAudioMessages(messageId, AudioStatus.PLAYING)
            audioPlaybackState.value = newPlayerState
        } else {
            val newPlayerStatus = when {
                messageId != oldPlayerState.mediaId -> AudioStatus.PLAYING
                messageId == oldPlayerState.mediaId
                        && oldPlayerState.isPlaying -> AudioStatus.PLAY

                messageId == oldPlayerState.mediaId
                        && !oldPlayerState.isPlaying -> AudioStatus.PLAYING

                else -> AudioStatus.PLAY
            }

            val newPlayerState = AudioPlaybackState(
                mediaId = messageId,
                url = url,
                audioStatus = newPlayerStatus
            )

            // Same message means only its own row changes status. The player state is replaced in
            // both branches with the tapped url.
            if (messageId == oldPlayerState.mediaId) {
                updateAudioMessages(messageId, newPlayerStatus)
            } else {
                // Both rows are updated in one call so only one message ever shows PLAYING. For
                // example, with A playing, tapping B gives B PLAYING and A PLAY.
                updateAudioMessages(
                    statuses = mapOf(
                        messageId to newPlayerStatus,
                        oldPlayerState.mediaId to AudioStatus.PLAY,
                    )
                )
            }
            audioPlaybackState.value = newPlayerState
        }
    }

    /**
     * Closing with no active player does nothing. Otherwise the playing row is reset to PLAY
     * before the player state is cleared.
     */
    fun onAudioPlayerCloseClick() {
        val currentState = audioPlaybackState.value ?: return
        updateAudioMessages(currentState.mediaId, AudioStatus.PLAY)
        audioPlaybackState.value = null
    }

}
