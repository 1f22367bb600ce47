package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.x0_2
import com.evrilin.EvriLinApplication
import app.holder.TaggedAdapter
import dates.DateTimeFactory
import app.fields.edit.LongConsumer
import app.fields.edit.LongListener
import app.common.singleton.StateTransitionDebouncer
import app.discard.DiscardChangesClickListener
import events.EventObserver
import fragment.BaseFragment
import fragment.PermissionLauncher
import app.ui.misc.SwitchFunction
import app.callbacks.DispatchFunction
import app.callbacks.DispatchLambda
import runtime.EventHandlerLambda
import runtime.ExtrasProducer
import app.automation.buttons.ContentHolder
import scheduledit.EditFragmentLambda
import app.automation.buttons.EditScheduledMessageLambda
import app.automation.buttons.ResourceHolder
import statelistener.StateClickListener
import time.DateTimeUtils
import timeutil.millisOfDay
import uiutils.setResultListener
import com.evrilin.di.userScopedInjector

/**
 * Receives date and time picks through LongListener and LongConsumer and folds them into the draft
 * held by the view model.
 */
class EditScheduledMessageFragment : BaseFragment(0), LongListener, LongConsumer {
    private val modules: List<PermissionLauncher> = listOf(
        StateClickListener(this, EditFragmentLambda(this, 1)),
        DiscardChangesClickListener(this, DispatchFunction(this, 29)),
        StateClickListener(EditFragmentLambda(this, 2), SwitchFunction(this, 19), DispatchLambda(this, 17))
    )

    override fun getModules(): List<PermissionLauncher> = modules

    lateinit var repository: ContentHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    val viewModel: ScheduledMessageEditViewModel by ViewModelLazy(
        ScheduledMessageEditViewModel::class,
        SwitchFunction(this, 6),
        SwitchFunction(EditFragmentLambda(this, 0), 5),
        ExtrasProducer(19)
    )

    val params: EditScheduledMessageParams by ResourceHolder(this, 0)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, not the fragment, so it is
            // rebuilt on each onCreateView.
            setViewCompositionStrategy(TaggedAdapter(viewLifecycleOwner))
            setContent { EditScheduledMessageLambda(this@EditScheduledMessageFragment, 0)() }
        }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Events from the view model pass through this debouncer, which is bound to the fragment
        // lifecycle.
        val debouncer = StateTransitionDebouncer(0L, 500L, x0_2.h(lifecycle))
        viewModel.events.observe(viewLifecycleOwner, EventObserver(EventHandlerLambda(7, this, debouncer)))

        // The key must match the one the delete confirmation dialog sends its result with.
        setResultListener(this, "edit_dialog_delete_scheduled_message", EditScheduledMessageLambda(this, 1))
    }

    /**
     * Keeps the draft's date and replaces its time of day with beginTime.
     */
    override fun onLongValue(beginTime: Long) {
        val viewModel = this.viewModel
        val editState = viewModel.editState
        val draft = editState.value

        val dateOffset = draft.localTime
            .millisIn(DateTimeUtils.getGmtTimeZone())

        // With dateOffset = 97,200,000 (one day plus 3 h) and beginTime = 32,400,000 (9 h):
        // 97,200,000 − 10,800,000 + 32,400,000 = 118,800,000.
        val dateUtc = dateOffset - millisOfDay(dateOffset) + beginTime

        // The sum is built in GMT, then its wall-clock value is read again in the view model's
        // time zone.
        val dateParsed =
            DateTimeFactory.formatWithOffset(dateUtc, DateTimeUtils.getGmtTimeZone())
                .millisIn(viewModel.timeZone)

        // 1,800,000 ms is 30 minutes; a time already in the past gives a negative gap and also
        // sets isSending.
        val updated = draft.copy(scheduledTs = dateParsed)
        // Less than 30 minutes ahead
        viewModel.isSending.value = updated.scheduledTs - System.currentTimeMillis() < 1800000L
        editState.value = updated
    }

    /**
     * Keeps the draft's time of day and moves it onto the date given by beginTime.
     */
    override fun onTimestamp(beginTime: Long) {
        val viewModel = this.viewModel
        val editState = viewModel.editState
        val draft = editState.value

        val dateOffset = draft.localTime
            .millisIn(DateTimeUtils.getGmtTimeZone())

        // Only the time-of-day part is kept here; for 10:30 that is 37,800,000, which is then
        // added to beginTime.
        val dateUtc = millisOfDay(dateOffset)

        val dateParsed = DateTimeFactory.formatWithOffset(dateUtc + beginTime, DateTimeUtils.getGmtTimeZone())
            .millisIn(viewModel.timeZone)

        val updated = draft.copy(scheduledTs = dateParsed)
        // Less than 30 minutes ahead
        viewModel.isSending.value = updated.scheduledTs - System.currentTimeMillis() < 1800000L
        editState.value = updated
    }
}
