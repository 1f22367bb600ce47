package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.map
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.domain.usecase.UpdatePageIsSeatUC
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.conversation.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat2.domain.LiveChatException
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.presentation.MessageSendParams
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.livechat3.conversation.domain.audio.AudioRecorder
import com.evrilin.ui.livechat3.conversation.domain.toExtendedStatus
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioWaveformTuner
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.infobanner.InfoBannerItemVs
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.evrilin.ui.stories.previews.domain.FetchOnboardingStoryUC
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MessageListViewModel3 @AssistedInject constructor(
    @Assisted conversationViewModel: ConversationViewModel,
    @Assisted private val conversationId: Conversation.Id,
    @Assisted private val channelId: ChannelId,
    @Assisted messageSendParams: MessageSendParams,
    @Assisted messageId: Message.Id,
    shortcutViewModelFactory: ShortcutViewModelImpl.Factory,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    private val audioRecorder: AudioRecorder,
    private val audioWaveformTuner: AudioWaveformTuner,
    private val fetchOnboardingStory: FetchOnboardingStoryUC,
) : BaseViewModel(), ShortcutViewModel,
    MessageListCallbacks {

    private var audioWaveformJob: Job? = null
    private var conversation: Conversation? = null
    /**
     * The shortcut callbacks below delegate to this instance, which is bound to the same
     * conversationViewModel.
     */
    private val shortcutViewModel: ShortcutViewModelImpl = shortcutViewModelFactory.create(conversationViewModel)
    private val pageId: Page.Id = conversationId.pageId
    private val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading)
    /**
     * The index acts as a counter, so a new value is emitted even when the highlight equals the
     * previous one, since StateFlow drops values equal to the current one.
     */
    private val _messageHighlightVs = MutableStateFlow<IndexedValue<MessageHighlightVs?>>(IndexedValue(0, null))
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    /**
     * This has no replay, so anchors emitted before the collector in
     * observeShowOnboardingStoryIntents starts are lost.
     */
    private val showOnboardingStoryIntent = MutableSharedFlow<MessageListStoryAnchor>()

    private fun getChannelInfoBannerVs(
        page: Page?,
        smsPricing: SmsPricingResult?,
        smsPricingInfoItemShown: Boolean,
        shouldShowShareMessageOnboardingBanner: Boolean,
    ): InfoBannerItemVs? {
        // The share-message onboarding banner takes precedence over any channel banner.
        return if (shouldShowShareMessageOnboardingBanner) {
            SHARE_MESSAGE_INFO_BANNER
        } else {
            (conversation?.channels?.find { it.id == channelId }?.let {
                // Only an SMS channel with a known page produces a status banner. Every other
                // channel type yields null.
                if (page == null || it !is Conversation.Channel.Sms) {
                    null
                } else {
                    // Pricing feeds the status only until the pricing info item has been shown.
                    // The banner mapping below still receives the full pricing.
                    it.status.toExtendedStatus(page, smsPricing.takeIf { !smsPricingInfoItemShown })
                }
            })?.toInfoBannerItemVs(smsPricing)
        }
    }

    private fun audioRecordingStarted() {
        // The start time is wall-clock milliseconds, and the bar list starts empty for the new
        // recording.
        audioRecording.value = AudioRecorderState.Started(
            System.currentTimeMillis(),
            immutableListOf<WaveformBarVs>()
        )
        // Waveform values are collected in viewModelScope until audioRecordingIdle cancels this
        // job or the ViewModel is cleared.
        audioWaveformJob = audioRecorder.observeWaveform()
            .onEach(audioWaveformTuner::onNewValue)
            .launchIn(viewModelScope)
    }

    private fun audioRecordingIdle() {
        audioRecording.value = AudioRecorderState.Idle
        // The job is null if recording never started, in which case there is nothing to cancel.
        audioWaveformJob?.cancel()
    }

    private fun goToSelectSnippet() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.cannedResponsesList,
                SelectSnippetParams(
                    pageId,
                    channelId,
                    snippetResultKey(channelId),
                )
            )
        )
    }

    private fun goToSelectFlow() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.flowsSelect,
                SelectFlowFragmentParams(
                    pageId,
                    channelId,
                    SelectFlowFragment.getResultKey(channelId)
                )
            )
        )
    }

    /**
     * This parameter shadows the messageText state, so the text passed by the caller is used.
     */
    private fun goToCreateScheduledMessage(messageText: String) {
        val arg = EditScheduledMessageParams.Create(
            pageId,
            conversationId.userId,
            channelId,
            messageText,
        )
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.scheduledMessagesEdit, arg))
    }

    /**
     * Opens snippet creation prefilled with the current message text.
     */
    private fun goToCreateSnippet() {
        // The text is read once here, so later edits do not reach the opened editor.
        val messageText = messageText.value
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.cannedResponsesEdit,
                EditSnippetParams.Create(pageId, channelId, snippetResultKey(channelId), SCREEN_NAME, messageText)
            )
        )
    }

    private fun observeShowOnboardingStoryIntents() {
        // flatMapLatest cancels a pending fetch when a newer anchor arrives, so only the latest
        // request can open a story.
        showOnboardingStoryIntent
            .flatMapLatest { anchor ->
                fetchOnboardingStory(pageId, anchor)
            }
            .filterNotNull()
            .filter { !it.isRead }
            .onEach { story ->
                dispatchNavigation(
                    GlobalNavigationAction.OpenStories(
                        StoriesParams(pageId, listOf(story.id), 0, story.anchor)
                    )
                )
                // The story is marked read after navigation is dispatched. The isRead filter above
                // then skips it on any later emission that reflects this.
                markOnboardingStoryAsReadUC(MarkOnboardingStoryAsReadUC.Params(pageId, story.anchor))
            }
            .launchIn(viewModelScope)
    }

    private fun showNeedRefreshPermissions(canRefresh: Boolean) {
        // Users who can refresh permissions get a refresh button. Others see a different subtitle
        // and no button.
        _messages.value = if (canRefresh) {
            ContentVs2.Error(
                EmptyVs2(
                    reason = EmptyVsReason.RefreshPermissions,
                    image = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    text = R.string.title_refresh_permissions.toTextValueResource(),
                    secondaryText = R.string.subtitle_refresh_permissions.toTextValueResource(),
                    button = TextButtonVs(
                        text = R.string.btn_refresh_permissions.toTextValueResource(),
                        color = VariantDefaults.Primary.blue
                    ),
                )
            )
        } else {
            ContentVs2.Error(
                EmptyVs2(
                    reason = EmptyVsReason.RefreshPermissions,
                    image = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    text = R.string.title_refresh_permissions.toTextValueResource(),
                    secondaryText = R.string.subtitle_refresh_permissions_not_admin.toTextValueResource(),
                )
            )
        }
    }

    /** Invoke [UpdatePageIsSeatUC] on [LiveChatException.NoSeat] error */
    private fun <T> Flow<ContentBo<T>>.handleIsNotSeat(): Flow<ContentBo<T>> =
        onContentError { exception ->
            if (exception is LiveChatException.NoSeat) {
                // Only NoSeat errors mark the page as not having a seat. Other errors pass through
                // unchanged.
                updatePageIsSeatUC(pageId, false)
            }
        }

    private fun updateAudioMessages(mediaId: String, audioStatus: AudioStatus) =
        updateAudioMessages(mapOf(mediaId to audioStatus))

    private fun updateAudioMessages(statuses: Map<String, AudioStatus>) {
        // Returning early skips the mapping pass over every item when there is nothing to update.
        if (statuses.isEmpty()) return
        _messages.update {
            it.map(audioStatusUpdater(statuses))
        }
    }

    fun onMessageHighlighted() {
        // Bumping the index clears the highlight while keeping the new value distinct from the
        // last, even if the previous highlight was already null.
        _messageHighlightVs.update { IndexedValue(it.index + 1, null) }
    }

    /**
     * Only file send data counts as audio, and only when its payload is outgoing or incoming
     * audio.
     */
    private fun MessageSendDataBo.isAudio(): Boolean =
        this is MessageSendDataBo.File &&
            (message.payload is OutPayload.Audio || message.payload is InPayload.Audio)

    // Nothing to do when the permission is denied.
    fun onRecordAudioPermissionDenied() {}

    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        shortcutViewModel.onReplaceChannelConfirmation(result)
    }

    override fun onReplaceChannelResult(sufBo: SufBo) {
        shortcutViewModel.onReplaceChannelResult(sufBo)
    }

    override fun onShortcutMenuItemSelected(action: Action) {
        shortcutViewModel.onShortcutMenuItemSelected(action)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            conversationViewModel: ConversationViewModel,
            conversationId: Conversation.Id,
            channelId: ChannelId,
            messageSendParams: MessageSendParams,
            messageId: Message.Id,
        ): MessageListViewModel3
    }

    companion object {

        /**
         * Result keys include the channel name, so results for different channels do not collide.
         * For example, a channel named "sms" gives "select_snippet_sms".
         */
        fun snippetResultKey(channelId: ChannelId): String = "select_snippet_${channelId.name}"

        fun imageAttachResultKey(channelId: ChannelId): String = "image_attach_${channelId.name}"

        fun askAiResultKey(channelId: ChannelId): String = "lc_ai_assistant_result_${channelId.name}"

        fun sendLocationResultKey(channelId: ChannelId): String = "lc_send_location_result_${channelId.name}"
    }
}
