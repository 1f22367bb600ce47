/*
 * Drives a screen that creates or edits one scheduled chat message and can delete an existing one.
 * The draft, a timestamp-error flag, a message error, a saving flag and the page's
 * scheduled-messages ability are combined into one nullable view state. Date and time clicks open
 * picker dialogs, and the picked values return through onDateChange and onTimeChange, which
 * rebuild the draft's scheduledTs in the captured time zone. Saving calls the create or update use
 * case, chosen by the params subtype, and then navigates back with a result keyed by channel.
 * Deletion goes through a confirm dialog and then an intent flow that is collected in init.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import hirondelle.date4j.DateTime
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.isEnabled
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.rawDateMillis
import com.evrilin.domain.rawTimeMillis
import com.evrilin.domain.toDateTime
import com.evrilin.domain.toHours
import com.evrilin.domain.toMinutes
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.domain.usecase.sheduledmessage.CreateScheduledMessageUC
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC
import com.evrilin.ex.add
import com.evrilin.ex.defaultTimeZone
import com.evrilin.ex.toStringForSnack
import com.evrilin.ex.utcTimeZone
import com.evrilin.ex.whileSubscribedWithDelay
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.scheduledmessages.edit.domain.ScheduleMessageDraftBo
import com.evrilin.ui.livechat.scheduledmessages.edit.domain.createFromParams
import com.evrilin.ui.livechat.scheduledmessages.edit.trackScheduledMessageEditDeleteClicked
import com.evrilin.ui.livechat.scheduledmessages.edit.trackScheduledMessageEditSaveClicked
import com.evrilin.ui.livechat.scheduledmessages.edit.trackScheduledMessageEditSaveError
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Built through the assisted Factory: params are supplied at creation, and the use cases and
 * analytics are injected.
 */
class EditScheduledMessageViewModel @AssistedInject constructor(
    @Assisted private val params: EditScheduledMessageParams,
    private val createScheduledMessageUC: CreateScheduledMessageUC,
    private val updateScheduledMessageUC: UpdateScheduledMessageUC,
    private val deleteScheduledMessageUC: DeleteScheduledMessageUC,
    private val observePageFlowUC: ObservePageFlowUC,
    private val analytics: Analytics,
) : BaseViewModel(), BackPressedViewModelDelegate {

    @AssistedFactory
    interface Factory {
        fun create(params: EditScheduledMessageParams): EditScheduledMessageViewModel
    }

    /**
     * Carries one-shot Events; here it only shows and hides the modal progress during deletion.
     */
    private val _actions = MutableLiveData<Event<Action>>()
    val actions: LiveData<Event<Action>> = _actions

    private val isEdit = params is EditScheduledMessageParams.Edit
    /**
     * Captured once, so every conversion between scheduledTs and wall-clock fields in this
     * instance uses the same zone.
     */
    private val timeZone: TimeZone = defaultTimeZone()

    /**
     * Never reassigned; it is the baseline that onBackPressed compares against to detect unsaved
     * edits.
     */
    private val initialDraft = ScheduleMessageDraftBo.createFromParams(params, timeZone)
    /**
     * Message ids to delete; onDeleteScheduledMessageConfirmed emits into it and the collector in
     * init consumes it.
     */
    private val deleteScheduledMessageIntent = ConflatedSharedFlow<Long>()

    private val draftFlow = MutableStateFlow(initialDraft)
    private val showTsError = MutableStateFlow(false)
    private val messageError = MutableStateFlow<TextValue2?>(null)
    private val isSaving = MutableStateFlow(false)
    /**
     * distinctUntilChanged recomputes state only when the ability flag flips, not on every page
     * emission.
     */
    private val isAbilityEnabled = observePageFlowUC(params.pageId)
        .map { it.abilities.scheduledMessages.isEnabled() }
        .distinctUntilChanged()

    /**
     * Stays null until every combined source has emitted, including the page flow, so callers such
     * as onActionClick must handle null.
     */
    val state: StateFlow<EditScheduledMessageScreenVs?> = combine(
        draftFlow,
        showTsError,
        messageError,
        isAbilityEnabled,
        isSaving,
    ) { draft, showTsError, messageError, isAbilityEnabled, isSaving ->
        draft.toVs(
            channelId = params.channelId,
            timeZone = timeZone,
            isEdit = isEdit,
            showTsError = showTsError,
            messageError = messageError,
            isActionLoading = isSaving,
            isAbilityEnabled = isAbilityEnabled,
            blockedNoticeProvider = ::buildBlockedStateVs,
        )
    }.stateIn(viewModelScope, SharingStarted.whileSubscribedWithDelay, null)

    init {
        // flatMapLatest cancels a deletion still in flight if another id arrives.
        deleteScheduledMessageIntent.flatMapLatest {
            val deleteParams = DeleteScheduledMessageUC.Params(
                pageId = params.pageId,
                subscriberId = params.subscriberId,
                messageId = it,
            )
            deleteScheduledMessageUC(deleteParams)
        }.onContentLoading {
            _actions.value = GlobalAction.ShowModalProgress.asEvent()
        }.onContentData {
            // Uses the same result key as a successful save, so the previous screen receives
            // Delete on one channel-specific key.
            dispatchNavigation(
                GlobalNavigationAction.BackWithResult<Any>(
                    "edit_scheduled_message_result_${params.channelId.name}",
                    ScheduledMessageOperation.Delete,
                )
            )
        }.onContentError {
            // The progress is hidden only here, because on success the screen leaves through
            // navigation.
            _actions.value = GlobalAction.HideModalProgress.asEvent()
            dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
        }.launchIn(viewModelScope)
    }

    override fun onBackPressed(): Boolean {
        // A changed draft asks for confirmation; onDiscardChangesResult then performs the actual
        // back navigation on Accept.
        if (initialDraft.isChanged(draftFlow.value)) {
            dispatchNavigation(GlobalNavigationAction.ShowAlertDialog.discardChangesDialog())
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
        // False is returned in both branches; the navigation itself is dispatched above.
        return false
    }

    fun onActionClick() {
        // With no combined state yet, the click does nothing and is not tracked.
        val state = state.value ?: return

        analytics.trackScheduledMessageEditSaveClicked(params.pageId, params.channelId, params.subscriberId)

        val contentState = state.content as EditScheduledMessageScreenVs.Content.Form
        // Blank means empty or whitespace-only text: the error is set and no use case is called.
        if (contentState.message.isBlank()) {
            messageError.value = R.string.edit_scheduled_message_text_error.toTextValue2Resource()
            return
        }

        val draft = draftFlow.value
        // The params subtype picks create or update; both results are handled the same way below.
        val contentBo = when (params) {
            is EditScheduledMessageParams.Create -> {
                val createParams = CreateScheduledMessageUC.Params(
                    pageId = params.pageId,
                    subscriberId = params.subscriberId,
                    scheduledTs = draft.scheduledTs,
                    channelId = params.channelId,
                    text = draft.text,
                )
                createScheduledMessageUC(createParams)
            }

            is EditScheduledMessageParams.Edit -> {
                val updateParams = UpdateScheduledMessageUC.Params(
                    pageId = params.pageId,
                    subscriberId = params.subscriberId,
                    scheduledTs = draft.scheduledTs,
                    channelId = params.channelId,
                    text = draft.text,
                    id = params.message.id,
                )
                updateScheduledMessageUC(updateParams)
            }
        }

        // isSaving feeds isActionLoading in the state and is reset on both success and error. Each
        // click starts a new collection in viewModelScope.
        contentBo.onContentLoading {
            isSaving.value = true
        }.onContentData {
            isSaving.value = false

            // The result value tells the previous screen whether a message was created or edited.
            dispatchNavigation(
                GlobalNavigationAction.BackWithResult<Any>(
                    "edit_scheduled_message_result_${params.channelId.name}",
                    when (params) {
                        is EditScheduledMessageParams.Create -> ScheduledMessageOperation.Create
                        is EditScheduledMessageParams.Edit -> ScheduledMessageOperation.Edit
                    }
                )
            )
        }.onContentError {
            analytics.trackScheduledMessageEditSaveError(params.pageId, params.channelId, params.subscriberId)
            isSaving.value = false

            dispatchNavigation(GlobalNavigationAction.Snackbar(it.toStringForSnack()))
        }.launchIn(viewModelScope)
    }

    fun onMessageChange(value: String) {
        // Clearing the error on every edit hides it as soon as the user types.
        draftFlow.value = draftFlow.value.copy(text = value)
        messageError.value = null
    }

    fun onDateClick() {
        val date = draftFlow.value.dateTime
        val nowWithTimeZone = DateTime.now(timeZone)
        // Lower bound is the start of the local day 30 minutes from now. For example, at 23:45
        // local time, now plus 30 minutes is 00:15 the next day, so today cannot be picked.
        val minDateMillis = nowWithTimeZone.add(minutes = 30).startOfDay.getMilliseconds(utcTimeZone())
        // Upper bound is the end of the local day three months ahead. Local wall-clock fields are
        // read as UTC so that the picker shows the same calendar dates.
        val maxDateMillis = nowWithTimeZone.add(months = 3).endOfDay.getMilliseconds(utcTimeZone())

        dispatchNavigation(
            GlobalNavigationAction.ShowDatePickerDialog(
                date = date.getMilliseconds(utcTimeZone()),
                min = minDateMillis,
                max = maxDateMillis,
            )
        )
    }

    fun onTimeClick() {
        // The local wall-clock fields are read as UTC millis, and rawTimeMillis is applied before
        // the hour and minute are derived.
        val time = draftFlow.value.dateTime.getMilliseconds(utcTimeZone()).rawTimeMillis()
        dispatchNavigation(
            GlobalNavigationAction.ShowTimePickerDialog(
                hour = (time.toHours() % 24).toInt(),
                minute = (time.toMinutes() % 60).toInt(),
            )
        )
    }

    // Replaces the date part and keeps the current time of day.
    fun onDateChange(date: Long) {
        val currentDraft = draftFlow.value
        val currentTs = currentDraft.dateTime.getMilliseconds(utcTimeZone()).rawTimeMillis()
        // The picked date millis plus the kept time-of-day millis are read as UTC wall-clock
        // fields. getMilliseconds(timeZone) then turns those fields into the real instant in the
        // local zone.
        val newDate = (date + currentTs).toDateTime(utcTimeZone())
        val newDraft = currentDraft.copy(scheduledTs = newDate.getMilliseconds(timeZone))

        // Computed from the new draft before it is published, so state sees the matching error
        // flag with the new value.
        showTsError.value = isTsConstraintsViolated(newDraft)

        draftFlow.value = newDraft
    }

    // Replaces the time of day and keeps the current date.
    fun onTimeChange(time: Long) {
        val currentDraft = draftFlow.value
        val currentDate = currentDraft.dateTime.getMilliseconds(utcTimeZone()).rawDateMillis()
        // Same UTC round trip as onDateChange, with the kept date part and the picked time of day
        // swapped in.
        val newDate = (currentDate + time).toDateTime(utcTimeZone())
        val newDraft = currentDraft.copy(scheduledTs = newDate.getMilliseconds(timeZone))

        showTsError.value = isTsConstraintsViolated(newDraft)

        draftFlow.value = newDraft
    }

    // The scheduled time has to be at least 30 minutes ahead of now.
    private fun isTsConstraintsViolated(draft: ScheduleMessageDraftBo): Boolean {
        // Checked only when date or time changes; it is not re-evaluated as the clock advances.
        val diffWithCurrent = draft.scheduledTs - System.currentTimeMillis()
        return diffWithCurrent < TimeUnit.MINUTES.toMillis(30)
    }

    fun onDeleteButtonClick() {
        // Only an existing message has an id, so a Create screen ignores the click.
        when (val params = params) {
            is EditScheduledMessageParams.Create -> Unit
            is EditScheduledMessageParams.Edit -> {
                analytics.trackScheduledMessageEditDeleteClicked(params.pageId, params.channelId, params.subscriberId)
                dispatchNavigation(
                    GlobalNavigationAction.ShowAlertDialog(
                        KEY_DIALOG_DELETE_SCHEDULED_MESSAGE,
                        AlertDialogParams(
                            title = R.string.scheduled_messages_delete_dialog_title.toTextValueResource(),
                            message = R.string.scheduled_messages_delete_dialog_message.toTextValueResource(),
                            acceptText = R.string.scheduled_messages_delete_dialog_accept_action.toTextValueResource(),
                            declineText = R.string.scheduled_messages_delete_dialog_decline_action.toTextValueResource(),
                            acceptAction = EditScheduledMessageAction.DeleteConfirm(params.message.id),
                        )
                    )
                )
            }
        }
    }

    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            // Decline keeps the screen and the draft as they are.
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            DiscardChangesAction.Decline -> Unit
        }
    }

    fun onDeleteScheduledMessageConfirmed(messageId: Long) {
        // The return value of tryEmit is ignored.
        deleteScheduledMessageIntent.tryEmit(messageId)
    }

    fun onBlockedActionClick() {
        // Opens billing for the page from the blocked state shown when the ability is disabled.
        dispatchNavigation(GlobalNavigationAction.Billing(params.pageId))
    }

    /**
     * Passed to toVs as blockedNoticeProvider; the button has no click handler of its own here.
     */
    private fun buildBlockedStateVs(): EmptyVs2 {
        return EmptyVs2(
            payload = EmptyVsReason.UpgradeRequired,
            title = R.string.scheduled_messages_blocked_title.toTextValueResource(),
            subtitle = R.string.scheduled_messages_blocked_subtitle_edit.toTextValueResource(),
            button = TextButtonVs(
                text = R.string.scheduled_messages_blocked_button_title.toTextValueResource(),
            )
        )
    }

    companion object {
        /**
         * Identifies the delete confirmation dialog among the screen's alert dialogs.
         */
        const val KEY_DIALOG_DELETE_SCHEDULED_MESSAGE = "edit_dialog_delete_scheduled_message"
    }
}
