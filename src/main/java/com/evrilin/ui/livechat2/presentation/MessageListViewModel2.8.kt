package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.domain.usecase.UpdatePageIsSeatUC
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.conversation.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat2.domain.AudioRecordingState
import com.evrilin.ui.livechat2.domain.LiveChatException
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.presentation.items.system.SystemItemVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

private val SCREEN_NAME: ScreenName = ScreenName.LiveChat.List

@HiltViewModel(assistedFactory = MessageListViewModel2.Factory::class)
class MessageListViewModel2 @AssistedInject constructor(
    @Assisted private val conversationId: Conversation.Id,
    @Assisted private val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams,
    @Assisted private val messageStylingParams: MessageListStylingParams,

    private val messageListUC: MessageListUC,
    private val chatMessageSendUC: ChatMessageSendUC,
    private val imageMessageSendUC: ImageMessageSendUC,
    private val chatMessageReadUC: ChatMessageReadUC,
    private val chatTypingUC: ChatTypingUC,
    private val resendMessageUC: ResendMessageUC,
    private val deleteMessageUC: DeleteMessageUC,
    private val messageListInvalidateQueryUC: MessageListInvalidateQueryUC,
    private val liveChatChannelObserveUC: LiveChatChannelObserveUC,
    private val menuActionUC: MenuActionUC,
    private val menuItemsUIMapper: MenuItemsUIMapper,
    private val smsPricingUC: SmsPricingUC,
    private val mapper: MessageListMapper,
    private val messageTyperStateMapper: MessageTyperStateMapper,
    private val chatStylingReducer: ChatStylingReducer,
    private val adsFeatureIsAvailableUseCase: AdsFeatureIsAvailableUseCase,
    private val zalvoVanObserveUC: ZalvoVanObserveUC,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    chatTypeInputUC: ChatTypeInputUC,
    chatTypeInputMapper: ChatTypeInputMapper,
    typingManager: MessageListTypingManager,
    chatStateRepository: ChatStateRepository,
    shortcutViewModelImplReducer: ShortcutViewModelImpl.Reducer,
    shortcutSetUsedUC: ShortcutSetUsedUC,
    shortcutInitialTextInsertUC: ShortcutInitialTextInsertUC,
    shortcutViewModelRouter: ShortcutViewModelRouter,
    useCases: MessageListUseCases,
) : BaseViewModel(), ShortcutViewModel {

    // Stays null until assigned; channel banners cannot be built before then.
    var conversation: Conversation? = null

    // Derived from the conversation id, so every navigation from this screen targets the
    // conversation's own page.
    private val pageId: Page.Id = conversationId.pageId

    // Starts as Loading; the error view states from showNeedRefreshPermissions replace it.
    private val _messages = MutableStateFlow<ContentVs<List<ItemVs>>>(ContentVs.Loading)
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow<FlowShortBo?>(null)
    private val audioRecording = MutableStateFlow<AudioRecordingState>(AudioRecordingState.Idle)
    // No replay buffer: an anchor emitted while nothing collects this flow is dropped, so the
    // collector in observeShowOnboardingStoryIntents must be running before intents are sent.
    private val showOnboardingStoryIntent = MutableSharedFlow<MessageListStoryAnchor>()

    private val shortcutViewModel: ShortcutViewModelImpl = ShortcutViewModelImpl(
        shortcutViewModelImplReducer,
        shortcutSetUsedUC,
        shortcutInitialTextInsertUC,
        shortcutViewModelRouter,
    )

    fun onChatBoxActionButtonCancelClick() {
    }

    fun onRecordAudioPermissionDenied() {
    }

    // Shortcut callbacks are forwarded to the inner shortcut view model built from the injected
    // shortcut dependencies.
    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) = shortcutViewModel.onReplaceChannelConfirmation(result)

    override fun onReplaceChannelResult(sufBo: SufBo) = shortcutViewModel.onReplaceChannelResult(sufBo)

    override fun onShortcutMenuItemSelected(action: Action) = shortcutViewModel.onShortcutMenuItemSelected(action)

    fun onSystemMessageClick(payload: SystemItemVs) {
    }

    private fun audioRecordingIdle() {
        audioRecording.value = AudioRecordingState.Idle
        mapper.invalidate()
    }

    // Uses the same per-channel key as goToCreateSnippet, so a snippet picked or created comes
    // back under one result key.
    private fun goToSelectSnippet() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            target = GlobalDeeplinks.cannedResponsesList,
            params = SelectSnippetParams(pageId, channelId, snippetResultKey(channelId))
        ))
    }

    private fun goToSelectFlow() {
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            target = GlobalDeeplinks.flowsSelect,
            params = SelectFlowFragmentParams(pageId, channelId, SelectFlowFragment.getResultKey(channelId))
        ))
    }

    private fun goToCreateScheduledMessage(messageText: String) {
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            target = GlobalDeeplinks.scheduledMessagesEdit,
            params = EditScheduledMessageParams.Create(pageId, conversationId.userId, channelId, messageText)
        ))
    }

    private fun goToCreateSnippet() {
        // Qualified because the local name shadows the field; the text is read once, at navigation
        // time.
        val messageText = this@MessageListViewModel2.messageText.value
        dispatchNavigation(GlobalNavigationAction.Deeplink(
            target = GlobalDeeplinks.cannedResponsesEdit,
            params = EditSnippetParams.Create(
                pageId,
                channelId,
                snippetResultKey(channelId),
                SCREEN_NAME,
                messageText,
            )
        ))
    }

    private fun observeShowOnboardingStoryIntents() {
        // flatMapLatest drops the observation for the previous anchor as soon as a new intent
        // arrives, so only the most recent anchor can open a story.
        showOnboardingStoryIntent
            .flatMapLatest { intent ->
                zalvoVanObserveUC(Unit).map { result ->
                    result.valueOrNull()?.find { it.anchor == intent }
                }
            }
            .filterNotNull()
            .filter {
                // WHILE_ANCHOR stories open every time their anchor is hit; WHILE_ANCHOR_IF_UNREAD
                // ones only until marked read. Any other show time never opens from here.
                it.showTime == OnboardingStory.ShowTime.WHILE_ANCHOR
                        || (it.showTime == OnboardingStory.ShowTime.WHILE_ANCHOR_IF_UNREAD && !it.isRead)
            }
            .onEach {
                // Opens a one-story list starting at index 0, then marks that anchor's story as
                // read for this page.
                dispatchNavigation(
                    GlobalNavigationAction.OpenStories(
                        StoriesParams(pageId, listOf(it.id), 0, it.anchor)
                    )
                )
                markOnboardingStoryAsReadUC(MarkOnboardingStoryAsReadUC.Params(pageId, it.anchor))
            }.launchIn(viewModelScope)
    }

    // Admins get a refresh button and the admin subtitle; everyone else gets the same title and
    // image with a different subtitle and no button.
    private fun showNeedRefreshPermissions(isTheAdmin: Boolean) {
        _messages.value = if (isTheAdmin) {
            ContentVs.Error(
                EmptyVs(
                    image = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions.toTextValueResource(),
                    buttonTitle = com.evrilin.R.string.btn_refresh_permissions.toTextValueResource(),
                    type = EmptyVsReason.RefreshPermissions,
                )
            )
        } else {
            ContentVs.Error(
                EmptyVs(
                    image = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions_not_admin.toTextValueResource(),
                    type = EmptyVsReason.RefreshPermissions,
                )
            )
        }
    }

    private fun <T> Flow<ContentBo<T>>.handleIsNotSeat(): Flow<ContentBo<T>> {
        // Only a NoSeat error marks the page as not a seat for the current user; other errors do
        // not touch the seat flag.
        return onContentError {
            if (it is LiveChatException.NoSeat) {
                updatePageIsSeatUC(pageId, false)
            }
        }
    }

    private fun getChannelInfoBannerVs(
        page: Page?,
        smsPricing: SmsPricingResult?,
        smsPricingInfoItemShown: Boolean,
    ): InfoBannerVs? {
        // Null when the conversation is not set yet, the channel is not in it, the page is
        // unknown, or the channel is not SMS; only SMS channels get a banner here.
        return conversation
            ?.channels
            ?.find { it.id == channelId }
            ?.let { channel ->
                if (page != null && channel is Conversation.Channel.Sms) {
                    channel
                        .status
                        .toExtendedStatus(
                            page = page,
                            smsPricing = if (!smsPricingInfoItemShown) {
                                smsPricing
                            } else {
                                null
                            },
                        )
                        .toInfoBannerVs(smsPricing)
                } else {
                    null
                }
            }
    }

    // Supplies the four per-screen values; all other dependencies come from Hilt.
    @AssistedFactory
    interface Factory {

        fun create(
            conversationId: Conversation.Id,
            channelId: ChannelId,
            messageSendParams: MessageSendParams,
            messageStylingParams: MessageListStylingParams,
        ): MessageListViewModel2
    }

    companion object {

        /**
         * Keys are scoped by channel name, so a channel named "sms" gets "select_snippet_sms" and
         * results for different channels do not collide.
         */
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"

        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"

        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
    }
}
