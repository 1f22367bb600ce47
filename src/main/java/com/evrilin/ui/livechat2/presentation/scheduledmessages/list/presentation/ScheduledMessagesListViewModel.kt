/*
 * Backs the scheduled messages list screen for one page, subscriber and channel. It turns an
 * observed message stream into list view states and pushes them into state. A separate load
 * pipeline reports only loading and error into the same state. Deletes go through their own intent
 * flow, which shows and hides modal progress and ends with a snackbar. All pipelines are wired
 * once in init. View callbacks then feed the intents or call dispatchNavigation to reach the edit
 * screen, the delete confirmation dialog, a snackbar or back.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.map
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.repeatLast
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.domain.ScheduledMessageContextOperation
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.trackScheduledMessagesListMenuDeleteClicked
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.trackScheduledMessagesListMenuEditClicked
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.trackScheduledMessagesListMenuOpened
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Built through the assisted Factory, so params comes from the caller and the rest are injected.
 * The use cases are used only inside init and are not kept as fields.
 */
class ScheduledMessagesListViewModel @AssistedInject constructor(
    @Assisted val params: ScheduledMessagesListParams,
    private val userPrefs: UserPrefs,
    loadScheduledMessagesUC: LoadScheduledMessagesUC,
    deleteScheduledMessageUC: DeleteScheduledMessageUC,
    observeScheduledMessageUC: ObserveScheduledMessagesUC,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * One-shot UI actions wrapped in Event. In this class they are only the show and hide modal
     * progress actions.
     */
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * Screen content with two writers. The observe pipeline writes list content, while the load
     * pipeline writes only Loading and Error, so whichever emitted last is what the screen shows.
     */
    private val _state = MutableLiveData<ContentVs2<ImmutableList<ScheduledMessageItemVs>>>()
    val state: LiveData<ContentVs2<ImmutableList<ScheduledMessageItemVs>>> = _state

    /**
     * Starting request for the load pipeline, at index 0. MutableStateFlow drops a value equal to
     * the current one, so asking again with the same Params needs a value that differs, which the
     * index wrapper allows.
     */
    private val loadScheduledMessagesIntent = MutableStateFlow(
        IndexedValue(
            0,
            LoadScheduledMessagesUC.Params(
                params.pageId,
                params.subscriberId,
                params.channelId
            )
        )
    )

    /**
     * Delete requests built from confirmed dialogs. Each one is passed to the delete use case in
     * turn.
     */
    private val deleteScheduledMessageIntent: MutableSharedFlow<DeleteScheduledMessageUC.Params> =
        ConflatedSharedFlow()

    /**
     * Single source for the modal progress. As a StateFlow it emits its initial false, so a
     * HideModalProgress action is posted once at creation, and repeated equal values are not
     * re-emitted.
     */
    private val modalProgressVisibleIntent = MutableStateFlow(false)

    companion object {
        const val KEY_DIALOG_DELETE_SCHEDULED_MESSAGE = "dialog_delete_scheduled_message"
    }

    /**
     * Every collector below is launched in viewModelScope and ends when the ViewModel is cleared.
     */
    init {
        loadScheduledMessagesIntent
            .flatMapConcat {
                loadScheduledMessagesUC.invoke(it.value)
            }.onContentLoading {
                // There is no data handler on this pipeline; the items themselves arrive through
                // the observe pipeline below.
                _state.value = ContentVs2.Loading
            }.onContentError {
                _state.value = ContentVs2.Error(it.toEmptyVs2())
            }.launchIn(viewModelScope)

        deleteScheduledMessageIntent
            .flatMapConcat {
                deleteScheduledMessageUC.invoke(it)
            }
            .onContentLoading {
                // Setting this flag, rather than posting actions here, keeps show and hide in the
                // one collector at the end of init.
                modalProgressVisibleIntent.value = true
            }
            .onContentError {
                // Progress is cleared on both error and success, so a finished delete never leaves
                // the modal on screen.
                modalProgressVisibleIntent.value = false
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(it.toStringForSnack())
                )
            }
            .onContentData {
                modalProgressVisibleIntent.value = false
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(
                        R.string.scheduled_messages_deleted_title.toTextValueResource()
                    )
                )
            }
            .launchIn(viewModelScope)

        // Observes the stored list for the same page, subscriber and channel as the load request;
        // this is what fills the list.
        val scheduledMessagesFlow = observeScheduledMessageUC
            .invoke(
                ObserveScheduledMessagesUC.Params(
                    params.pageId,
                    params.subscriberId,
                    params.channelId
                )
            )

        scheduledMessagesFlow
            .map {
                // The placeholder flag is the inverse of the stored preference. For example, if
                // scheduledMessagesPlaceholderClosed is false, true is passed and the placeholder
                // may appear. The preference is read again on every emission.
                it.toVs(params.avatarUrl, !userPrefs.scheduledMessagesPlaceholderClosed)
            }
            .onEach {
                _state.value = it
            }
            .launchIn(viewModelScope)

        modalProgressVisibleIntent.onEach {
            _actions.value = if (it) {
                GlobalAction.ShowModalProgress.asEvent()
            } else {
                GlobalAction.HideModalProgress.asEvent()
            }
        }.launchIn(viewModelScope)
    }


    ///region view callbacks
    fun onActionClick() {
        goToCreateScheduledMessage()
    }

    /**
     * Saves the close so later emissions leave the placeholder out. It then patches the current
     * state so the placeholder disappears at once, and does nothing if state is still null.
     */
    fun onPlaceholderActionClick() {
        userPrefs.scheduledMessagesPlaceholderClosed = true
        _state.value = _state.value?.map {
            // Only the content held by ContentVs2 is transformed, and every Placeholder item is
            // removed from it.
            it.filter { it != ScheduledMessageItemVs.Placeholder }.asImmutable()
        }
    }

    /**
     * Only records analytics; the menu itself is shown by the view.
     */
    fun onMessageLongClick() {
        trackScheduledMessagesListMenuOpened(
            analytics = analytics,
            botId = params.pageId,
            subscriberId = params.subscriberId,
            channel = params.channelId
        )
    }

    fun onNavigationIconClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason2) {
        when (reason) {
            EmptyVsReason.NoScheduledMessages -> goToCreateScheduledMessage()
            EmptyVsReason.NoScheduledMessages -> dispatchNavigation(
                GlobalNavigationAction.Deeplink(
                    GlobalDeeplinks.scheduledMessagesEdit,
                    EditScheduledMessageParams.Create(
                        params.pageId,
                        params.subscriberId,
                        params.channelId,
                        ""
                    )
                )
            )

            // Retry for connection and generic errors re-emits on the load intent so the load
            // pipeline runs again.
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> {
                loadScheduledMessagesIntent.repeatLast()
            }

            else -> {
                // Any other reason is only logged as an error; the screen does not change.
                Timber.e(RuntimeException("Unprocessed cause onEmptyViewButtonClick on scheduled messages screen: $reason "))
            }
        }
    }

    /**
     * The request holds pageId, subscriberId and the message id; channelId is not part of it.
     */
    fun onDeleteScheduledMessageConfirmed(messageId: Long) {
        deleteScheduledMessageIntent.tryEmit(
            DeleteScheduledMessageUC.Params(
                params.pageId,
                params.subscriberId,
                messageId
            )
        )
    }

    /**
     * Maps a result from the edit screen to a snackbar text. Edit and Delete each show one; any
     * other operation shows nothing.
     */
    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        val resId = when (operation) {
            ScheduledMessageOperation.Edit -> R.string.scheduled_messages_updated_title
            ScheduledMessageOperation.Delete -> R.string.scheduled_messages_deleted_title
            else -> null
        }
        if (resId != null) {
            dispatchNavigation(
                GlobalNavigationAction.Snackbar(resId.toTextValueResource())
            )
        }
    }

    fun onContextMenuItemClick(vs: ContextMenuItemVs) {
        // Items whose payload is not a ScheduledMessageContextOperation are ignored without any
        // action.
        val operation = vs.payload as? ScheduledMessageContextOperation ?: return
        when (operation.op) {
            ScheduledMessageOperation.Edit -> onEditMenuItemClicked(operation.message)
            ScheduledMessageOperation.Delete -> onDeleteMenuItemClicked(operation.message.id)
            else -> Unit
        }
    }
    ///endregion


    private fun onDeleteMenuItemClicked(messageId: Long) {
        trackScheduledMessagesListMenuDeleteClicked(
            analytics = analytics,
            botId = params.pageId,
            subscriberId = params.subscriberId,
            channel = params.channelId
        )
        // Nothing is deleted here. The message id travels in the DeleteConfirm accept action, and
        // the request is sent only when onDeleteScheduledMessageConfirmed is called; the key names
        // this dialog.
        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog(
                KEY_DIALOG_DELETE_SCHEDULED_MESSAGE,
                AlertDialogParams(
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
        trackScheduledMessagesListMenuEditClicked(
            analytics = analytics,
            botId = params.pageId,
            subscriberId = params.subscriberId,
            channel = params.channelId
        )
        // Goes to the same edit deeplink as creating, but with Edit params that carry the whole
        // message rather than just its id.
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.scheduledMessagesEdit,
                EditScheduledMessageParams.Edit(
                    params.pageId,
                    params.subscriberId,
                    params.channelId,
                    message
                )
            )
        )
    }

    private fun goToCreateScheduledMessage() {
        // Shared by the toolbar action and the empty view button, so both open the same create
        // form.
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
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
     * Callers pass only params; Dagger supplies the other constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: ScheduledMessagesListParams): ScheduledMessagesListViewModel
    }
}
