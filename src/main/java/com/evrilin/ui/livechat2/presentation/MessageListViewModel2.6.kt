package com.evrilin.ui.livechat2.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.map
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.toShortBo
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.domain.InfoItemType
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragmentDirections
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.conversation.snippet.trackFlowSelectedFromSuggests
import com.evrilin.ui.conversation.snippet.trackSnippetsSelectSnippetFromSuggest
import com.evrilin.ui.conversation.template.presentation.SelectTemplateFragmentParams
import com.evrilin.ui.conversation.template.presentation.SelectTemplateResult
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.trackDialogInputBarAttachPhoto
import com.evrilin.ui.livechat2.trackDialogInputBarTemplateClicked
import com.evrilin.ui.livechat2.trackDialogMessageInPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageInStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutPostShareClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryMentionClicked
import com.evrilin.ui.livechat2.trackDialogMessageOutStoryReplyClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsCreateSnippetClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreFlowsClicked
import com.evrilin.ui.livechat2.trackDialogSuggestsMoreSnippetsClicked
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

/**
 * Holds the live chat message list state and turns user clicks into analytics, navigation and
 * send/delete calls for one conversation on one channel.
 */
class MessageListViewModel2(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val analytics: Analytics,
    private val infoItemsRepository: InfoItemsRepository,
    private val pageId: Page.Id,
    private val sendMessagesUC: SendMessagesUC,
    private val mapper: MessageListMapper,
): BaseViewModel(),
    ShortcutViewModel
{

    // The list starts in the Loading state. Updates map the current value rather than replacing
    // it.
    private val _messages = MutableStateFlow<ContentVs<List<ItemVs>>>(ContentVs.Loading())
    private val _action = MutableLiveData<Event<Action>>()

    private var currentPlayback: AudioPlaybackPayloadAction? = null
    private var infoItemVs: ItemVs? = null

    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)

    fun onTemplateSelected(result: SelectTemplateResult) {
        // Templates apply to WhatsApp only. Other channels drop the result and leave all state
        // unchanged.
        if (channelId != ChannelId.Whatsapp) {
            return
        }

        // Existing list items are remapped only when an info item is shown. The template is stored
        // in either case.
        if (infoItemVs != null) {
            _messages.value = _messages.value.map(::onTemplateSelectedMapper)
        }
        waTemplate.value = result.template
    }

    fun onFlowSelected(result: SelectFlowResult) {
        flow.value = result.flow.toShortBo()
    }

    // Only template selection and settings lead anywhere. Other actions do nothing.
    fun onDisabledChatBoxActionClick(payload: ChatBoxAction) {
        when (payload) {
            ChatBoxAction.SelectTemplate -> {
                analytics.trackDialogInputBarTemplateClicked(pageId, channelId)
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.whatsappTemplatesList,
                        params = SelectTemplateFragmentParams(
                            pageId = pageId,
                            userId = conversationId.userId,
                        )
                    )
                )
            }
            ChatBoxAction.GoToSettings -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.connectedChannels,
                        params = ConnectedChannelsParams(pageId)
                    )
                )
            }
            else -> {}
        }
    }

    fun onDisabledChatBoxLinkClick(url: String) {
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    fun onInfoBannerActionClick(item: InfoBannerVs) {
        // Payloads that are not an InfoBannerType are ignored. Only SMS_PRICING has an action: it
        // marks the SMS paid feature as seen for this page.
        val type = item.payload as? InfoBannerType ?: return
        when (type) {
            InfoBannerType.SMS_PRICING -> infoItemsRepository.markInfoItemAsSeen(
                pageId,
                InfoItemType.SMS_PAID_FEATURE,
            )
            else -> return
        }
    }

    fun onMessageAudioClick(payload: AudioPlaybackPayloadAction) {
        // Saved before emitting, so later buffering and release callbacks refer to this payload.
        currentPlayback = payload
        _action.value = MessageListAction.PlayAudio(payload).asEvent()
    }

    fun onImageToSendPicked(uri: Uri) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.imagePreview,
                params = ImagePreviewParams(
                    uri = uri,
                    isSendImageFlow = true,
                    resultKey = imageAttachResultKey(channelId),
                )
            )
        )
    }

    fun onFileToSendPicked(uri: Uri, name: String?) {
        sendFileMessage(uri, name)
    }

    fun onImageSendClick(imageAttach: ImageAttach) {
        analytics.trackDialogInputBarAttachPhoto(pageId, conversationId.userId)
        // The send flow only starts when launchIn runs. It is tied to viewModelScope, so it is
        // cancelled when this ViewModel is cleared.
        sendMessagesUC
            .sendImage(imageAttach)
            .handleIsNotSeat()
            .launchIn(viewModelScope)
    }

    fun onCancelLoadClick(id: String) {
        sendMessagesUC.cancelSendingImage(id)
    }

    fun onInDalleDorClick(payload: DalleDorPayloadAction) {
        when (payload.source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageInStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageInStoryReplyClicked(pageId, conversationId.userId)
            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageInPostShareClicked(pageId, conversationId.userId)
            else -> {}
        }

        // Analytics are recorded even when there is no url. Navigation happens only when a url is
        // present.
        if (payload.url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(payload.url.toTextValueChars()))
        }
    }

    fun onOutDalleDorClick(payload: DalleDorPayloadAction) {
        when (payload.source) {
            DalleDorSource.STORY_MENTION -> analytics.trackDialogMessageOutStoryMentionClicked(pageId, conversationId.userId)
            DalleDorSource.STORY_REPLY -> analytics.trackDialogMessageOutStoryReplyClicked(pageId, conversationId.userId)
            DalleDorSource.POST_SHARE -> analytics.trackDialogMessageOutPostShareClicked(pageId, conversationId.userId)
            else -> {}
        }

        // As with incoming story messages, tracking happens first and a custom tab opens only when
        // a url exists.
        if (payload.url != null) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(payload.url.toTextValueChars()))
        }
    }

    fun onSnippetSuggestSelected(result: SuggestCallbackResult) {
        // Every suggest type is tracked first. Mock is tracked without the typed text and with the
        // extra flag set, while Snippet and Flow send the current message text. AskAi sends no
        // event. All types are still forwarded to onSuggestSelected.
        when (val payload = result.payload) {
            is SuggestPayload.Mock -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId,
                "",
                result.position,
                true,
                channelId,
            )
            is SuggestPayload.Snippet -> analytics.trackSnippetsSelectSnippetFromSuggest(
                pageId,
                messageText.value,
                result.position,
                channelId = channelId,
            )
            SuggestPayload.Create -> analytics.trackDialogSuggestsCreateSnippetClicked(pageId, channelId)
            SuggestPayload.MoreSnippets -> analytics.trackDialogSuggestsMoreSnippetsClicked(pageId, channelId)
            SuggestPayload.MoreFlows -> analytics.trackDialogSuggestsMoreFlowsClicked(pageId, channelId)
            is SuggestPayload.Flow -> analytics.trackFlowSelectedFromSuggests(pageId, messageText.value, result.position, channelId)
            SuggestPayload.AskAi -> {}
        }

        onSuggestSelected(result.payload)
    }

    fun onOutMessageIconClick(item: ItemVs) {
        onOutMessageIconClick(item.id, item.payload)
    }

    // A new OutPayload.Image is passed only so the retry item gets the OUT_IMAGE type; no other
    // data from it is used.
    fun onOutImageMessageIconClick(id: String) {
        onOutMessageIconClick(id, OutPayload.Image())
    }

    // Builds a two-item menu, "try again" and "delete". Both items carry messageId, so the
    // selected action targets the same message. Payload types not listed fall back to UNKNOWN.
    fun onOutMessageIconClick(messageId: String, payload: Any?) {
        val args = CustomMenuArgs(
            screenTitle = "message_menu",
            items = listOf(
                TextWithIconItemVs(
                    payload = SendMessageMenuAction2.TryAgain(
                        itemId = messageId,
                        payloadType = when (payload) {
                            is OutPayload.Text -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_MESSAGE
                            is OutPayload.Image -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_IMAGE
                            is OutPayload.File -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_FILE
                            is AudioPlaybackPayloadAction -> SendMessageMenuAction2.TryAgain.PayloadType.OUT_AUDIO
                            is SystemPayload.FlowSend -> SendMessageMenuAction2.TryAgain.PayloadType.SYSTEM_FLOW
                            else -> SendMessageMenuAction2.TryAgain.PayloadType.UNKNOWN
                        }
                    ),
                    divider = LineDecoration(start = 76),
                    title = R.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                    icon = com.evrilin.design.R.drawable.ic_retry.toImageValue(),
                ),
                TextWithIconItemVs(
                    payload = SendMessageMenuAction2.Delete(
                        itemId = messageId,
                    ),
                    title = R.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                    titleColor = R.color.colorError,
                    icon = R.drawable.ic_delete_filled.toImageValue(R.color.colorError.toColorValueResource()),
                ),
            )
        )
        val navAction = ConversationTopFragmentDirections.navigateToMenu(args).asNavigationAction()
        dispatchNavigation(navAction)
    }

    fun onSendMessageMenuItemSelected(menuAction: SendMessageMenuAction2) {
        // Menu actions other than Delete and TryAgain are ignored.
        if (menuAction is SendMessageMenuAction2.Delete) {
            sendMessagesUC.deleteMessage(menuAction.itemId)
        } else if (menuAction is SendMessageMenuAction2.TryAgain) {
            onTryAgainSelected(menuAction)
        }
    }

    fun onAudioPlayingChanged(isPlaying: Boolean, mediaItemId: String?) {
        // A null media id cannot be matched to any item, so no state changes.
        if (mediaItemId == null) return
        // Read the previous id before overwriting it, so the mapper can reset the item that was
        // playing. For example, playing A and then starting B gives previous A, and B becomes
        // PLAYING.
        val previousAudioMessageIdWithStatus = mapper.currentAudioMessageIdWithStatus?.mediaId
        // When not playing, the item returns to PLAY, which shows a play control rather than a
        // paused state.
        val status = if (isPlaying) AudioStatus.PLAYING else AudioStatus.PLAY
        mapper.currentAudioMessageIdWithStatus = AudioIdWithStatus(mediaItemId, status)
        _messages.value = _messages.value.map(audioPlayingChangedMapper(
            mediaItemId, status, previousAudioMessageIdWithStatus
        ))
    }

    fun onAudioPlaybackBuffering(mediaItemId: String?) {
        // Buffering at the very start of a playback is already shown as playing
        if (currentPlayback?.startTimestamp == 0L) {
            onAudioPlayingChanged(isPlaying = true, mediaItemId = mediaItemId)
        }
    }

    fun onAudioPlaybackError(mediaItemId: String?) {
        if (mediaItemId == null) return
        // The ERROR status is kept in the mapper too, so items mapped later still show the error.
        mapper.currentAudioMessageIdWithStatus = AudioIdWithStatus(mediaItemId, AudioStatus.ERROR)
        _messages.value = _messages.value.map(audioPlaybackErrorMapper(mediaItemId))
    }

    fun onPlayingPlayerReleased(releasedTimestamp: Long) {
        // Stores the position at release. Buffering then marks the item as playing only if this
        // timestamp is 0.
        currentPlayback = currentPlayback?.copy(startTimestamp = releasedTimestamp)
    }

    companion object {
        /**
         * Result keys end with the channel name, so each channel's screen gets only its own
         * results. For example, ChannelId.Whatsapp gives "select_snippet_Whatsapp".
         */
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_" + channelId.name
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_" + channelId.name
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_" + channelId.name
    }
}
