package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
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
import com.evrilin.domain.usecase.UpdatePageIsSeatUC
import com.evrilin.ui.action.Action
import com.evrilin.ui.livechat.common.domain.LiveChatException
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`.InAudioMessageVs
import com.evrilin.ui.livechat.conversation.audio.presentation.items.out.OutAudioMessageVs
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceResult
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class MessageListViewModel @AssistedInject constructor(
    @Assisted private val conversationViewModel: ConversationViewModel,
    @Assisted val conversationId: Conversation.Id,
    @Assisted val channelId: ChannelId,
    @Assisted private val messageSendParams: MessageSendParams?,
    @Assisted val messageId: Message.Id?,
    private val shortcutViewModel: ShortcutViewModelImpl,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    private val getMessageListUC: GetMessageListUC,
    private val getChannelListUC: GetChannelListUC,
    private val getTimeoutLeftUC: GetTimeoutLeftUC,
    private val clientTimeProvider: ClientTimeProvider,
    private val sendMessageUC: SendMessageUC,
    private val handlePayloadErrorUC: HandlePayloadErrorUC,
    private val checkIsAdminUC: CheckIsAdminUC,
    private val canPerformActionUC: CanPerformActionUC,
    private val pagesPinnedRepository: PagesPinnedRepository,
    private val checkGroupStatusUC: CheckGroupStatusUC,
    private val getGroupReplyStatusUC: GetGroupReplyStatusUC,
    private val getOnboardingStoryAsPagesParamsUC: GetOnboardingStoryAsPagesParamsUC,
    private val messageSendDataFactory: MessageSendDataFactory,
    private val checkLocationPermissionUC: CheckLocationPermissionUC,
) : BaseViewModel(),
    ShortcutViewModel,
    MessageListCallbacks,
    SystemPermissionsViewModelDelegate by SystemPermissionsViewModelDelegate.default(),
    AttachmentsMenuCallbacks,
    QuickActionsMenuCallbacks,
    ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks,
    MenuCallbacks {

    val pageId: Page.Id = conversationId.pageId

    // The list starts in Loading until content arrives.
    val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading)
    // The index makes every update a distinct value, so the StateFlow emits even when the
    // highlight goes back to null. For example, (3, X) becomes (4, null) after a highlight is
    // consumed.
    private val _messageHighlightVs = MutableStateFlow(IndexedValue<MessageHighlightVs?>(0, null))
    // This is the draft text. It starts empty.
    private val messageText = MutableStateFlow("")
    private val flow = MutableStateFlow(FlowShortBo())

    // The messageText parameter shadows the draft state, so the caller's text is used, not the
    // current draft.
    private fun goToCreateScheduledMessage(messageText: String) {
        val params = EditScheduledMessageParams.Create(
            pageId = pageId,
            userId = conversationId.userId,
            channelId = channelId,
            text = messageText
        )
        val action = GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.scheduledMessagesEdit,
            params = params
        )
        dispatchNavigation(action)
    }

    private fun goToCreateSnippet() {
        // The current draft becomes the snippet content. It may be empty.
        val text = messageText.value
        val params = EditSnippetParams.Create(
            pageId = pageId,
            channelId = channelId,
            resultKey = snippetResultKey(channelId),
            screenNameWhenSnippetSelected = SCREEN_NAME,
            snippetContent = text
        )
        val action = GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.cannedResponsesEdit,
            params = params
        )
        dispatchNavigation(action)
    }

    private fun observeShowOnboardingStoryIntents() {
        showOnboardingStoryIntent
            .flatMapLatest { anchor -> getOnboardingStoryAsPagesParamsUC(pageId, anchor) }
            .filterNotNull()
            .filter { story -> !story.isRead }
            .onEach { story ->
                val pageId = pageId
                val anchor = story.anchor
                val params = StoriesParams(
                    pageId = pageId,
                    initialStoryIds = listOf(story.id),
                    initialSlideIndex = 0,
                    anchor = anchor
                )
                val navigationAction = GlobalNavigationAction.OpenStories(params = params)
                // Stories are opened first, then the story is marked read. A story that is dropped
                // by the filter is never marked.
                dispatchNavigation(navigationAction)
                markOnboardingStoryAsReadUC.invoke(
                    MarkOnboardingStoryAsReadUC.Params(
                        pageId = pageId,
                        anchor = anchor
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    // With no replay, anchors emitted before the collector subscribes are lost. The very large
    // extra buffer lets emitters add anchors without suspending while a previous story is still
    // being looked up.
    private val showOnboardingStoryIntent = MutableSharedFlow<MessageListStoryAnchor?>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE / 2
    )

    private fun showNeedRefreshPermissions(canRefresh: Boolean) {
        // Users who can refresh get a refresh button. The others get the not-admin subtitle and no
        // button. Both keep the RefreshPermissions reason.
        _messages.value = if (canRefresh) {
            ContentVs2.Error(
                EmptyVs2(
                    reason = EmptyVsReason.RefreshPermissions,
                    image = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions.toTextValueResource(),
                    button = TextButtonVs(
                        name = com.evrilin.R.string.btn_refresh_permissions.toTextValueResource(),
                        variant = VariantDefaults.Primary.blue
                    )
                )
            )
        } else {
            ContentVs2.Error(
                EmptyVs2(
                    reason = EmptyVsReason.RefreshPermissions,
                    image = com.evrilin.design.R.drawable.img_no_permissions.toImageValue(),
                    title = com.evrilin.R.string.title_refresh_permissions.toTextValueResource(),
                    subtitle = com.evrilin.R.string.subtitle_refresh_permissions_not_admin.toTextValueResource(),
                )
            )
        }
    }

    private fun <T> Flow<ContentBo<T>>.handleIsNotSeat() = onContentError {
        // Only NoSeat marks the page as not seated. Other errors are left to the rest of the flow.
        if (it is LiveChatException.NoSeat) updatePageIsSeatUC.invoke(pageId, false)
    }

    private fun updateAudioMessages(mediaId: String, audioStatus: AudioStatus) {
        updateAudioMessages(mapOf(mediaId to audioStatus))
    }

    // An empty map leaves the list untouched and emits nothing.
    private fun updateAudioMessages(statusByMediaMap: Map<String, AudioStatus>) {
        if (statusByMediaMap.isNotEmpty()) {
            _messages.update { content ->
                when (content) {
                    // Statuses that arrive while loading or in error are dropped, not kept for
                    // later.
                    ContentVs2.Loading -> ContentVs2.Loading
                    is ContentVs2.Data -> ContentVs2.Data(
                        content.value.map { messageVs ->
                            val status = statusByMediaMap[messageVs.id]
                            // Only audio items take a status. Any other item with a matching id
                            // stays as it is.
                            when {
                                status == null -> messageVs
                                messageVs is InAudioMessageVs -> messageVs.copy(status = status)
                                messageVs is OutAudioMessageVs -> messageVs.copy(status = status)
                                else -> messageVs
                            }
                        }
                    )

                    is ContentVs2.Error -> content
                }
            }
        }
    }

    fun onMessageHighlighted() {
        // Only the index is kept. It is bumped and the highlight is cleared so the same message is
        // not highlighted again.
        _messageHighlightVs.update { (index) -> IndexedValue(index + 1, null) }
    }

    private fun MessageSendDataBo.isAudio(): Boolean {
        // For anything other than File, the payload is null and the result is false. let runs on
        // null here because it is not a safe call.
        return (this as? MessageSendDataBo.File)?.message?.payload.let { payload ->
            payload is OutPayload.Audio || payload is InPayload.Audio
        }
    }

    // Shortcut callbacks are forwarded unchanged to the shared shortcut view model.
    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        shortcutViewModel.onReplaceChannelConfirmation(result)
    }

    override fun onReplaceChannelResult(sufBo: SufBo) {
        shortcutViewModel.onReplaceChannelResult(sufBo)
    }

    override fun onShortcutMenuItemSelected(action: Action) {
        shortcutViewModel.onShortcutMenuItemSelected(action)
    }

    companion object {
        /**
         * Result keys include the channel name, so a result picked for one channel's screen is not
         * delivered to another channel.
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

    // The assisted arguments are supplied at creation. All other dependencies come from injection.
    @AssistedFactory
    interface Factory {
        fun create(
            conversationViewModel: ConversationViewModel,
            conversationId: Conversation.Id,
            channelId: ChannelId,
            messageSendParams: MessageSendParams?,
            messageId: Message.Id?,
        ): MessageListViewModel
    }
}
