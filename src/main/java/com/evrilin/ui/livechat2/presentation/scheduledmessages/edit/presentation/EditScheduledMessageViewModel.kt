/*
 * Backs a screen that creates a scheduled chat message, edits one, or deletes an existing one. The
 * working draft lives in draftFlow, and every new draft is mapped through toVs into the observable
 * state. Date and time picker results are merged into the draft's scheduled timestamp by moving
 * between the local zone and UTC wall-clock values. Saving picks the create or update use case
 * from the params subtype, then navigates back with a result keyed by channel. Deleting first
 * shows a confirmation dialog; its confirmation feeds deleteScheduledMessageIntent, which the init
 * block collects for the life of viewModelScope.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import hirondelle.date4j.DateTime
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.rawDateMillis
import com.evrilin.domain.rawTimeMillis
import com.evrilin.domain.toDateTime
import com.evrilin.domain.toHours
import com.evrilin.domain.toMinutes
import com.evrilin.domain.usecase.sheduledmessage.CreateScheduledMessageUC
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC
import com.evrilin.ex.add
import com.evrilin.ex.defaultTimeZone
import com.evrilin.ex.toStringForSnack
import com.evrilin.ex.utcTimeZone
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.domain.ScheduleMessageDraftBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.domain.createFromParams
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.trackScheduledMessageEditDeleteClicked
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.trackScheduledMessageEditSaveClicked
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.trackScheduledMessageEditSaveError
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class EditScheduledMessageViewModel @AssistedInject constructor(
    @Assisted private val params: EditScheduledMessageParams,
    private val createScheduledMessageUC: CreateScheduledMessageUC,
    private val updateScheduledMessageUC: UpdateScheduledMessageUC,
    private val deleteScheduledMessageUC: DeleteScheduledMessageUC,
    private val analytics: Analytics
) : BaseViewModel(),
    BackPressedViewModelDelegate {

    @AssistedFactory
    interface Factory {
        fun create(params: EditScheduledMessageParams): EditScheduledMessageViewModel
    }

    /**
     * Set by onDateChange and onTimeChange and read only when a draft is mapped to view state. It
     * must be assigned before draftFlow changes so the onEach collector sees the new value.
     */
    private var showTsError = false

    /**
     * Stays null until the draft collector in init runs, so state readers and setActionLoading
     * must handle null.
     */
    private val _state = MutableStateFlow<EditScheduledMessageScreenVs?>(null)
    val state = _state.asStateFlow()

    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    /**
     * Because it is collected with transformLatest, a new delete request cancels collection of the
     * previous request's flow.
     */
    private val deleteScheduledMessageIntent: MutableSharedFlow<DeleteScheduledMessageUC.Params> =
        ConflatedSharedFlow<DeleteScheduledMessageUC.Params>()

    /**
     * Captured once, so later changes to the device zone do not affect an open screen.
     */
    private val timeZone: TimeZone = defaultTimeZone()
    /**
     * Kept unchanged as the baseline for onBackPressed's unsaved-changes check.
     */
    private val initialDraft = ScheduleMessageDraftBo.createFromParams(params, timeZone)

    private val draftFlow = MutableStateFlow(initialDraft)

    init {
        // MutableStateFlow replays its current value, so the initial draft is rendered as soon as
        // this collector starts. The boolean tells the view state whether an existing message is
        // being edited.
        draftFlow
            .onEach { draft ->
                _state.value = draft.toVs(
                    params.channelId,
                    timeZone,
                    params is EditScheduledMessageParams.Edit,
                    showTsError
                )
            }
            .launchIn(viewModelScope)

        deleteScheduledMessageIntent
            .transformLatest { emitAll(deleteScheduledMessageUC(it)) }
            .onContentLoading {
                // The progress stays up on success because the screen navigates away. Only the
                // error branch hides it.
                _actions.value = GlobalAction.ShowModalProgress.asEvent()
            }
            .onContentData {
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        "edit_scheduled_message_result_${params.channelId.name}",
                        ScheduledMessageOperation.Delete
                    )
                )
            }
            .onContentError {
                _actions.value = GlobalAction.HideModalProgress.asEvent()
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(it.toStringForSnack())
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns false in every branch and dispatches the navigation itself.
     */
    override fun onBackPressed(): Boolean {
        val draft = draftFlow.value

        // A changed draft asks for confirmation under the "discard_changes" key, and the answer
        // comes back through onDiscardChangesResult. An unchanged draft simply goes back.
        if (initialDraft.isChanged(draft)) {
            dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    "discard_changes",
                    AlertDialogParams(
                        title = R.string.discard_changes_confirmation_title.toTextValueResource(),
                        message = null,
                        acceptText = R.string.discard_changes_confirmation_accept.toTextValueResource(),
                        declineText = R.string.discard_changes_confirmation_decline.toTextValueResource(),
                        acceptAction = DiscardChangesAction.Accept,
                        declineAction = DiscardChangesAction.Decline,
                    )
                )
            )
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }

        return false
    }

    //****************************************************************************************
    // Buttons click
    //****************************************************************************************

    fun onActionClick() {
        // Tracked before validation, so clicks that are rejected for a blank message are counted
        // too.
        trackScheduledMessageEditSaveClicked(
            analytics,
            params.pageId,
            params.channelId,
            params.subscriberId
        )

        // Validates the rendered state rather than the draft, so nothing is checked while state is
        // still null. isBlank also rejects whitespace-only text. Only an error is set here;
        // nothing in this method clears it.
        if (state.value?.message?.isBlank() == true) {
            _state.update {
                it?.copy(
                    messageError = R.string.edit_scheduled_message_text_error.toTextValue2Resource()
                )
            }
            return
        }

        val draft = draftFlow.value
        // The when is exhaustive over the two params subtypes, and only Edit carries the message
        // id used for the update.
        val updateFlow = when (params) {
            is EditScheduledMessageParams.Create -> createScheduledMessageUC(
                CreateScheduledMessageUC.Params(
                    pageId = params.pageId,
                    subscriberId = params.subscriberId,
                    scheduledTs = draft.scheduledTs,
                    channelId = params.channelId,
                    text = draft.text
                )
            )

            is EditScheduledMessageParams.Edit -> updateScheduledMessageUC(
                UpdateScheduledMessageUC.Params(
                    pageId = params.pageId,
                    subscriberId = params.subscriberId,
                    scheduledTs = draft.scheduledTs,
                    channelId = params.channelId,
                    text = draft.text,
                    id = params.message.id
                )
            )
        }

        // Each click starts a new collection in viewModelScope.
        updateFlow
            .onContentLoading {
                setActionLoading(true)
            }
            .onContentData {
                setActionLoading(false)

                // Tells the previous screen whether a message was created or edited.
                val operation = when (params) {
                    is EditScheduledMessageParams.Create -> ScheduledMessageOperation.Create
                    is EditScheduledMessageParams.Edit -> ScheduledMessageOperation.Edit
                }

                // The key embeds the channel name, so a channel named X yields
                // "edit_scheduled_message_result_X". The delete path uses the same key.
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        "edit_scheduled_message_result_${params.channelId.name}",
                        operation
                    )
                )
            }
            .onContentError {
                trackScheduledMessageEditSaveError(
                    analytics,
                    params.pageId,
                    params.channelId,
                    params.subscriberId
                )
                setActionLoading(false)
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(it.toStringForSnack())
                )
            }
            .launchIn(viewModelScope)
    }

    fun onMessageChange(value: String) {
        // Only the text changes here; validation happens on save.
        draftFlow.update { it.copy(text = value) }
    }

    fun onDateClick() {
        // Bounds are sent as UTC milliseconds of local calendar days, matching how onDateChange
        // reads the picked date back.
        val dateTime = draftFlow.value.dateTime
        val now = DateTime.now(timeZone)
        // Earliest selectable day: 30 minutes from now
        val read = now
            .add(minutes = 30)
            .startOfDay
            .getMilliseconds(utcTimeZone())

        // Latest selectable day: 3 months from now
        val max = now
            .add(months = 3)
            .endOfDay
            .getMilliseconds(utcTimeZone())

        // The picker opens on the draft's current day.
        dispatchNavigation(
            GlobalNavigationAction.ShowDatePickerDialog(
                date = dateTime.getMilliseconds(utcTimeZone()),
                min = read,
                max = max
            )
        )
    }

    fun onTimeClick() {
        // The draft's time-of-day part is extracted in UTC terms, mirroring how onTimeChange
        // rebuilds it.
        val timeMillis = draftFlow.value.dateTime
            .getMilliseconds(utcTimeZone())
            .rawTimeMillis()

        // The modulo keeps hours in 0–23 and minutes in 0–59. For a value of 50,700,000 ms, hours
        // are 14 and minutes are 845 % 60 = 5.
        dispatchNavigation(
            GlobalNavigationAction.ShowTimePickerDialog(
                hour = (timeMillis.toHours() % 24).toInt(),
                minute = (timeMillis.toMinutes() % 60).toInt()
            )
        )
    }

    /**
     * The picked date is added to the draft's existing time-of-day. The sum is read as a UTC
     * wall-clock DateTime and then converted with the local zone, so the same clock time on the
     * new day becomes the scheduled instant.
     */
    fun onDateChange(date: Long) {
        val draft = draftFlow.value
        val result = date
            .plus(
                draft.dateTime
                    .getMilliseconds(utcTimeZone())
                    .rawTimeMillis()
            )
            .toDateTime(utcTimeZone())
            .getMilliseconds(timeZone)
            .let { draft.copy(scheduledTs = it) }
        // Assigned before draftFlow so the collector renders the matching error flag.
        showTsError = isTsConstraintsViolated(result)
        draftFlow.value = result
    }

    /**
     * The mirror of onDateChange: it keeps the date part and replaces the time-of-day with the
     * picked value before converting back through the local zone.
     */
    fun onTimeChange(time: Long) {
        val draft = draftFlow.value
        val result = draft.dateTime
            .getMilliseconds(utcTimeZone())
            .rawDateMillis()
            .plus(time)
            .toDateTime(utcTimeZone())
            .getMilliseconds(timeZone)
            .let { draft.copy(scheduledTs = it) }
        showTsError = isTsConstraintsViolated(result)
        draftFlow.value = result
    }

    // A message must be scheduled at least 30 minutes ahead
    private fun isTsConstraintsViolated(draft: ScheduleMessageDraftBo): Boolean {
        // Compares against the current clock, so the result depends on when the change is made. A
        // timestamp 20 minutes ahead gives 1,200,000 < 1,800,000, which is true.
        return draft.scheduledTs - System.currentTimeMillis() < TimeUnit.MINUTES.toMillis(30L)
    }

    fun onDeleteButtonClick() {
        // Deleting does not apply to a message that is still being created.
        if (params is EditScheduledMessageParams.Create) return
        if (params is EditScheduledMessageParams.Edit) {
            // Inside this branch params is smart-cast, which gives access to params.message.id.
            trackScheduledMessageEditDeleteClicked(
                analytics,
                params.pageId,
                params.channelId,
                params.subscriberId
            )
            // The accept action carries the message id, and it comes back through
            // onDeleteScheduledMessageConfirmed.
            dispatchNavigation(
                GlobalNavigationAction.ShowAlertDialog(
                    KEY_DIALOG_DELETE_SCHEDULED_MESSAGE,
                    AlertDialogParams(
                        title = R.string.scheduled_messages_delete_dialog_title.toTextValueResource(),
                        message = R.string.scheduled_messages_delete_dialog_message.toTextValueResource(),
                        acceptText = R.string.scheduled_messages_delete_dialog_accept_action.toTextValueResource(),
                        declineText = R.string.scheduled_messages_delete_dialog_decline_action.toTextValueResource(),
                        acceptAction = EditScheduledMessageAction.DeleteConfirm(params.message.id)
                    )
                )
            )
        }
    }

    //****************************************************************************************
    // Action Results
    //****************************************************************************************

    fun onDiscardChangesResult(action: DiscardChangesAction) {
        // Decline does nothing, leaving the user on the edit screen.
        when (action) {
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            DiscardChangesAction.Decline -> {}
        }
    }

    /**
     * The id comes from the dialog's action, not from params.
     */
    fun onDeleteScheduledMessageConfirmed(messageId: Long) {
        // The emitted params reach the delete collector set up in init.
        deleteScheduledMessageIntent.tryEmit(
            DeleteScheduledMessageUC.Params(
                pageId = params.pageId,
                subscriberId = params.subscriberId,
                messageId = messageId
            )
        )
    }

    private fun setActionLoading(isLoading: Boolean) {
        _state.update {
            // update is inline, so this returns from setActionLoading itself, leaving a null state
            // untouched.
            it ?: return
            // Only the action's progress flag changes; every other view-state field is kept.
            it.copy(
                action = it.action.copy(progress = isLoading)
            )
        }
    }

    companion object {
        /**
         * Key of the delete confirmation dialog, exposed so the host can route the dialog's result
         * back here.
         */
        const val KEY_DIALOG_DELETE_SCHEDULED_MESSAGE =
            "edit_dialog_delete_scheduled_message"
    }
}
