package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R as Res
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.R as DesignRes
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.toShortBo
import com.evrilin.domain.usecase.GetMessageByMidUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.toCustomMenuArgs
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuViewModel
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuViewModel
import com.evrilin.ui.livechat.conversation.trackMessageContextMenuCopyClicked
import com.evrilin.ui.livechat.conversation.trackMessageContextMenuCreateResponseClicked
import com.evrilin.ui.livechat.conversation.trackMessageReplyClicked
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.livechat.template.presentation.SelectTemplateResult
import com.evrilin.ui.livechat.trackMessageLongPressShareMessageClicked
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MessageListViewModel(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    private val getMessageByMidUC: GetMessageByMidUC,
    private val analytics: Analytics,
    private val pauseAutomationMenuViewModel: PauseAutomationMenuViewModel,
    private val quickActionsMenuViewModel: QuickActionsMenuViewModel,
) : BaseViewModel(),
    ShortcutViewModel,
    MessageListCallbacks,
    SystemPermissionsViewModelDelegate by SystemPermissionsViewModelDelegate(),
    AttachmentsMenuCallbacks,
    QuickActionsMenuCallbacks,
    ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks,
    MenuCallbacks {

    private var conversation: Conversation? = null
    private var page: Page? = null
    private val pageId: Page.Id = conversationId.pageId

    private val infoItemVs = MutableStateFlow<ItemVs2?>(null)
    private val _messages = MutableStateFlow<ContentVs2<List<ItemVs2>>>(ContentVs2.Loading)
    private val _action = MutableLiveData<Event<Action>>()
    /**
     * Each highlight carries a fresh index, so selecting the same message twice still yields an
     * unequal value and the StateFlow emits it again.
     */
    private val _messageHighlightVs = MutableStateFlow(IndexedValue(0, MessageHighlightVs(null, false)))
    private val waTemplate = MutableStateFlow<TemplateDto?>(null)
    private val flow = MutableStateFlow<FlowShortBo?>(null)

    override fun onMessageReplyClick(mId: String, found: Boolean) {
        viewModelScope.launch {
            // A null id means the replied-to message could not be resolved, and no highlight is
            // emitted.
            val id = getMessageByMidUC(mId)?.id
            if (id != null) {
                _messageHighlightVs.update { old ->
                    val newHighlight = MessageHighlightVs(id.extract(), true)
                    // Bumping the index even for an identical highlight makes sure the collector
                    // scrolls again, e.g. index 3 becomes 4.
                    IndexedValue(old.index + 1, newHighlight)
                }
            }

            // Tracked whether or not the message was found, so the event records both outcomes.
            analytics.trackMessageReplyClicked(pageId, id != null)
        }
    }

    override fun onShareMessageClick(messageId: Long) {
        analytics.trackMessageLongPressShareMessageClicked(conversationId.pageId)
        // The page and the conversation may still be null here; their names then fall back to
        // empty strings.
        val data = Message.Id(messageId).toShareLink(
            conversationId,
            page?.name ?: "",
            conversation?.user?.name ?: "",
            channelId,
        )
        dispatchNavigation(GlobalNavigationAction.Share(data, data))
    }

    /**
     * Url shortcuts open the browser directly; every other kind is shown as a custom menu, and
     * kinds with no menu args are logged and dropped.
     */
    override fun onTextShortcutClick(shortcut: Shortcut) {
        when (shortcut) {
            is Shortcut.Url -> {
                dispatchNavigation(GlobalNavigationAction.Browser(shortcut.value.toTextValueChars()))
            }

            else -> {
                val args = shortcut.toCustomMenuArgs()
                if (args != null) {
                    dispatchNavigation(ConversationFragmentDirections.navigateToMenu(args))
                } else {
                    Timber.w("Unknown type of shortcut clicked", "shortcut" to shortcut)
                }

            }
        }
    }

    override fun onCopyTextClick(text: String) {
        analytics.trackMessageContextMenuCopyClicked(pageId)
        _action.value = GlobalAction.CopyToClipboard(text).asEvent()
    }

    override fun onCreateCannedResponseClick(text: String) {
        analytics.trackMessageContextMenuCreateResponseClicked(pageId)
        // No id is passed, with an empty title and the private type; only the text comes from the
        // message.
        val useCaseParams = CreateOrUpdateSnippetUC.Params(
            pageId = pageId,
            id = null,
            title = "",
            text = text,
            type = SnippetBo.Type.Private
        )
        // The use case returns a flow, so nothing runs until launchIn; it is bound to
        // viewModelScope and cancelled when the view model is cleared.
        createOrUpdateSnippetUC(useCaseParams)
            .onContentData {
                val message =
                    Res.string.live_chat_canned_response_from_message_create_successful.toTextValueResource()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .onContentError {
                val message = it.toStringForSnack()
                dispatchNavigation(GlobalNavigationAction.Snackbar(message))
            }
            .launchIn(viewModelScope)
    }

    override fun onOutMessageErrorClick(messageId: String) {
        // Menu for a failed outgoing message: retry first, then delete, both keyed by the same
        // mid.
        val menuList = listOf(
            TextWithIconItemVs(
                action = SendMessageMenuAction.TryAgain(
                    mid = messageId,
                    payloadType = SendMessageMenuAction.TryAgain.PayloadType.UNKNOWN,
                ),
                decoration = LineDecoration(start = 76),
                text = Res.string.message_list_message_out_avatar_menu_try_again.toTextValueResource(),
                icon = DesignRes.drawable.ic_retry.toImageValue(ColorValue.NoColor),
            ),
            TextWithIconItemVs(
                action = SendMessageMenuAction.Delete(
                    mid = messageId,
                ),
                text = Res.string.message_list_message_out_avatar_menu_delete.toTextValueResource(),
                textColorRes = DesignRes.color.branded_red_300,
                icon = DesignRes.drawable.ic_delete.toImageValue(DesignRes.color.branded_red_300.toColorValueResource()),
            )
        )
        val menuArgs = CustomMenuArgs(
            location = "message_menu",
            items = menuList
        )
        // Both menu items call back with the mid, so this screen keeps no pending state for the
        // menu.
        dispatchNavigation(ConversationFragmentDirections.navigateToMenu(menuArgs))
    }

    /**
     * The quick-action callbacks below are forwarded unchanged to quickActionsMenuViewModel.
     */
    override fun onTagsClick() {
        quickActionsMenuViewModel.onTagsClick()
    }

    override fun onSequencesClick() {
        quickActionsMenuViewModel.onSequencesClick()
    }

    override fun onCufsClick() {
        quickActionsMenuViewModel.onCufsClick()
    }

    override fun onPauseAutomationClick() {
        quickActionsMenuViewModel.onPauseAutomationClick()
    }

    override fun onAssignedManagerClick() {
        quickActionsMenuViewModel.onAssignedManagerClick()
    }

    override fun onSystemMessagesVisibilityChange(visibility: SystemMessagesVisibility) {
        quickActionsMenuViewModel.onSystemMessagesVisibilityChange(visibility)
    }

    override fun onShareThreadClick() {
        quickActionsMenuViewModel.onShareThreadClick()
    }

    override fun onMarkThreadAsUnreadClick() {
        quickActionsMenuViewModel.onMarkThreadAsUnreadClick()
    }

    override fun onUnsubscribeClick() {
        quickActionsMenuViewModel.onUnsubscribeClick()
    }

    /**
     * Closing the menu goes through the same path as any other menu dismissal.
     */
    override fun onCloseMenuClick() {
        onMenuClosed()
    }

    override fun onUnsubscribeConfirmed() {
        quickActionsMenuViewModel.onUnsubscribeConfirmed()
    }

    /**
     * The pause callbacks are forwarded unchanged to pauseAutomationMenuViewModel.
     */
    override fun onPauseIntervalClick(seconds: Long, text: String) {
        pauseAutomationMenuViewModel.onPauseIntervalClick(seconds, text)
    }

    override fun onResumeAutomationClick() {
        pauseAutomationMenuViewModel.onResumeAutomationClick()
    }

    fun onCannedResponseSelectionResult(result: SelectSnippetResult) {
        // A result from a different channel is ignored.
        if (result.channelId != channelId) return
        handleSuggestClick(SuggestPayload.Snippet(result.snippet))
    }

    fun onTemplateSelected(result: SelectTemplateResult) {
        // Templates apply only to WhatsApp; other channels ignore the result.
        if (channelId != ChannelId.Whatsapp) return
        infoItemVs?.let {
            // Only loaded data changes, by removing its first item, e.g. [a, b, c] becomes [b, c]
            // and an empty list stays empty; Loading and Error are kept as they are.
            _messages.value = when (val value = _messages.value) {
                ContentVs2.Loading -> ContentVs2.Loading
                is ContentVs2.Error -> value
                is ContentVs2.Data -> ContentVs2.Data(value.value.drop(1))
            }
        }
        // Set after the list update, so the template is stored even when the list was not in Data.
        waTemplate.value = result.template
    }

    fun onFlowSelectionResult(result: SelectFlowResult) {
        // Like canned responses, a flow picked for another channel is ignored.
        if (result.channelId != channelId) return
        onFlowSelected(result.flow.toShortBo())
    }
}
