/*
 * Drives the scheduled messages list screen for one page, subscriber and channel. Four flows are
 * combined into one StateFlow of view state: the observed message list, a load status that a load
 * intent can re-run, the page's scheduled-messages ability and a placeholder preference. User taps
 * arrive as methods that push an intent flow, write a preference, log analytics or dispatch
 * navigation such as deeplinks, dialogs and snackbars. Deletion runs through its own intent flow,
 * which the init block collects. That collection turns the delete's progress into modal progress
 * actions on the LiveData and its outcome into snackbars.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.GlobalNavigationAction.Back
import com.evrilin.common.navigation.action.GlobalNavigationAction.Deeplink
import com.evrilin.common.navigation.action.GlobalNavigationAction.ShowAlertDialog
import com.evrilin.common.navigation.action.GlobalNavigationAction.Snackbar
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.vs.mapToVs2
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.emptyImmutableList
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.isEnabled
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.scheduledmessages.list.domain.ScheduledMessageContextOperation
import com.evrilin.ui.livechat.scheduledmessages.list.trackScheduledMessagesListMenuDeleteClicked
import com.evrilin.ui.livechat.scheduledmessages.list.trackScheduledMessagesListMenuEditClicked
import com.evrilin.ui.livechat.scheduledmessages.list.trackScheduledMessagesListMenuOpened
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.ex.whileSubscribedWithDelay
import com.evrilin.kotlin.ex.tryRepeatLast

class ScheduledMessagesListViewModel @AssistedInject constructor(
    @Assisted
    val params: ScheduledMessagesListParams,
    private val userPrefs: UserPrefs,
    loadScheduledMessagesUC: LoadScheduledMessagesUC,
    deleteScheduledMessageUC: DeleteScheduledMessageUC,
    observeScheduledMessageUC: ObserveScheduledMessagesUC,
    private val observePageFlowUC: ObservePageFlowUC,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Assisted injection: the caller passes only the params, and the other constructor
     * dependencies come from the injection graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: ScheduledMessagesListParams): ScheduledMessagesListViewModel
    }

    /**
     * One-shot actions wrapped in Event, so a value that was already handled is not handled again.
     * In this class it only carries show and hide modal progress.
     */
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * Seeded with Unit, so collecting loadStatus starts a load without any user action. Retries
     * from the empty view reuse this same flow.
     */
    private val loadScheduledMessagesIntent = ConflatedSharedFlow(Unit)
    /**
     * Holds ids the user confirmed in the delete dialog. Nothing is deleted unless deleteStatus is
     * being collected.
     */
    private val deleteScheduledMessageIntent = ConflatedSharedFlow<Long>()

    /**
     * The preference records whether the hint was closed, so it is inverted: closed false means
     * visible true.
     */
    private val isPlaceholderVisible: Flow<Boolean> = userPrefs
        .observeScheduledMessagesPlaceholderClosed()
        .map { !it }

    /**
     * distinctUntilChanged stops page updates that leave the ability unchanged from re-running
     * combine.
     */
    private val isEnabled = observePageFlowUC.invoke(params.pageId)
        .map { it.abilities.scheduledMessages.isEnabled }
        .distinctUntilChanged()

    /**
     * Source of the message list that is actually shown. loadStatus only decides whether that list
     * is shown or a loading or error state takes its place.
     */
    private val content = observeScheduledMessageUC.invoke(
        ObserveScheduledMessagesUC.Params(params.pageId, params.subscriberId, params.channelId)
    )

    // Only the load status is kept here; the messages themselves come from `content`.
    private val loadStatus: Flow<ContentVs2<ImmutableList<ScheduledMessagesListVs.Message>>> =
        loadScheduledMessagesIntent.transformLatest {
            // transformLatest cancels a load that is still running when a new intent arrives, so a
            // retry restarts the load instead of overlapping it.
            emitAll(
                loadScheduledMessagesUC.invoke(
                    LoadScheduledMessagesUC.Params(params.pageId, params.subscriberId, params.channelId)
                )
            )
        }.map { content: ContentBo<List<ScheduledMessageBo>> ->
            content.mapToVs2 { emptyImmutableList<ScheduledMessagesListVs.Message>() }
        }

    /**
     * Each confirmed id starts a delete, and a newer id cancels collection of the previous delete
     * flow. Errors and success each dispatch a snackbar.
     */
    private val deleteStatus = deleteScheduledMessageIntent.transformLatest { messageId ->
        emitAll(
            deleteScheduledMessageUC.invoke(
                DeleteScheduledMessageUC.Params(params.pageId, params.subscriberId, messageId)
            )
        )
    }.onContentError { error -> dispatchNavigation(Snackbar(error.toStringForSnack())) }
        .onContentData {
            dispatchNavigation(
                Snackbar(R.string.scheduled_messages_deleted_title.toTextValueResource())
            )
        }

    /**
     * combine emits only after all four sources have emitted once. Until then the initial loading
     * value is held.
     */
    val state: StateFlow<ScheduledMessagesListVs> = combine(
        content,
        loadStatus,
        isEnabled,
        isPlaceholderVisible
    ) { list, status, enabled, placeholderVisible ->
        ScheduledMessagesListVs(
            content = when (status) {
                is ContentVs2.Data -> when {
                    // When the load reports Data, the items come from content, not from the
                    // status. An empty list becomes an Error carrying an empty view: no-messages
                    // when enabled, upgrade when not. Three items with enabled false become Data
                    // of three items, each built with enabled false. Loading and error statuses
                    // pass through unchanged.
                    list.isEmpty() -> ContentVs2.Error(
                        if (enabled) buildEmptyStateVs() else buildBlockedStateVs()
                    )
                    else -> ContentVs2.Data(
                        list.map { it.toVs(params.avatarUrl, enabled) }.asImmutable()
                    )
                }
                else -> status
            },
            isActionEnabled = enabled,
            inlineNotice = when {
                // The blocked notice takes priority over the manage hint, so a disabled feature
                // hides the hint even if it was never closed. With an empty list and the feature
                // disabled, the same blocked view appears both as content and as the notice.
                !enabled -> buildBlockedStateVs()
                placeholderVisible -> buildManagePlaceholderVs()
                else -> null
            }
        )
    }.stateIn(viewModelScope, SharingStarted.whileSubscribedWithDelay, ScheduledMessagesListVs.loading)

    /**
     * This collection is what makes deletes run at all, since deleteStatus is built from a
     * transformLatest chain that does nothing until collected. Loading shows the modal progress,
     * and any other status hides it.
     */
    init {
        deleteStatus.map { it is ContentBo.Loading }.onEach {
            _actions.value = if (it) {
                GlobalAction.ShowModalProgress.asEvent()
            } else {
                GlobalAction.HideModalProgress.asEvent()
            }
        }.launchIn(viewModelScope)
    }

    fun onActionClick() = goToCreateScheduledMessage()

    /**
     * Writing the preference is enough. isPlaceholderVisible observes it, so the hint drops out of
     * state once the preference reports closed.
     */
    fun onPlaceholderActionClick() {
        userPrefs.scheduledMessagesPlaceholderClosed = true
    }

    /**
     * Only logs analytics; no state changes here.
     */
    fun onMessageLongClick() = analytics.trackScheduledMessagesListMenuOpened(
        params.pageId, params.channelId, params.subscriberId
    )

    fun onNavigationIconClick() = dispatchNavigation(Back)

    /**
     * The reason comes from the empty view's payload: buildEmptyStateVs sets NoScheduledMessages
     * and buildBlockedStateVs sets UpgradeRequired. Connection and generic errors retry by
     * repeating the last load intent, which restarts the load in loadStatus. Any other reason is
     * logged as an error and otherwise ignored.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.NoScheduledMessages -> goToCreateScheduledMessage()
            EmptyVsReason.UpgradeRequired -> openUpgradePage()
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops -> loadScheduledMessagesIntent.tryRepeatLast()
            else -> Timber.e(
                RuntimeException("Unprocessed cause onEmptyViewButtonClick on scheduled messages screen: $reason ")
            )
        }
    }

    /**
     * Receives the id that the dialog's DeleteConfirm action carried. tryEmit does not suspend, so
     * this is safe to call from a click handler.
     */
    fun onDeleteScheduledMessageConfirmed(messageId: Long) {
        deleteScheduledMessageIntent.tryEmit(messageId)
    }

    /**
     * Shows a snackbar for edit and delete results from the edit screen. Create maps to null, so
     * the chain stops and no snackbar is shown.
     */
    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        when (operation) {
            ScheduledMessageOperation.Edit -> R.string.scheduled_messages_updated_title
            ScheduledMessageOperation.Delete -> R.string.scheduled_messages_deleted_title
            ScheduledMessageOperation.Create -> null
        }
            ?.toTextValueResource()
            ?.let { dispatchNavigation(Snackbar(it)) }
    }

    /**
     * Items whose payload is not a ScheduledMessageContextOperation are ignored. Create has no
     * meaning from the menu, so it does nothing.
     */
    fun onContextMenuItemClick(vs: ContextMenuItemVs) {
        val operation = vs.payload as? ScheduledMessageContextOperation ?: return
        when (operation.op) {
            ScheduledMessageOperation.Edit -> onEditMenuItemClicked(operation.message)
            ScheduledMessageOperation.Delete -> onDeleteMenuItemClicked(operation.message.id)
            ScheduledMessageOperation.Create -> {}
        }
    }

    /**
     * Only shows the confirmation dialog; the delete itself waits for
     * onDeleteScheduledMessageConfirmed.
     */
    private fun onDeleteMenuItemClicked(messageId: Long) {
        analytics.trackScheduledMessagesListMenuDeleteClicked(
            params.pageId, params.channelId, params.subscriberId
        )
        // The message id is carried in acceptAction, so the dialog result can say which message to
        // delete. KEY_DIALOG_DELETE_SCHEDULED_MESSAGE must match the key used to listen for that
        // result.
        dispatchNavigation(
            ShowAlertDialog(
                key = KEY_DIALOG_DELETE_SCHEDULED_MESSAGE,
                params = AlertDialogParams(
                    title = R.string.scheduled_messages_delete_dialog_title.toTextValueResource(),
                    message = R.string.scheduled_messages_delete_dialog_message.toTextValueResource(),
                    acceptText = R.string.scheduled_messages_delete_dialog_accept_action.toTextValueResource(),
                    declineText = R.string.scheduled_messages_delete_dialog_decline_action.toTextValueResource(),
                    acceptAction = ScheduledMessageAction.DeleteConfirm(messageId)
                )
            )
        )
    }

    private fun onEditMenuItemClicked(message: ScheduledMessageBo) {
        analytics.trackScheduledMessagesListMenuEditClicked(
            params.pageId, params.channelId, params.subscriberId
        )
        // Passes the whole message object to the edit deeplink, together with the page, subscriber
        // and channel ids.
        dispatchNavigation(
            Deeplink(
                deeplink = GlobalDeeplinks.scheduledMessagesEdit,
                params = EditScheduledMessageParams.Edit(
                    pageId = params.pageId,
                    subscriberId = params.subscriberId,
                    channelId = params.channelId,
                    message = message
                )
            )
        )
    }

    /**
     * Uses the same deeplink as editing. The Create params select creation instead of editing an
     * existing message.
     */
    private fun goToCreateScheduledMessage() {
        dispatchNavigation(
            Deeplink(
                GlobalDeeplinks.scheduledMessagesEdit,
                EditScheduledMessageParams.Create(
                    params.pageId,
                    params.subscriberId,
                    params.channelId,
                    ""
                )
            )
        )
    }

    /**
     * Inline hint shown while the placeholder preference is not closed. Unlike the other two
     * views, it carries no payload reason.
     */
    private fun buildManagePlaceholderVs(): EmptyVs2 {
        return EmptyVs2(
            icon = DesignR.drawable.ic_tap.toImageValue(DesignR.color.neutral_300),
            title = null,
            subtitle = R.string.scheduled_messages_context_menu_long_tap.toTextValueResource(),
            button = TextButtonVs(
                value = R.string.btn_got_it.toTextValueResource(),
                variant = VariantDefaults.Outlined.blue,
                contentPadding = PaddingValues(horizontal = 12.dp)
            )
        )
    }

    /**
     * Used both as the inline notice and as the empty content when the feature is disabled. Its
     * UpgradeRequired payload routes the button to openUpgradePage.
     */
    private fun buildBlockedStateVs(): EmptyVs2 {
        return EmptyVs2(
            payload = EmptyVsReason.UpgradeRequired,
            title = R.string.scheduled_messages_blocked_title.toTextValueResource(),
            subtitle = R.string.scheduled_messages_blocked_subtitle.toTextValueResource(),
            button = TextButtonVs(
                value = R.string.scheduled_messages_blocked_button_title.toTextValueResource(),
                variant = VariantDefaults.Primary.blue
            )
        )
    }

    /**
     * Its NoScheduledMessages payload routes the button to the create flow.
     */
    private fun buildEmptyStateVs(): EmptyVs2 {
        return EmptyVs2(
            payload = EmptyVsReason.NoScheduledMessages,
            icon = DesignR.drawable.img_no_scheduled_messages.toImageValue(),
            title = R.string.scheduled_messages_empty_title.toTextValueResource(),
            button = TextButtonVs(
                value = R.string.scheduled_messages_empty_button_title.toTextValueResource(),
                contentPadding = PaddingValues(16.dp)
            )
        )
    }

    /**
     * Opens billing for this screen's page.
     */
    private fun openUpgradePage() {
        dispatchNavigation(GlobalNavigationAction.Billing(params.pageId))
    }

    companion object {

        const val KEY_DIALOG_DELETE_SCHEDULED_MESSAGE = "dialog_delete_scheduled_message"
    }
}
